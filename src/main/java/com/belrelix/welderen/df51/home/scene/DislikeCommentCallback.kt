/*
 * Forwards a submit dialog's result to the scene as an edit of its dislike comment, and hides the
 * share-result tip when the dialog closes.
 */
package com.belrelix.welderen.df51.home.scene

import android.view.View
import com.belrelix.welderen.df51.home.databinding.LayoutElmDtcdetailBinding
import com.belrelix.welderen.df51.home.dialog.DtcSubmitDialog
import com.evtavo.baisc.entity.CommentTypeBean

internal class DislikeCommentCallback(private val scene: ELMDTCDetailScene, private val binding: LayoutElmDtcdetailBinding): DtcSubmitDialog.CallbackListener
{
    override fun onResult(commentType: CommentTypeBean, commentContent: String)
    {
        // A null mDownId is sent as an empty id.
        scene.editDislikeComment(scene.mDownId ?: "", commentType.id, commentContent)
    }

    override fun onDismiss()
    {
        binding.tvTipShareResult.visibility = View.GONE
    }
}
