/*
 * Small UI helpers: a drawable sized for compound use, a two-decimal number and a date-time
 * string.
 */
package com.evtavo.baselib.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UIUtils {
    /** The drawable with its bounds set, for setCompoundDrawables; none for resource 0. */
    @JvmStatic
    fun getCompoundDrawables(context: Context, resId: Int): Drawable? {
        if (resId == 0) return null
        // setCompoundDrawables needs bounds already set, so the intrinsic size is used.
        return ContextCompat.getDrawable(context, resId)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    }

    /**
     * Locale.US keeps a dot as the decimal mark; 3.14159 gives "3.14" and 2 gives "2.00".
     */
    @JvmStatic
    fun keepTwoDecimal(value: Number): String = String.format(Locale.US, "%.2f", value.toDouble())

    @JvmStatic
    fun millis2String(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))
}
