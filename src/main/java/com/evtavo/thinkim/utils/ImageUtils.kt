package com.evtavo.thinkim.utils

import android.graphics.BitmapFactory

object ImageUtils {

    /** The picture's size as read from its file header (0 x 0 when it is no picture). */
    @JvmStatic
    fun getBitmapOptions(path: String?): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return options
    }
}
