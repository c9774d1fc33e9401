/*
 * Forwards a LikeDialogBean chosen in a like dialog to DynamicDetailsScene, along with the stored
 * scene, boolean flag and ref box. The mode fixed by the constructor selects onLikeDialogResult or
 * onLikeDialogSelected.
 */
package com.example.home_bbs_module

import com.example.home_bbs_module.bean.LikeDialogBean
import kotlin.jvm.internal.Ref

// Shared like-dialog callback; the constructor used decides which scene handler runs
class DynamicDetailLikeHandler private constructor(
    @JvmField val scene: DynamicDetailsScene,
    @JvmField val flag: Boolean,
    @JvmField val ref: Ref.ObjectRef<*>,
    @JvmField val mode: Int) : Function1<Any?, Any?> {
    /**
     * Scene-first order means mode 0 and ref-first order means mode 1. Both constructors store the
     * same three values.
     */
    constructor(scene: DynamicDetailsScene, flag: Boolean, ref: Ref.ObjectRef<*>) : this(
        scene,
        flag,
        ref,
        0
    )

    constructor(ref: Ref.ObjectRef<*>, scene: DynamicDetailsScene, flag: Boolean) : this(
        scene,
        flag,
        ref,
        1
    )

    /**
     * A null or non-LikeDialogBean argument throws at the cast before any scene code runs.
     */
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                DynamicDetailsScene.onLikeDialogResult(scene, flag, ref, p1 as LikeDialogBean)
            }
            else -> {
                DynamicDetailsScene.onLikeDialogSelected(scene, flag, ref, p1 as LikeDialogBean)
            }
        }
    }
}
