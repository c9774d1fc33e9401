/*
 * Confirm handler that shows loading, sends DelComment with the comment id and list position
 * through mMessenger, then dismisses the popup.
 */
package com.example.home_bbs_module

import com.belrelix.welderen.basic.dialog.OnActionListener
import com.example.home_bbs_module.message.DelComment
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.utils.showLoading
import kotlin.jvm.internal.Ref

class DeleteCommentActionListener(
    private val scene: DynamicVideoDetailsScene,
    private val id: Ref.LongRef,
    private val position: Int
) : OnActionListener() {
    override fun onOk(v: BasePopupView) {
        scene.showLoading()
        // The id comes from the Ref at tap time, while position is fixed when the listener is
        // built.
        scene.mMessenger.input(DelComment(id.element, position))
        v.dismiss()
    }
}
