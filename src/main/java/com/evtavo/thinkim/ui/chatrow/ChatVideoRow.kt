/*
 * Shows a video message as a cover image that Glide loads from the local file path, plus a
 * duration label. Glide first shows a thumbnail at a fifth of the full size. The duration is read
 * only when the file exists on disk.
 */
package com.evtavo.thinkim.ui.chatrow

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.utils.ext.videoTImeFormat
import com.evtavo.thinkim.ui.helper.VideoHelper
import java.util.Date

class ChatVideoRow(context: Context, isSender: Boolean) : BaseChatRow(context, isSender) {

    private lateinit var ivCover: ImageView
    private lateinit var tvTime: TextView

    override fun onInflateView() {
        inflate?.inflate(
            if (isSender == true) R.layout.item_chat_video_sender_layout
            else R.layout.item_chat_video_receiver_layout, this
        )
    }

    override fun onFindViewById() {
        ivCover = findViewById(R.id.image)
        tvTime = findViewById(R.id.tv_time)
    }

    override fun onSetUpView() {
        // Nothing is bound when the message, its file body or its local path is null.
        message?.fileBody?.fileLocalPath?.let { filePath ->
            val requestBuilder = Glide.with(context).load(filePath)
                .thumbnail(0.2f)
            requestBuilder.into(ivCover)
            // When the file is missing, tvTime is not set and keeps its earlier text.
            if (FileUtils.isFileExists(filePath)) {
                val videoLength = VideoHelper.getVideoDuration(filePath)
                // The duration is set as the Date's millisecond time so that videoTImeFormat can
                // format it.
                val period = Date()
                period.time = videoLength
                val timeLength = videoTImeFormat.format(period)
                tvTime.text = timeLength
            }

        }
    }
}
