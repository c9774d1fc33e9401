package com.example.home_bbs_module.widget

import android.content.Context
import android.view.View
import androidx.core.widget.addTextChangedListener
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.DialogCommentsBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * The comment input sheet of a post or a comment thread: a text, and when it answers someone, "@userName" above it.
 * Send hands the text and the picked image path ("" when none) to [onSend]; the caller dismisses the sheet when the
 * comment is posted.
 */
class CommentsDialog(
    context: Context,
    private val userName: String = "",
    private val onSend: (commentContent: String, imagePath: String) -> Unit,
) : BottomPopupView(context) {

    private var imagePath = ""

    override fun getImplLayoutId(): Int = R.layout.dialog_comments

    override fun onCreate() {
        super.onCreate()
        val binding = DialogCommentsBinding.bind(popupImplView)
        binding.tvReplyUserName.visibility = if (userName.isEmpty()) View.GONE else View.VISIBLE
        binding.tvReplyUserName.text = "@$userName"
        binding.etInput.addTextChangedListener { binding.tvCurrentCount.text = (it?.length ?: 0).toString() }
        binding.ivDel.setOnClickListener {
            imagePath = ""
            binding.rlPreviewImg.visibility = View.GONE
        }
        binding.tvSend.setOnClickListener {
            val content = binding.etInput.text.toString()
            // Nothing to send: neither a text nor a picture.
            if (content.isBlank() && imagePath.isEmpty()) return@setOnClickListener
            onSend(content, imagePath)
        }
    }
}
