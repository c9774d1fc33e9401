/*
 * Shows a video message from a video[url] part of the message text. Glide loads the cover from the
 * URL, and the URL maps to a local path under ThinkIMConstants.FILE_PATH. The duration is read
 * from the local copy if it exists, otherwise after a download. The message is stored as a tag on
 * the item view and cleared on recycle, so a download that finishes after the view is reused does
 * nothing.
 */
package com.evtavo.thinkim.ui.videholder

import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.R
import com.evtavo.thinkim.adapter.ChatMessageAdapter
import com.evtavo.thinkim.core.im.ThinkIMConstants
import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.helper.DownHelper
import com.evtavo.thinkim.core.im.listener.DownListener
import com.evtavo.thinkim.core.im.utils.ext.videoTImeFormat
import com.evtavo.thinkim.ui.helper.VideoHelper
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener
import java.io.File
import java.util.Date

@Deprecated("do not use")
class ChatVideoHolder(private val item: ThinkRawMessage,
                      private val conversation: ThinkConversation,
                      val listener: MessageListItemClickListener
) : BaseChatViewHolder(item, conversation, listener){
    private lateinit var ivCover: ImageView
    override fun convert(
        adapter: ChatMessageAdapter,
        holder: BaseViewHolder,
        data: List<ThinkRawMessage>,
        isSender: Boolean
    ) {
        super.convert(adapter, holder, data, isSender)
        this.ivCover = holder.getView(R.id.image)
        // Identity tag checked by the download callback to detect rebinding.
        holder.itemView.setTag(R.id.tv_time, item)
        Regex("video\\[(.*?)]").find(item.content)?.let { result ->
            val realUrl = result.groups[1]?.value ?: ""
            // The local name is everything after the first "/": "a/b/c.mp4" gives indexOf 1,
            // substring(2, 9) = "b/c.mp4", so FILE_PATH/b/c.mp4; without a "/" indexOf is -1 and
            // the whole URL is kept; an empty URL gives FILE_PATH/ and fails the directory check
            // below.
            val localPath = ThinkIMConstants.FILE_PATH + File.separator + realUrl.substring(realUrl.indexOf("/") + 1, realUrl.lastIndex + 1)
            Glide.with(holder.itemView.context)
                .load(realUrl).into(ivCover)
            val inFileDir = isInsideFileDir(localPath)
            if (inFileDir && FileUtils.isFileExists(localPath)){
                VideoHelper.getVideoDuration(localPath).let {
                    // The duration value is used as the time of a Date and rendered with
                    // videoTImeFormat.
                    holder.setText(R.id.tv_time, videoTImeFormat.format(Date().apply { time = it }))
                }
            }else if (inFileDir){
                DownHelper.downloadFile(realUrl, localPath, object : DownListener {
                    override fun onComplete() {
                        // Skips the update if the holder was recycled (tag null) or rebound to
                        // another message.
                        if (holder.itemView.getTag(R.id.tv_time) !== item) return
                        VideoHelper.getVideoDuration(localPath).let {
                            holder.setText(R.id.tv_time, videoTImeFormat.format(Date().apply { time = it }))
                        }
                        listener.onImageLoaded(holder.layoutPosition)
                    }
                    override fun onError(e: Throwable?) {
                    }
                }
                )
            }

            bubbleLayout.setOnClickListener { }
        }
    }
    /**
     * Clearing the tag makes any pending download completion for this holder return early.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        holder.itemView.setTag(R.id.tv_time, null)
    }

    /**
     * Canonical paths resolve ".." and links, so "x/../../y" is rejected; the target must be
     * strictly below the base, so the base itself returns false, and trimming avoids a doubled
     * separator when FILE_PATH ends with one.
     */
    private fun isInsideFileDir(path: String): Boolean {
        val base = File(ThinkIMConstants.FILE_PATH).canonicalFile.path
        val target = File(path).canonicalFile.path
        return target.startsWith(base.trimEnd(File.separatorChar) + File.separator)
    }

}
