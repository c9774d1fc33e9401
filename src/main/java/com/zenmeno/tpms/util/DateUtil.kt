/*
 * Formats millisecond timestamps, and reformats yyyy-MM-dd HH:mm:ss strings into month-first
 * forms. Each call builds its own SimpleDateFormat, so no formatter instance is shared between
 * threads.
 */
package com.zenmeno.tpms.util

import com.blankj.utilcode.util.TimeUtils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * 时间戳转 yyyy-MM-dd HH:mm:ss:SSS
     */
    fun formatDate_yyyy_MM_dd_HH_mm_ss_SSS(timeStamp: Long): String {
        return SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss:SSS",
            Locale.getDefault()
        ).format(Date(timeStamp))
    }

    /**
     * 时间戳转 MM-dd-yyyy HH:mm:ss
     */
    fun formatDate_MM_dd_yyyy_HH_mm_ss(timeStamp: Long): String {
        return SimpleDateFormat(
            "MM-dd-yyyy HH:mm:ss",
            Locale.getDefault()
        ).format(Date(timeStamp))
    }

    fun strToUsDate(strDate: String?): String? {
        val cfDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // parse with a ParsePosition returns null instead of throwing, and the elvis applies to
        // the whole let, so a null or unparsable string makes the method return null.
        val date: Date? = strDate?.let { cfDateFormat.parse(it, ParsePosition(0)) } ?: return null
        val sdfResult = SimpleDateFormat("MM-dd-yyyy HH:mm:ss")
        return TimeUtils.date2String(date, sdfResult)
    }

    fun strToUsMonth(strDate: String?): String? {
        val cfDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date: Date? = strDate?.let { cfDateFormat.parse(it, ParsePosition(0)) } ?: return null
        // Parsing works as in strToUsDate, but only the month and year are kept, so the day and
        // time of the input are dropped.
        val sdfResult = SimpleDateFormat("MM-yyyy")
        return TimeUtils.date2String(date, sdfResult)
    }
}
