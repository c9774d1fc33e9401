/*
 * Room type converters that save a ThinkReportType by its enum name and map the stored name back
 * to a constant.
 */
package com.evtavo.baisc.db.converter

import androidx.room.TypeConverter
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType

class DiagnoseReportTypeConverter {

    @TypeConverter
    fun converterDate(value: ThinkReportType): String {
        return value.name
    }

    @TypeConverter
    fun revertDate(value: String): ThinkReportType {
        // A stored name that matches no declared constant reads as UNDEFINED, where valueOf would
        // throw instead.
        return ThinkReportType.values().firstOrNull {
            value == it.name
        }?:ThinkReportType.UNDEFINED
    }

}
