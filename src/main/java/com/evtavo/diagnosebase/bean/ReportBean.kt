/*
 * Holds one diagnostic report's vehicle, customer and tester details plus its nested report body
 * in data_json, with data-class equality, hashing and copy.
 */
package com.evtavo.diagnosebase.bean

/**
 * Every property is non-null; mileage is text read with mile_unit, and repair_state is the only
 * integer.
 */
data class ReportBean(
    val brand: String,
    val customer: String,
    val data_json: UploadReportDetailsBean,
    val data_version: String,
    val displacement: String,
    val mile_unit: String,
    val mileage: String,
    val model: String,
    val plate: String,
    val repair_state: Int,
    val report_id: String,
    val report_name: String,
    val report_time: String,
    val report_type: String,
    val sn: String,
    val soft_package_id: String,
    val tester: String,
    val version: String,
    val vin: String,
    val year: String
)
