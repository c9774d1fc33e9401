package com.evtavo.baseres.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLConnection

/**
 * Image files of the TPMS screens.
 */
object FileUtils {
    /**
     * Writes src as a JPEG to dst, lowering the quality by 10 from 100 until it is at most 200 KB
     * (or the quality is 10), and returns dst; src is returned as it is when it cannot be decoded.
     */
    @JvmStatic
    fun compressImageFile(src: String, dst: String): String {
        val bitmap = BitmapFactory.decodeFile(src) ?: return src
        var quality = 100
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        while (out.size() / 1024 > 200 && quality > 10) {
            out.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        File(dst).apply { parentFile?.mkdirs() }.writeBytes(out.toByteArray())
        return dst
    }

    /** The MIME type of a file by its name (e.g. image/jpeg for .jpg); empty when none is known. */
    @JvmStatic
    fun getMimeType(file: File): String = URLConnection.guessContentTypeFromName(file.name) ?: ""

    /** Deletes the file at path, if there is one. */
    @JvmStatic
    fun deleteFile(path: String) {
        File(path).delete()
    }
}
