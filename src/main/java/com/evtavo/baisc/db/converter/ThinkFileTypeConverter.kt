/*
 * Room type converters that save a ThinkFileType by its enum name and restore it from that name.
 */
package com.evtavo.baisc.db.converter

import androidx.room.TypeConverter
import com.evtavo.baisc.api.thinkfile.enums.ThinkFileType

class ThinkFileTypeConverter {

    @TypeConverter
    fun converterDate(value: ThinkFileType): String {
        return value.name
    }

    @TypeConverter
    fun revertDate(value: String): ThinkFileType {
        // Matching is an exact, case-sensitive name comparison, and any string with no matching
        // constant becomes UNDEFINED instead of throwing.
        return ThinkFileType.values().firstOrNull {
            value == it.name
        }?:ThinkFileType.UNDEFINED
    }

}
