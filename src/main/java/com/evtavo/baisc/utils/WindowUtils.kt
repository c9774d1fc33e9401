package com.evtavo.baisc.utils

import android.app.Activity
import android.util.DisplayMetrics

object WindowUtils {
    /** The activity's display size in pixels: width first, then height. */
    @JvmStatic
    fun getDisplayScreenWidthAndHeight(activity: Activity?): IntArray {
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
