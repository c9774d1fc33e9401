// Stand-in for JessYan AndroidAutoSize (me.jessyan.autosize), which no registry serves: unit conversions against
// the context's current display metrics.
package me.jessyan.autosize.utils

import android.content.Context
import android.util.TypedValue

object AutoSizeUtils {
    private fun px(context: Context, unit: Int, value: Float): Int =
        (TypedValue.applyDimension(unit, value, context.resources.displayMetrics) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, value: Float) = px(context, TypedValue.COMPLEX_UNIT_DIP, value)

    @JvmStatic
    fun sp2px(context: Context, value: Float) = px(context, TypedValue.COMPLEX_UNIT_SP, value)

    @JvmStatic
    fun pt2px(context: Context, value: Float) = px(context, TypedValue.COMPLEX_UNIT_PT, value)
}
