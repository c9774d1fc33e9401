/*
 * Encodes a bitmap as PNG bytes; PNG is lossless and ignores the quality of 100.
 */
package com.evtavo.baseres.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object BitmapUtils {
    /** The bitmap as PNG bytes. */
    @JvmStatic
    fun Bitmap2Bytes(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
}
