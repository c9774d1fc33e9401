/*
 * Detects an image path by decoding only the bitmap bounds and checking for a positive width.
 */
package com.evtavo.thinkim.core.im.utils.ext

import android.graphics.BitmapFactory

import com.elvishew.xlog.XLog

fun String.isImageFile(): Boolean {
    var options = BitmapFactory.Options()
    options.inJustDecodeBounds = true // 不去真的解析图片 不一口气吧图片加载进内存中  只是得到图片的基本信息
    //只得到图片基本信息 例如图片宽高属性
    BitmapFactory.decodeFile(this, options)
    XLog.e("options.outWidth "+options.outWidth)
    // A failed decode, including a missing file, sets outWidth to -1, so the result is false.
    if (options.outWidth > 0) {
        return true
    }
    return false
}
