/*
 * Room type converters that store a list of ThinkReport as a single Gson JSON string and parse it
 * back into a mutable list.
 */
package com.evtavo.baisc.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.evtavo.baisc.db.entity.ThinkReport

class DiagnoseReportRelationDataConverter {

    @TypeConverter
    fun converterDate(value: List<ThinkReport>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun revertDate(value: String): MutableList<ThinkReport> {
        return try {
            // Parsing into an array and then copying it gives a MutableList without needing a
            // generic TypeToken.
            Gson().fromJson(value, Array<ThinkReport>::class.java).toMutableList()
        } catch (ex: Exception) {
            // An unparseable string becomes an empty list rather than an error.
            mutableListOf()
        }
    }

}
