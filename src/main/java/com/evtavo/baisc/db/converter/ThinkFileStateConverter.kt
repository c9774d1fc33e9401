/*
 * Room type converters that save a ThinkFileState by its enum name and restore it from that name.
 */
package com.evtavo.baisc.db.converter

import androidx.room.TypeConverter
import com.evtavo.baisc.api.thinkfile.enums.ThinkFileState

class ThinkFileStateConverter {

    @TypeConverter
    fun converterDate(value: ThinkFileState): String {
        return value.name
    }

    @TypeConverter
    fun revertDate(value: String): ThinkFileState {
        // Matching is exact and case-sensitive, so "done" would not match a constant named DONE,
        // and any unmatched name falls back to UNDEFINED.
        return ThinkFileState.values().firstOrNull {
            value == it.name
        }?:ThinkFileState.UNDEFINED
    }

}
