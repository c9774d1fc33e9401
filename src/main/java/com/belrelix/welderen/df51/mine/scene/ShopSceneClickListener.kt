package com.belrelix.welderen.df51.mine.scene

import android.view.View
import kotlin.jvm.internal.Ref

class ShopSceneClickListener(
    val ref: Ref.ObjectRef<*>,
    val scene: ShopScene,
    // Selects which click handler of the scene is called
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 calls onRightAdClick; any other value calls onLeftAdClick.
        when (type) {
            0 -> ShopScene.onRightAdClick(ref, scene, view)
            else -> ShopScene.onLeftAdClick(ref, scene, view)
        }
    }
}
