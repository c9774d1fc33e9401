/*
 * Forwards a click to one of two MineFollowingScene user page handlers; type 0 picks openUserPage,
 * any other value the item variant.
 */
package com.belrelix.welderen.df51.mine.scene

import android.view.View
import kotlin.jvm.internal.Ref

class MineFollowingClickListener(
    val ref: Ref.ObjectRef<*>,
    val scene: MineFollowingScene,
    // Selects which click handler of the scene is called
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> MineFollowingScene.openUserPage(ref, scene, view)
            else -> MineFollowingScene.openUserPageOnItem(ref, scene, view)
        }
    }
}
