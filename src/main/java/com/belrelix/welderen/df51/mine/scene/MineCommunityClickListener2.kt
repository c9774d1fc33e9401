/*
 * Click listener that forwards the clicked view, with the held ref, scene and view holder, to
 * MineCommunityScene's leave handler when selector is 0 and to its join handler for any other
 * value.
 */
package com.belrelix.welderen.df51.mine.scene

import android.view.View
import com.drake.brv.BindingAdapter
import kotlin.jvm.internal.Ref

class MineCommunityClickListener2(
    val ref: Ref.ObjectRef<*>,
    val scene: MineCommunityScene,
    val holder: BindingAdapter.BindingViewHolder,
    val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> MineCommunityScene.onLeaveClicked(ref, scene, holder, view)
            else -> MineCommunityScene.onJoinClicked(ref, scene, holder, view)
        }
    }
}
