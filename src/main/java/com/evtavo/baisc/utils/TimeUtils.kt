package com.evtavo.baisc.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date texts of the app: American month/day/year forms for display, Beijing time for statistics.
 */
object TimeUtils {
    private fun format(pattern: String, millis: Long, zone: TimeZone = TimeZone.getDefault()): String =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = zone }.format(Date(millis))

    /** A post/comment time: "just now", "n min ago", "n h ago", else MM/dd/yyyy. Null or 0 gives "". */
    fun getTimeFormat(time: Long?): String {
        if (time == null || time <= 0) return ""
        val millis = if (time < 100_000_000_000L) time * 1000 else time
        val diff = System.currentTimeMillis() - millis
        return when {
            diff < 60_000 -> "just now"
            diff < 3_600_000 -> "${diff / 60_000} min ago"
            diff < 86_400_000 -> "${diff / 3_600_000} h ago"
            else -> format("MM/dd/yyyy", millis)
        }
    }

    fun getTimeFormat(time: String?): String = getTimeFormat(time?.toLongOrNull())

    /** "yyyy-MM-dd HH:mm:ss" to "MM/dd/yyyy"; text in another form comes back as it is. */
    fun getStandardTimeWithYea(time: String): String = try {
        SimpleDateFormat("MM/dd/yyyy", Locale.US).format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time)!!)
    } catch (e: Exception) {
        time
    }

    /** The date the given number of days from now, as MM/dd/yyyy. */
    fun getTimeForAmerican(days: String): String =
        format("MM/dd/yyyy", System.currentTimeMillis() + (days.toLongOrNull() ?: 0L) * 86_400_000L)

    /** Milliseconds as "yyyy-MM-dd HH:mm:ss" in Beijing time (GMT+8). */
    fun timestampToBeijingTimeLegacy(millis: Long): String =
        format("yyyy-MM-dd HH:mm:ss", millis, TimeZone.getTimeZone("GMT+08:00"))

    fun millis2StringMDY(millis: Long): String = format("MM/dd/yyyy HH:mm", millis)

    fun millis2StringMDYOnly(millis: Long): String = format("MM/dd/yyyy", millis)

    /** The day of the month, "1" to "31", as the auto-diagnose schedule's monthly days are written. */
    fun millis2StringDd(millis: Long): String = format("d", millis)

    /** Today's day of the week as Calendar counts it, Sunday 1 to Saturday 7 (the auto-diagnose schedule's weekdays). */
    fun getCurrentDayOfWeekUsingCalendar(): Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

    /** Seconds as HH:mm:ss. */
    fun secondsToHms(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}
