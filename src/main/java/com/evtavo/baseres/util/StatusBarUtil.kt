package com.evtavo.baseres.util

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

/**
 * The status bar of the TPMS screens: its colour and whether its text and icons are dark.
 */
object StatusBarUtil {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }

    /** Dark text and icons when dark is true, light ones otherwise. */
    @JvmStatic
    fun setStatusBarText(activity: Activity, dark: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }
}
