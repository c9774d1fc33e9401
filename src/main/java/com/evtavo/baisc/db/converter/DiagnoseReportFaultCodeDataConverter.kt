/*
 * Room type converters that store a list of FaultCodeBean as one Gson JSON string and parse that
 * string back into a mutable list.
 */
package com.evtavo.baisc.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.evtavo.baisc.api.user.bean.FaultCodeBean

class DiagnoseReportFaultCodeDataConverter {

    @TypeConverter
    fun converterDate(value: List<FaultCodeBean>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun revertDate(value: String): MutableList<FaultCodeBean> {
        return try {
            Gson().fromJson(value, Array<FaultCodeBean>::class.java).toMutableList()
        } catch (ex: Exception) {
            // Any parse failure, such as malformed JSON, gives an empty list instead of throwing,
            // so a bad row reads as no fault codes.
            mutableListOf()
        }
    }

}
