package com.evtavo.baselib.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** The date alone, month first (the report lists). */
    @JvmStatic
    fun millis2StringMDYOnly(millis: Long): String =
        SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Date(millis))
}
