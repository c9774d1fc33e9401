package com.evtavo.baselib.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager

object StatusBarUtils {
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** A translucent status bar over the content; the given view takes the bar's place. */
    @JvmStatic
    fun setTranslucentForView(activity: Activity, statusBarAlpha: Int, viewNeedOffset: View?) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /** Dark status-bar icons over a light bar. */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
