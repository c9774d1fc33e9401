/*
 * Gives the key names for report data fields. Each constant's string is the key a field is stored
 * or sent under, so changing a value changes which key is written and read, while renaming a
 * constant changes nothing on the wire.
 */
package com.evtavo.baisc

object ReportKeyTable {
    const val DATA_VERSION: String = "data_version"
    const val DATA_JSON: String = "dataJson"
    const val MODEL_FILE: String = "model_file"
    const val TESTER: String = "tester"
    const val PLATE: String = "plate"
    const val VIN: String = "vin"
    const val SN: String = "serial_number"
    const val DISPLACEMENT: String = "displacement"
    const val REPORT_NAME: String = "theme"
    const val SOFT_PACKAGE_ID: String = "theme"
    const val VERSION: String = "system_version"
    const val MODEL: String = "models"
    const val BRAND: String = "vehicle_series"
    const val YEAR: String = "model_years"
    const val MILE_UNIT: String = "metric"
    const val REPORT_TYPE: String = "think_report_type"
    const val REPORT_TIME: String = "rec_date"
    const val MILEAGE: String = "mileage"
    const val REPORT_ID: String = "diagnose_record_id"
    const val REPAIR_STATE: String = "repair_state"
    const val EXT: String = "ext"

    /**
     * 客户信息
     */
    const val CUSTOMER: String = "customer"


}
