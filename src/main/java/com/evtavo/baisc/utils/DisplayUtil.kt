package com.evtavo.baisc.utils

import android.content.Context

/** Converts dp and sp to pixels for the given context's display. */
object DisplayUtil {
    @JvmStatic
    fun dp2px(context: Context, dpValue: Int): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun sp2px(context: Context, spValue: Float): Int {
        return (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }
}
