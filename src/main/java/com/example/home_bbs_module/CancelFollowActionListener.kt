/*
 * Confirm handler that sends CancelFollow with the creator id through mMessenger; it shows no
 * loading and leaves the popup open.
 */
package com.example.home_bbs_module

import com.belrelix.welderen.basic.dialog.OnActionListener
import com.example.home_bbs_module.bean.DynamicDetailBean
import com.example.home_bbs_module.message.CancelFollow
import com.lxj.xpopup.core.BasePopupView
import kotlin.jvm.internal.Ref

class CancelFollowActionListener(
    private val fdNewsFeedContent: Ref.ObjectRef<DynamicDetailBean.FdNewsFeedContent>,
    private val scene: DynamicVideoDetailsScene
) : OnActionListener() {
    override fun onOk(v: BasePopupView) {
        // The Ref is read at tap time, so the content last put in it is the one used.
        val createId = fdNewsFeedContent.element.createId
        scene.mMessenger.input(CancelFollow(createId))
    }
}
