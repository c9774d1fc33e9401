/*
 * Shows an image message by registering a callback on the message's file body each time the holder
 * is bound. The callback draws into the bound ImageView through ImageHelper, using the width and
 * height read from the local file. A downloaded image is drawn from its URL, a local file from its
 * own path, and a failure shows a placeholder. Glide's request is cleared when the view is
 * recycled. When the send succeeds, the file body is asked to update the image.
 */
package com.evtavo.thinkim.ui.videholder

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.R
import com.evtavo.thinkim.adapter.ChatMessageAdapter
import com.evtavo.thinkim.core.im.chat.FileBody
import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.ui.helper.ImageHelper
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener
import com.evtavo.thinkim.utils.ImageUtils
import java.io.File

@Deprecated("do not use")
class ChatImgHolder(private val item: ThinkRawMessage,
                    private val conversation: ThinkConversation,
                    val listener: MessageListItemClickListener
) : BaseChatViewHolder(item, conversation, listener) {
    private lateinit var adapter: ChatMessageAdapter
    /**
     * Set in convert before the callback is registered, so callbacks always draw into the most
     * recently bound view.
     */
    private lateinit var image: ImageView
    var bitmap: Bitmap? = null

    /**
     * Only the dimensions come from the local file; the picture itself is loaded from url, which
     * for local files is the same path.
     */
    private fun loadBitmap(absolutePath: String, url: String, imageView: ImageView) {
        val options = ImageUtils.getBitmapOptions(absolutePath)
        val width = options.outWidth
        val height = options.outHeight
        ImageHelper.showImage(imageView.context, imageView, url, width, height)
    }

    override fun convert(
        adapter: ChatMessageAdapter,
        holder: BaseViewHolder,
        data: List<ThinkRawMessage>,
        isSender: Boolean
    ) {
        super.convert(adapter, holder, data, isSender)
        this.adapter = adapter
        image = holder.getView(R.id.image)
        item.fileBody?.run {
            // A new callback is registered on every bind, pointing at this holder's current image
            // view.
            setFileCallback(object : FileBody.FileCallback {
                override fun onSuccess(absolutePath: String, url: String) {
                    // 开始加载
                    loadBitmap(absolutePath, url, image)
                }

                // A null file leaves the view unchanged.
                override fun onLocal(file: File?) {
                    file?.let {
                        loadBitmap(it.absolutePath, it.absolutePath, image)
                    }
                }

                override fun onFail() {
                    image.setImageResource(R.drawable.picture_image_placeholder)
                }
            })
        }

    }

    override fun onDetachedFromWindow(holder: BaseViewHolder) {
        super.onDetachedFromWindow(holder)
        XLog.e("onDetachedFromWindow")
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // getViewOrNull avoids a crash when the layout has no image view; clearing stops a pending
        // Glide load from landing in a reused view.
        holder.getViewOrNull<ImageView>(R.id.image)?.let {
            Glide.with(holder.itemView).clear(it)
        }
    }

    override fun onFail() {
        super.onFail()
    }

    override fun onProgress() {
        super.onProgress()
    }

    /**
     * After the base class handles success, the file body is told to refresh the image.
     */
    override fun onSuccess(logId: Long) {
        super.onSuccess(logId)
        item.fileBody?.run {
            updateImage()
        }
    }
}
