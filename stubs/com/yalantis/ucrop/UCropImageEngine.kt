// Stand-in for uCrop (com.yalantis.ucrop, not served): the image engine the crop uses to load its picture.
package com.yalantis.ucrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

interface UCropImageEngine {
    fun loadImage(context: Context, url: String, imageView: ImageView)

    /** Loads [url] scaled to fit [maxWidth] x [maxHeight] and hands the bitmap to [call]. */
    fun loadImage(context: Context, url: Uri, maxWidth: Int, maxHeight: Int, call: OnCallbackListener<Bitmap>)

    interface OnCallbackListener<T> {
        fun onCall(data: T)
    }
}
