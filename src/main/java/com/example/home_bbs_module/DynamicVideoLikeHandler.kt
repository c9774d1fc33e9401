/*
 * Forwards a LikeDialogBean from a like dialog to DynamicVideoDetailsScene, together with the
 * stored scene, boolean flag and ref box. Mode, set by the constructor used, selects
 * onLikeDialogConfirm or onLikeDialogSelect, whose result invoke returns.
 */
package com.example.home_bbs_module

import com.example.home_bbs_module.bean.LikeDialogBean
import kotlin.jvm.internal.Ref

// Shared like-dialog callback; the constructor used decides which scene handler runs
class DynamicVideoLikeHandler private constructor(
    @JvmField val scene: DynamicVideoDetailsScene,
    @JvmField val flag: Boolean,
    @JvmField val ref: Ref.ObjectRef<*>,
    @JvmField val mode: Int) : Function1<Any?, Any?> {
    /**
     * Scene-first order gives mode 0 (onLikeDialogConfirm) and ref-first order gives mode 1
     * (onLikeDialogSelect). The fields stored are the same either way.
     */
    constructor(scene: DynamicVideoDetailsScene, flag: Boolean, ref: Ref.ObjectRef<*>) : this(
        scene,
        flag,
        ref,
        0
    )

    constructor(ref: Ref.ObjectRef<*>, scene: DynamicVideoDetailsScene, flag: Boolean) : this(
        scene,
        flag,
        ref,
        1
    )

    override fun invoke(p1: Any?): Any? {
        // Any argument that is null or not a LikeDialogBean throws at the cast.
        return when (mode) {
            0 -> {
                DynamicVideoDetailsScene.onLikeDialogConfirm(
                    scene,
                    flag,
                    ref,
                    p1 as LikeDialogBean
                )
            }
            else -> {
                DynamicVideoDetailsScene.onLikeDialogSelect(
                    scene,
                    flag,
                    ref,
                    p1 as LikeDialogBean
                )
            }
        }
    }
}
