/*
 * Confirm handler that shows loading, sends BlockFans with the detail's creator id through
 * customerMessenger, then dismisses the popup.
 */
package com.example.home_bbs_module

import com.belrelix.welderen.basic.dialog.OnActionListener
import com.example.home_bbs_module.message.BlockFans
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.utils.showLoading

class BlockFansActionListener(private val scene: DynamicVideoDetailsScene) : OnActionListener() {
    override fun onOk(v: BasePopupView) {
        scene.showLoading()
        val it = scene.customerMessenger
        // Throws if dynamicDetailBean is still null when the user confirms.
        val dynamicDetailBean = scene.dynamicDetailBean!!
        val userId = dynamicDetailBean.fdNewsFeedContent.createId
        it.input(BlockFans(userId))
        v.dismiss()
    }
}
