/*
 * Forwards a click to one of two MineCommunityScene handlers with the captured scene and holder;
 * type 0 picks the item handler, any other value the manager.
 */
package com.belrelix.welderen.df51.mine.scene

import android.view.View
import kotlin.jvm.internal.Ref

class MineCommunityClickListener(
    val scene: MineCommunityScene,
    val ref: Ref.ObjectRef<*>,
    // Selects which click handler of the scene is called
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> MineCommunityScene.openManagerFromItem(scene, ref, view)
            else -> MineCommunityScene.openCommunityManager(scene, ref, view)
        }
    }
}
