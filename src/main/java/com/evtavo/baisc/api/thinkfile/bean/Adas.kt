/*
 * Holds one ADAS function result and its DEM records, filled by setData from an '@'-separated
 * string, with mapTypeToShow giving localized labels for type codes "0" to "3".
 */
package com.evtavo.baisc.api.thinkfile.bean

import com.evtavo.baisc.BaseApplication
import com.evtavo.baseres.R

import java.util.HashMap

data class Adas(
    var systemName: String,//系统名称
    var functionName: String,//功能名称
    var result: Int,//结果
    var arrayList: MutableList<Dem>,//DEM
    var adasType: String,//功能类型
    var mapTypeToShow: Map<String, String> = buildMapTypeToShow()
) {

    /**
     * Parses data into this object and stores state as result; DEM entries are appended to
     * arrayList, which is not cleared first.
     */
    fun setData(data: String, state: Int) {
        try {
            if (data.isNotEmpty()) {
                // The first character is dropped whatever it is, e.g. "#Sys@Fn@0" becomes
                // "Sys@Fn@0".
                val temp = data.substring(1, data.length)
                val temps = temp.split("@")
                if (temps.size >= 3) {
                    systemName = temps[0]
                    functionName = temps[1]
                    // A name like "[2]Lane" yields adasType "2" and functionName "Lane"; without
                    // the prefix adasType keeps its current value.
                    if (functionName.startsWith("[")) {
                        adasType =
                            functionName.substring(
                                functionName.indexOf("[") + 1,
                                functionName.indexOf("]")
                            )
                        functionName = functionName.substring(functionName.indexOf("]") + 1)
                    }
                    // DEM fields start after the three header fields, four per record; a count of
                    // 2 reads indices 3 to 10.
                    var index = 3
                    this.result = state
                    val count = temps[2].toInt()
                    for (i in 0 until count) {
                        arrayList.add(
                            Dem(
                                temps[index],
                                temps[index + 1],
                                temps[index + 2],
                                temps[index + 3]
                            )
                        )
                        index += 4
                    }
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * Reads strings from BaseApplication.mContext, which must be ready before an Adas is
         * created with the default map.
         */
        private fun buildMapTypeToShow(): Map<String, String> {
            val map = HashMap<String, String>()
            map["0"] = BaseApplication.mContext.resources.getString(R.string.thinkfile_adas_type_0)
            map["1"] = BaseApplication.mContext.resources.getString(R.string.thinkfile_adas_type_1)
            map["2"] = BaseApplication.mContext.resources.getString(R.string.thinkfile_adas_type_2)
            map["3"] = BaseApplication.mContext.resources.getString(R.string.thinkfile_adas_type_3)
            return map
        }
    }
}
