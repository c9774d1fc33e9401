/*
 * Confirm handler that shows loading, sends DelDynamic for the scene's id through mMessenger, then
 * dismisses the popup.
 */
package com.example.home_bbs_module

import com.belrelix.welderen.basic.dialog.OnActionListener
import com.example.home_bbs_module.message.DelDynamic
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.utils.showLoading

class DeleteDynamicActionListener(private val scene: DynamicVideoDetailsScene) : OnActionListener() {
    override fun onOk(v: BasePopupView) {
        scene.showLoading()
        // Only the first community's id and creator id are sent, as strings; with no communities
        // both are empty.
        scene.dynamicDetailBean!!.fdNewsFeedContent.communities.also { it ->
            scene.mMessenger.input(
                DelDynamic(
                    scene.id,
                    if (it.size > 0) it[0].id.toString() else "",
                    if (it.size > 0) it[0].createId.toString() else ""
                )
            )
        }
        v.dismiss()
    }
}
