package com.evtavo.thinkim.core.im.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtils {
    /**
     * A message time as a list shows it: the time alone for today, month and day for this year,
     * the full date before that.
     */
    fun getTimestampString(context: Context, date: Date): String? {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = date }
        val pattern = when {
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> "MM-dd HH:mm"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, context.resources.configuration.locales[0]).format(date)
    }
}
