/*
 * Converts second counts, epoch milliseconds and "yyyy-MM-dd HH:mm:ss" strings into display text
 * or epoch milliseconds, using the device's default time zone and locale. Each string method
 * parses with a new SimpleDateFormat. setTime and isToday(String) both rely on the private
 * Calendar check, which compares a timestamp's local year and day-of-year against the current
 * ones.
 */
package com.evtavo.baseres.util

import java.time.LocalTime
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale

object DateUtils {

    /**
     * Splits the count into days, hours and minutes. Once a larger unit appears, every smaller
     * unit prints even when it is zero: 90061 gives 1天1时1分1秒, and 3601 gives 1时0分1秒.
     */
    fun formatSeconds(seconds: Long): String {
        var s = seconds
        // 换算成时间天
        val date = s / (60 * 60 * 24)
        s %= (60 * 60 * 24)
        // 换算成时间小时
        val h = s / (60 * 60)
        s %= (60 * 60)
        // 换算成时间分
        val m = s / 60
        s %= 60
        val sb = StringBuilder()
        if (date > 0) {
            sb.append("${date}天")
        }
        if (h > 0 || date > 0) {
            sb.append("${h}时")
        }
        if (m > 0 || h > 0 || date > 0) {
            sb.append("${m}分")
        }
        sb.append("${s}秒")
        return sb.toString()
    }

    /**
     * 判断时间戳对应的时刻是否在默认的起止时间范围内
     */
    fun isInRange(timestampMillis: Long): Boolean {
        // 将 Unix 时间戳转换为 LocalTime
        val time = Instant.ofEpochMilli(timestampMillis)
            .atZone(ZoneId.systemDefault())
            .toLocalTime()

        // Both bounds are inclusive, so 08:30:00 and 20:00:00 return true and 20:00:01 returns
        // false.
        val startTime = LocalTime.of(8, 30)
        val endTime = LocalTime.of(20, 0)

        // 判断时间是否在范围内
        return !time.isBefore(startTime) && !time.isAfter(endTime)
    }

    /**
     * 格式化时间显示
     */
    fun setTime(dateStr: String?): String {
        if (dateStr.isNullOrBlank()) {
            return ""
        }

        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // parse throws ParseException for text that doesn't fit the pattern, and this method does
        // not catch it.
        val time = inputFormat.parse(dateStr)
        time?.let {
            // A time on today's local date shows only hour and minute. Any other day shows month
            // and day without the year.
            if (isToday(it.time)) {
                return SimpleDateFormat("HH:mm", Locale.getDefault()).format(it)
            } else {
                return SimpleDateFormat("MM-dd", Locale.getDefault()).format(it)
            }
        }
        return ""
    }

    /**
     * 格式化时间显示
     */
    fun setTimeChat(dateStr: String?): String {
        if (dateStr.isNullOrBlank()) return ""

        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val time = inputFormat.parse(dateStr)
        time?.let {
            return SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(it)
        }
        return ""
    }

    /**
     * 将时间转换为时间戳
     */
    fun strToTimeStamp(dateStr: String?): Long {
        // Null, blank and unparsable input all return 0, so callers can't tell them apart from the
        // epoch instant itself.
        if (dateStr.isNullOrBlank()) return 0L

        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = sdf.parse(dateStr)
            date?.time ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * 判断时间是否是今天
     */
    private fun isToday(timestamp: Long): Boolean {
        val currentDate = Calendar.getInstance()
        val currentYear = currentDate.get(Calendar.YEAR)
        val currentDayOfYear = currentDate.get(Calendar.DAY_OF_YEAR)

        val givenDate = Calendar.getInstance()
        givenDate.timeInMillis = timestamp
        val givenYear = givenDate.get(Calendar.YEAR)
        val givenDayOfYear = givenDate.get(Calendar.DAY_OF_YEAR)

        // Comparing the year as well as the day-of-year stops the same day number in a different
        // year from matching.
        return currentYear == givenYear && currentDayOfYear == givenDayOfYear
    }

    fun isToday(dateStr: String?): Boolean {
        // A null or unparsable string becomes timestamp 0, so it is compared as the epoch's local
        // day rather than rejected.
        return isToday(strToTimeStamp(dateStr))
    }
}
