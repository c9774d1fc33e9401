/*
 * Defines date pattern constants and extensions that format a Date with the default locale and
 * turn epoch milliseconds into a Date.
 */
package com.evtavo.baisc.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val DATE = "dd-MM-yyyy"
const val DATE_MMDDYY = "MM-dd-yyyy"
const val DATE_YYMMDD = "yyyy-MM-dd"
const val DEFAULT = "yyyy-MM-dd HH:mm:ss"
const val OIL_DATE = "EEE,dd,MMM"

fun Date.format(pattern: String = DEFAULT): String {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    return sdf.format(this)
}

fun Long.toDate(): Date {
    return Date(this)
}
