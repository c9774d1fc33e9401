/*
 * Forwards a click on a list row to one of two MineFollowingScene handlers, passing the scene, the
 * holder reference and the row's view holder.
 */
package com.belrelix.welderen.df51.mine.scene

import android.view.View
import com.drake.brv.BindingAdapter
import kotlin.jvm.internal.Ref

/**
 * Only the two public constructors below set type.
 */
class MineFollowingHolderClickListener private constructor(
    // Selects which click handler of the scene is called
    val type: Int,
    val scene: MineFollowingScene,
    val ref: Ref.ObjectRef<*>,
    val holder: BindingAdapter.BindingViewHolder
) : View.OnClickListener {

    /**
     * Passing the reference first yields type 0, which runs toggleFollowClick.
     */
    constructor(ref: Ref.ObjectRef<*>, scene: MineFollowingScene, holder: BindingAdapter.BindingViewHolder) :
        this(0, scene, ref, holder)

    /**
     * Passing the scene first yields type 1, sendFollowRequest; swapping the first two arguments
     * switches the handler.
     */
    constructor(scene: MineFollowingScene, ref: Ref.ObjectRef<*>, holder: BindingAdapter.BindingViewHolder) :
        this(1, scene, ref, holder)

    override fun onClick(view: View) {
        when (type) {
            0 -> MineFollowingScene.toggleFollowClick(scene, ref, holder, view)
            else -> MineFollowingScene.sendFollowRequest(scene, ref, holder, view)
        }
    }
}
