package statusbar

import android.app.Activity
import android.content.Context
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * 状态栏/导航栏工具：颜色与图标深浅。
 */
object StatusBarUtil {

    /** 深色模式：状态栏图标为深色（用于浅色背景） */
    @JvmStatic
    fun setDarkMode(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    /** 浅色模式：状态栏图标为白色（用于深色背景） */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
    }

    /** 设置状态栏颜色，statusBarAlpha 为叠加的黑色透明度 0-255 */
    @JvmStatic
    fun setColor(activity: Activity, color: Int, statusBarAlpha: Int) {
        val a = 1 - statusBarAlpha / 255f
        val r = ((color shr 16 and 0xff) * a + 0.5).toInt()
        val g = ((color shr 8 and 0xff) * a + 0.5).toInt()
        val b = ((color and 0xff) * a + 0.5).toInt()
        activity.window.statusBarColor = 0xff shl 24 or (r shl 16) or (g shl 8) or b
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** 设置导航栏颜色，light 为 true 时导航栏图标为深色 */
    @JvmStatic
    fun setNavigatorbarColor(context: Context, window: Window, color: Int, light: Boolean) {
        window.navigationBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = light
    }
}
