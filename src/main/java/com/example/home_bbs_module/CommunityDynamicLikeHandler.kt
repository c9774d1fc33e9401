/*
 * Wraps a like-dialog choice for one list position into a Function1. invoke casts its argument to
 * LikeDialogBean and passes it, with the stored scene, ref box and position, to one of two static
 * handlers on CommunityDynamicSceneInitRv3. The handler's return value becomes invoke's result.
 */
package com.example.home_bbs_module

import com.example.home_bbs_module.bean.LikeDialogBean
import kotlin.jvm.internal.Ref

// Shared like-dialog callback; the constructor used decides which handler runs
class CommunityDynamicLikeHandler private constructor(
    @JvmField val scene: CommunityDynamicScene,
    @JvmField val ref: Ref.ObjectRef<*>,
    @JvmField val position: Int,
    @JvmField val mode: Int) : Function1<Any?, Any?> {
    /**
     * Scene-first argument order gives mode 1, which routes to onLikeBeanSelected. The ref-first
     * constructor below gives mode 0, the cancel route. Both store the same values, so swapping
     * arguments at a call site changes which handler runs.
     */
    constructor(scene: CommunityDynamicScene, ref: Ref.ObjectRef<*>, position: Int) : this(
        scene,
        ref,
        position,
        1
    )

    constructor(ref: Ref.ObjectRef<*>, scene: CommunityDynamicScene, position: Int) : this(
        scene,
        ref,
        position,
        0
    )

    override fun invoke(p1: Any?): Any? {
        // Because ref is a Ref.ObjectRef box, the handler sees whatever the box holds when invoke
        // runs, not what it held at construction.
        return when (mode) {
            0 -> {
                CommunityDynamicSceneInitRv3.onCancelLikeBeanSelected(
                    scene,
                    ref,
                    position,
                    p1 as LikeDialogBean
                )
            }
            else -> {
                CommunityDynamicSceneInitRv3.onLikeBeanSelected(
                    scene,
                    ref,
                    position,
                    p1 as LikeDialogBean
                )
            }
        }
    }
}
