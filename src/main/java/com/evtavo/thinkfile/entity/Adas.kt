/*
 * Holds one ADAS entry parsed from an "@"-delimited string. setData fills the system name, the
 * function name, an optional bracketed type code and a list of four-field Dem records.
 * mapTypeToShow turns the type codes "0" to "3" into localized labels, and by default it is built
 * when each instance is created.
 */
package com.evtavo.thinkfile.entity

import com.blankj.utilcode.util.StringUtils
import com.evtavo.thinkfile.service.R

data class Adas(
    var systemName: String,
    var functionName: String,
    var result: Int,
    var arrayList: MutableList<Dem>,
    var adasType: String,
    var mapTypeToShow: Map<String, String> = buildMapTypeToShow()
) {

    /**
     * Drops the first character, then splits on "@". For example, "#sys@[2]Fn@1@a@b@c@d" gives
     * systemName "sys", adasType "2", functionName "Fn" and one Dem(a, b, c, d).
     */
    fun setData(data: String, state: Int) {
        try {
            if (data.isNotEmpty()) {
                val substring = data.substring(1, data.length)
                val dataArray = substring.split("@")
                if (dataArray.size >= 3) {
                    systemName = dataArray[0]
                    functionName = dataArray[1]
                    // eg：[5]Crash data recording[Normal messageReceive]
                    if (functionName.startsWith("[")) {
                        adasType = functionName.substring(
                            functionName.indexOf("[") + "[".length,
                            functionName.indexOf("]")
                        )
                        functionName =
                            functionName.substring(functionName.indexOf("]") + "]".length)
                    }
                    result = state
                    // A non-numeric count or too few fields throws and is caught below, leaving
                    // fields already set and Dem entries already added in place.
                    val demSize = dataArray[2].toInt()
                    var index = 3
                    for (i in 0 until demSize) {
                        // Appends without clearing, so calling setData twice accumulates entries.
                        arrayList.add(
                            Dem(
                                dataArray[index++],
                                dataArray[index++],
                                dataArray[index++],
                                dataArray[index++]
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private fun buildMapTypeToShow(): Map<String, String> = hashMapOf(
            "0" to StringUtils.getString(R.string.thinkfile_adas_type_0),
            "1" to StringUtils.getString(R.string.thinkfile_adas_type_1),
            "2" to StringUtils.getString(R.string.thinkfile_adas_type_2),
            "3" to StringUtils.getString(R.string.thinkfile_adas_type_3)
        )
    }
}
