/*
 * Turns a submit dialog's result into comment parameters built by the scene and submits them,
 * while dismissing the dialog changes nothing.
 */
package com.belrelix.welderen.df51.home.scene

import com.belrelix.welderen.df51.home.dialog.DtcSubmitDialog
import com.evtavo.baisc.entity.CommentTypeBean

internal class AddCommentCallback(private val scene: ELMDTCDetailScene): DtcSubmitDialog.CallbackListener
{
    override fun onResult(commentType: CommentTypeBean, commentContent: String)
    {
        val bean = scene.getAddCommentParamBean(2, commentType, commentContent)
        // Only the last flag, true here, differs from the no-notify callback.
        scene.submitComment(bean, false, true)
    }

    override fun onDismiss()
    {
        // do nothing
    }
}
