/*
 * Binds each image message to a full-screen image page, choosing between a local file, a cached
 * download and a fresh download. convert() tries the message's local path first, then a file
 * derived from the remote URL, and only then downloads into the cache before showing it. All
 * loading goes through showImage(), and onViewRecycled() cancels Glide work for views that leave
 * the pager. Clicks and long presses are forwarded to the listener set with
 * setImageClickListener(), which must be called before the first touch.
 */
package com.evtavo.thinkim.adapter.chat

import android.widget.ImageView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.ThinkIMConstants
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.helper.DownHelper
import com.evtavo.thinkim.core.im.listener.DownListener

class ImagePagerAdapter : BaseQuickAdapter<ThinkRawMessage, BaseViewHolder>(
    R.layout.item_full_image_layout) {
    private var isDrag = false
    /**
     * Rebound on every convert() call, so it only refers to the view bound most recently.
     */
    private lateinit var imageView: ImageView
    /**
     * Read when a touch happens rather than at bind time; a touch before setImageClickListener()
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fullImageClick: FullImageClickListener
    /**
     * Failed loads show the placeholder drawable, and both the source and the resized image are
     * kept in Glide's disk cache.
     */
    private fun showImage(imageView: ImageView, url: String) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().error(R.drawable.picture_image_placeholder))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
    fun setImageClickListener(fullImageClick: FullImageClickListener){
        this.fullImageClick=fullImageClick
    }
    override fun convert(holder: BaseViewHolder, item: ThinkRawMessage) {
        imageView = holder.getView<ImageView>(R.id.iv_photo)
        val localPath = item.fileBody?.fileLocalPath.orEmpty()
        val thumbUrl = item.fileBody?.fileUrl.orEmpty()
        val size = localPath.length
        // A non-empty local path is trusted as it stands; its existence is not checked here.
        if(size > 0) {
            showImage(imageView, localPath)
        } else {
            //获取URL中图片的名称
            val fileName = thumbUrl.substring(thumbUrl.lastIndexOf("/") + 1)
            val cacheFile = ThinkIMConstants.FILE_PATH + "/" + fileName
             // A URL maps to its cache file under FILE_PATH, while any other value is itself
             // treated as a file path.
             val file=if (RegexUtils.isURL(thumbUrl)) {
                 cacheFile
            } else {
                thumbUrl
            }

            val fileGet = FileUtils.getFileByPath(file)
            if(fileGet != null && fileGet.exists() && fileGet.isFile) {
                showImage(imageView, file)
            } else if (fileName.isNotEmpty() && fileName != "." && fileName != "..") {
                // keep this item's view; the field may be rebound before the download ends
                val photoView = imageView
                //去网络获取
                DownHelper.downloadFile(thumbUrl, cacheFile, object : DownListener {
                    override fun onComplete() {
                        showImage(photoView, cacheFile)
                    }

                    override fun onError(throwable: Throwable?) {}
                })
            }
        }
        imageView.setOnClickListener {
            fullImageClick.onClick(item)
        }
        imageView.setOnLongClickListener {
            fullImageClick.onLongClick(item)
            // Returning true consumes the long press, so releasing does not fire onClick.
            true
        }
    }

    /**
     * Clearing the Glide request stops a pending load from landing in a view that is now showing
     * another page.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getViewOrNull<ImageView>(R.id.iv_photo)?.let {
            Glide.with(context).clear(it)
        }
    }
    interface FullImageClickListener{
        fun onClick(item: ThinkRawMessage)
        fun onLongClick(item: ThinkRawMessage)
    }
}
