/*
 * Forwards a LikeDialogBean picked in a like dialog to DynamicRichEditorDetailsScene, with the
 * stored scene, boolean flag and ref box. The mode fixed by the constructor picks
 * onLikeFractionSelected or onLikeDialogConfirmed, and that handler's return value becomes
 * invoke's result.
 */
package com.example.home_bbs_module

import com.example.home_bbs_module.bean.LikeDialogBean
import kotlin.jvm.internal.Ref

// Shared like-dialog callback; the constructor used decides which scene handler runs
class DynamicRichEditorLikeHandler private constructor(
    @JvmField val scene: DynamicRichEditorDetailsScene,
    @JvmField val flag: Boolean,
    @JvmField val ref: Ref.ObjectRef<*>,
    @JvmField val mode: Int) : Function1<Any?, Any?> {
    /**
     * Scene-first order means mode 0 (onLikeFractionSelected) and ref-first order means mode 1
     * (onLikeDialogConfirmed). The ref box is read by the handler when invoke runs, not when this
     * object is built.
     */
    constructor(scene: DynamicRichEditorDetailsScene, flag: Boolean, ref: Ref.ObjectRef<*>) : this(
        scene,
        flag,
        ref,
        0
    )

    constructor(ref: Ref.ObjectRef<*>, scene: DynamicRichEditorDetailsScene, flag: Boolean) : this(
        scene,
        flag,
        ref,
        1
    )

    override fun invoke(p1: Any?): Any? {
        // A null or non-LikeDialogBean argument throws at the cast before the scene is touched.
        return when (mode) {
            0 -> {
                DynamicRichEditorDetailsScene.onLikeFractionSelected(
                    scene,
                    flag,
                    ref,
                    p1 as LikeDialogBean
                )
            }
            else -> {
                DynamicRichEditorDetailsScene.onLikeDialogConfirmed(
                    scene,
                    flag,
                    ref,
                    p1 as LikeDialogBean
                )
            }
        }
    }
}
