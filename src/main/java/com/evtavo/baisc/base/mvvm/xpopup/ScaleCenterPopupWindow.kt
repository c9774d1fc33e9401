/*
 * Sizes a centered popup as a fraction of the screen, and a fraction above 1 or below 0 falls back
 * to the full dimension.
 */
package com.evtavo.baisc.base.mvvm.xpopup

import android.content.Context

/**
 * 设置宽高屏幕百分比
 */
open class ScaleCenterPopupWindow(
    context: Context,
    private val widthPercent: Float,
    private val heightPercent: Float
) : CenterPopupWindow(context) {

    override fun getPopupHeight(): Int {
        var heightPer =
            if (heightPercent > 1 || heightPercent < 0) 1f else heightPercent
        // For example, 0.6 on a 2400-pixel-tall screen gives 1440, while 1.5 becomes 1f and gives
        // 2400.
        return (context.resources.displayMetrics.heightPixels * heightPer).toInt()
    }

    override fun getPopupWidth(): Int {
        var widthPer = if (widthPercent > 1 || widthPercent < 0) 1f else widthPercent
        return (context.resources.displayMetrics.widthPixels * widthPer).toInt()
    }
}
