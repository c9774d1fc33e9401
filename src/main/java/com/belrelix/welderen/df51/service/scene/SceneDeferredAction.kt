/*
 * Packs a call and its arguments into a no-argument function whose invoke picks the target by
 * kind: 0 updates scene data at id, 1 saves media locally, and anything else calls
 * EnumDescriptor.e.
 */
package com.belrelix.welderen.df51.service.scene

import com.evtavo.thinkim.ui.activity.MediaWatchActivity
import com.evtavo.thinkim.ui.dialog.FileBottomDialog
import kotlin.jvm.internal.Ref
import kotlinx.serialization.internal.EnumDescriptor

class SceneDeferredAction: () -> Any? {

    val id: Int

    val owner: Any?
    val holder: Any?
    val kind: Int

    /**
     * Fixes kind at 2, so invoke takes the else branch with the String owner and EnumDescriptor
     * holder given here.
     */
    constructor(id: Int, owner: String, holder: EnumDescriptor) {
        this.id = id
        this.owner = owner
        this.holder = holder
        this.kind = 2
    }

    constructor(owner: Any?, id: Int, holder: Any?, kind: Int) {
        this.id = id
        this.owner = owner
        this.holder = holder
        this.kind = kind
    }

    /**
     * owner and holder are cast to the types of the chosen branch, so a mismatch with kind throws
     * ClassCastException only when invoked.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> SpeedClockScenePidDataJobKt.updateMDataAt(
                owner as SpeedClockScene,
                id,
                holder as Ref.ObjectRef<*>,
            )

            1 -> MediaWatchActivity.saveMediaLocally(
                owner as MediaWatchActivity,
                id,
                holder as FileBottomDialog,
            )

            else -> EnumDescriptor.e(
                id,
                owner as String,
                holder as EnumDescriptor,
            )
        }
    }
}
