/*
 * Date formatting helpers and a seconds-to-clock converter.
 */
package com.evtavo.diagnosebase.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val YYYYMMDD = "yyyyMMdd"
const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
fun Date.format(format: String): String {
    // Builds a new SimpleDateFormat in the default locale on every call.
    return SimpleDateFormat(format, Locale.getDefault()).format(this)
}

@SuppressLint("SimpleDateFormat")
fun Long.format(format: String): String {
    return SimpleDateFormat(format, Locale.getDefault())
        .format(Date(this))
}

/**
 * Returns "" for null and throws IllegalArgumentException for negative input. Minutes and seconds
 * are zero-padded, hours are not and appear only when nonzero: 3725 gives "1:02:05", and 59 gives
 * "00:59".
 */
fun secondToTime(times: Int?): String {
    if (times == null) return ""
    require(times >= 0) { "Seconds must be a positive number!" }
    var tempSeconds = times
    val hours = tempSeconds / 3600
    tempSeconds %= 3600
    val minute = tempSeconds / 60
    tempSeconds %= 60

    //拼接时间
    val timeString = StringBuilder()
    if (hours > 0) {
        timeString.append(hours)
        timeString.append(":")
    }
    //分钟
    if (minute < 10) {
        timeString.append("0")
    }
    timeString.append(minute)
    timeString.append(":")
    //秒
    if (tempSeconds < 10) {
        timeString.append("0")
    }
    timeString.append(tempSeconds)
    return timeString.toString()
}
