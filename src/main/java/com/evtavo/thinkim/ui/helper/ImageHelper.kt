/*
 * Loads chat pictures into image views with Glide and writes bitmaps to the shared gallery through
 * MediaStore.
 */
package com.evtavo.thinkim.ui.helper

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Chat pictures: shown with Glide at their own size, saved to the phone's gallery. */
object ImageHelper {

    @JvmStatic
    fun showImage(context: Context, imageView: ImageView, path: String?, width: Int, height: Int) {
        val request = Glide.with(context).load(path)
        // Both sizes must be positive to force a size; otherwise Glide sizes the picture to the
        // view.
        if (width > 0 && height > 0) request.override(width, height).into(imageView) else request.into(imageView)
    }

    @JvmStatic
    fun saveImageToGallery(context: Context, bitmap: Bitmap?): Boolean {
        if (bitmap == null) return false
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // A null bitmap, a refused insert or a stream that cannot be opened each give false.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return context.contentResolver.openOutputStream(uri)?.use {
            // use closes the stream, and the result is whether compress succeeded at full JPEG
            // quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        } ?: false
    }
}
