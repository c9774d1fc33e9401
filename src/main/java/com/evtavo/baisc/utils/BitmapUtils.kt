package com.evtavo.baisc.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtils {

    /**
     * Scales by the longer side only, using the width for square images. For example, 4000x3000 with
     * reqWidth 1000 gives 4.
     */
    fun calculateInSampleSize(
            options: BitmapFactory.Options, reqWidth: Int,
            reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (width >= height && width > reqWidth) {
            inSampleSize = width / reqWidth
        } else if (width < height && height > reqHeight) {
            inSampleSize = height / reqHeight
        }
        // Keeps the sample size at least 1.
        if (inSampleSize <= 0) {
            inSampleSize = 1
        }
        return inSampleSize
    }

    fun decodeBitmapPath(filePath: String?, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        // A file that cannot be decoded makes this throw rather than return null.
        val bitmap: Bitmap = BitmapFactory.decodeFile(filePath, options)
        return bitmap
    }
}
