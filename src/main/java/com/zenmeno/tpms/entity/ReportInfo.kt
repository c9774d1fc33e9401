/*
 * Stores a generated report as a Room row in REPORT_INFO, keeping the vehicle, activation results
 * and repair shop as JSON text columns. The @Ignore properties are object views over those
 * strings. Their setters write Gson JSON into the matching String field. Their getters parse that
 * string on first read and cache the result.
 */
package com.zenmeno.tpms.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.evtavo.baseres.entity.MerchantInfo
import org.json.JSONArray

@Entity(tableName = "REPORT_INFO")
class ReportInfo {
    @PrimaryKey(autoGenerate = true)
    var id = 0

    var strTime = ""

    var date: Long = 0

    var title = "" //标题

    var reportName = "" //报告名称

    var pdfFileName = "" //PDF文件名

    var path = "" //pdf路径

    @Ignore
    var vehicleInfo: TpmsMenuAll? = null //车辆信息类
        get() {
            if (field == null) {
                // An empty or invalid vehicleInfoString gives null or throws here, so a null field
                // is parsed again on every read.
                field = Gson().fromJson(vehicleInfoString, TpmsMenuAll::class.java)
            }
            return field
        }
        set(value) {
            field = value
            vehicleInfoString = Gson().toJson(field)
        }

    var vehicleInfoString = ""

    @Ignore
    var activateResults = ArrayList<ActivateResult>()
        get() {
            // An empty list is parsed again from activateResultsString on each read. Each array
            // element is converted with Gson on its own. Errors are swallowed, so a bad element
            // keeps the items added before it.
            if (field.isEmpty())
                try {
                    val array = JSONArray(activateResultsString)
                    if (array.length() > 0) {
                        for (i in 0 until array.length()) {
                            val data = Gson().fromJson(array.getString(i), ActivateResult::class.java)
                            field.add(data)
                        }
                    }
                } catch (_: Exception) {
                }
            return field
        }
        set(value) {
            field = value
            activateResultsString = Gson().toJson(field)
        }

    var activateResultsString = "" //激活结果列表

    @Ignore
    var repairShopInfo: MerchantInfo? = null //维修厂信息类
        get() {
            if (field == null) {
                field = Gson().fromJson(repairShopInfoString, MerchantInfo::class.java)
            }
            return field
        }
        set(value) {
            field = value
            repairShopInfoString = Gson().toJson(field)
        }

    var repairShopInfoString = ""

    var address = ""

    var province = ""

    var area = ""

    var latitude = 0.0

    var longitude = 0.0

    var ip = ""

    var phone = ""

    var phoneModel = ""

    var phoneBrand = ""

    var userName = ""

    /**
     * Room does not persist this flag, so it is false on every loaded row.
     */
    @Ignore
    var check = false
}
