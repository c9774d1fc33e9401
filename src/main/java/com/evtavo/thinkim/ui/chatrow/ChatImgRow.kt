/*
 * Displays an image chat message in a sender or receiver layout, loading the picture from the
 * message's file body. The local file is shown when its path is set and exists; otherwise the
 * remote url is used.
 */
package com.evtavo.thinkim.ui.chatrow

import android.content.Context
import android.widget.ImageView
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ui.helper.ImageHelper
import com.evtavo.thinkim.utils.ImageUtils
import com.zlw.main.recorderlib.utils.FileUtils

class ChatImgRow(context: Context, isSender: Boolean) : BaseChatRow(context, isSender) {

    private lateinit var image: ImageView

    override fun onInflateView() {
        inflate?.inflate(
            if (isSender == true) R.layout.item_chat_img_sender_layout
            else R.layout.item_chat_img_receiver_layout, this
        )
    }

    override fun onFindViewById() {
        image = findViewById(R.id.image)
    }

    /**
     * Does nothing when the message or its file body is null.
     */
    private fun loadBitmap(imageView: ImageView) {
        message?.fileBody?.let { fileBody ->
            // Prefer the local file when it exists, otherwise load from the remote url
            var imageSource =
                if (fileBody.fileLocalPath.isEmpty() || !FileUtils.isFileExists(fileBody.fileLocalPath)) fileBody.fileUrl
                else fileBody.fileLocalPath
            // The width and height handed to ImageHelper come from the bitmap options read for the
            // local path, whichever source was picked above.
            val options = ImageUtils.getBitmapOptions(fileBody.fileLocalPath)
            ImageHelper.showImage(
                imageView.context,
                imageView,
                imageSource,
                options.outWidth,
                options.outHeight
            )
        }
    }

    override fun onSetUpView() {
        loadBitmap(image)
    }

}
