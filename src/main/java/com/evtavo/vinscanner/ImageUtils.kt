package com.evtavo.vinscanner

import android.graphics.Bitmap
import android.graphics.Rect

object ImageUtils {
    /** The part of [bitmap] inside [rect], clipped to the bitmap. */
    @JvmStatic
    fun cropBitmap(bitmap: Bitmap, rect: Rect): Bitmap {
        val r = Rect(rect)
        if (!r.intersect(0, 0, bitmap.width, bitmap.height)) return bitmap
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height())
    }
}
