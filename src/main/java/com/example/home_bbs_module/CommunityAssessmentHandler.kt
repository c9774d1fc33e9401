/*
 * Turns one Function1 type into two CommunityAssessmentScene callbacks. invoke casts its single
 * argument and forwards it to a static scene handler, together with the stored scene and ref box.
 */
package com.example.home_bbs_module

import com.drake.brv.BindingAdapter
import kotlin.jvm.internal.Ref

// Shared callback; mode picks which scene handler the argument is forwarded to
class CommunityAssessmentHandler(
    @JvmField val scene: CommunityAssessmentScene,
    @JvmField val ref: Ref.ObjectRef<*>,
    @JvmField val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Mode 0 expects an Int publish type. Every other mode value expects a BindingViewHolder,
        // and an argument of the wrong type throws at the cast.
        return when (mode) {
            0 -> {
                CommunityAssessmentScene.onPublishTypeSelected(scene, ref, p1 as Int)
            }
            else -> {
                CommunityAssessmentScene.onBindTaskItem(
                    scene,
                    ref,
                    p1 as BindingAdapter.BindingViewHolder
                )
            }
        }
    }
}
