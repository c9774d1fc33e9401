/*
 * Room converters that turn a Date into a text timestamp with millisecond precision and back.
 */
package com.zenmeno.tpms.db

import androidx.room.TypeConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Converters {
     //使用 ThreadLocal 来保证线程安全
    private val threadLocal = ThreadLocal<SimpleDateFormat>()

    @TypeConverter
    fun fromTimestamp(value: String?): Date? {
        // SimpleDateFormat is not thread-safe, so a formatter is built on a thread's first call
        // and cached for that thread.
        val sdf: SimpleDateFormat = threadLocal.get() ?: SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).also {
            threadLocal.set(it)
        }
        // Null passes through as null; text that doesn't match the pattern makes parse throw.
        return value?.let { sdf.parse(value) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): String? {
        val sdf: SimpleDateFormat = threadLocal.get() ?: SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).also {
            threadLocal.set(it)
        }
        return date?.let { sdf.format(date) }
    }
}
