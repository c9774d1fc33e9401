/*
 * Builds comment parameters from the dialog's chosen type and text and submits them with both
 * flags false, while dismissal does nothing.
 */
package com.belrelix.welderen.df51.home.scene

import com.belrelix.welderen.df51.home.dialog.DtcSubmitDialog
import com.evtavo.baisc.entity.CommentTypeBean

internal class NoNotifyCommentCallback(private val scene: ELMDTCDetailScene): DtcSubmitDialog.CallbackListener
{
    override fun onResult(commentType: CommentTypeBean, commentContent: String)
    {
        val bean = scene.getAddCommentParamBean(2, commentType, commentContent)
        // Same call as the add callback except the final flag is false.
        scene.submitComment(bean, false, false)
    }

    override fun onDismiss()
    {
        // do nothing
    }
}
