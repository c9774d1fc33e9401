/*
 * Holds one report record for kotlinx.serialization; every property has a default, so decoding a
 * payload that omits keys still builds an object.
 */
package com.evtavo.baisc.db.entity

import kotlinx.serialization.Serializable

/**
 * Only report_type and vehicleName are var, so they can be reassigned after decoding; vehicleName
 * is the only nullable property.
 */
@Serializable
data class ThinkReportBean(
    val app_from: Int = 0,
    val car_brand: String = "",
    val car_style: String = "",
    val car_year: String = "",
    val color_type: Int = 0,
    val created_at: String = "",
    val data_stream_sum: Int = 0,
    val delete_time: Int = 0,
    val device_name: String = "",
    val device_sn: String = "",
    val diag_time: Int = 0,
    val fault_codes: String = "",
    val fault_count: Int = 0,
    val id: Int = 0,
    val is_delete: Int = 0,
    val is_dingzhi: Int = 0,
    val old_id: Int = 0,
    val product_type: Int = 0,
    val report_id: String = "",
    var report_type: String = "1",
    val support_system: String = "",
    val support_system_sum: Int = 0,
    val un_support_system: String = "",
    val updated_at: String = "",
    val url: String = "",
    val user_id: Int = 0,
    val vin: String = "",
    var vehicleName: String?="",
){

    /**
     * Returns "1" when report_type is empty, so "" gives "1" while "3" stays "3".
     */
    fun getReportType()=if(report_type.isNotEmpty()) report_type else "1"
}
