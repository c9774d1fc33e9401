/*
 * Converts between dp and px using the display density held by AppHelper.instance, and reads the
 * screen size in pixels from the same display metrics.
 */
package com.evtavo.thinkim.utils.ext

import com.evtavo.thinkim.core.im.base.AppHelper

/**
 * 屏幕像素相关
 *
 * 获得屏幕相关的辅助类
 *
 */


/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
fun dp2px(dp: Float): Int {
    val density = AppHelper.instance.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest value: 10dp at density 2.75 gives 27.5 +
    // 0.5 = 28.0, so 28.
    return (dp * density + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 */
fun px2dp(px: Float): Int {
    val density =
        AppHelper.instance.resources.displayMetrics.density
    return (px / density + 0.5f).toInt()

}

fun screenPixel(): String {
    val dm = AppHelper.instance.resources.displayMetrics//获取屏幕分辨率
    // Width comes first, for example "1080X2400".
    return "${dm.widthPixels}X${dm.heightPixels}"
}

fun getScreenWidth(): Int {
    return AppHelper.instance.resources.displayMetrics.widthPixels
}


fun getScreenHeight(): Int {
    return AppHelper.instance.resources.displayMetrics.heightPixels
}
