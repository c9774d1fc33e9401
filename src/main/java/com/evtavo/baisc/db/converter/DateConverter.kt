/*
 * Room type converters that store a Date as its epoch-millisecond Long and rebuild it; a null
 * value stays null in both directions.
 */
package com.evtavo.baisc.db.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun converterDate(value: Date?): Long? {
        return value?.time
    }

    @TypeConverter
    fun revertDate(value: Long?): Date? {
        return value?.let {
            Date(it)
        }
    }


}
