package com.evtavo.baseres.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils

/**
 * Sizes, screen facts, version text and the firmware download location of the TPMS screens.
 */
object SystemUtil {
    /** How long a view stays disabled after a click, in ms. */
    private const val CLICK_INTERVAL = 1000L

    @JvmStatic
    fun dp2px(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun sp2px(sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Disables the view for a second so that a second tap does not start the action again. */
    @JvmStatic
    fun preventMultipleClick(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, CLICK_INTERVAL)
    }

    /** "1.02" becomes "V1.02"; a version that already starts with v or V, or is empty, is kept. */
    @JvmStatic
    fun addVForVersion(version: String?): String =
        if (version.isNullOrEmpty() || version.startsWith("V", ignoreCase = true)) version ?: "" else "V$version"

    @JvmStatic
    fun getAppVersion(): String = AppUtils.getAppVersionName()

    @JvmStatic
    fun getIPAddress(): String = NetworkUtils.getIPAddress(true)

    /** The folder downloaded TPMS firmware goes to. */
    @JvmStatic
    fun getFormatFirmwareBinPath(): String = Utils.getApp().getExternalFilesDir("firmware")!!.absolutePath + "/"

    /** The file name of the firmware of this version. */
    @JvmStatic
    fun getFormatFirmwareBinName(version: String): String = "firmware_$version.bin"
}
