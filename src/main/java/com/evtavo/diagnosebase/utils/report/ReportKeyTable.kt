/*
 * Defines the string keys for report fields: identity, software and version, vehicle details,
 * customer and tester, time, repair state, name, mileage unit, type and the report data JSON.
 */
package com.evtavo.diagnosebase.utils.report

/**
 * Each value is a const and is inlined where it is used, so changing a string changes every lookup
 * that relies on it.
 */
object ReportKeyTable {

    /** 报告ID */
    const val REPORT_ID = "report_id"

    /** 数据版本号 */
    const val DATA_VERSION = "data_version"

    /** 序列号 */
    const val SN = "sn"

    /** 软件包id */
    const val SOFT_PACKAGE_ID = "soft_package_id"

    /** 版本 */
    const val VERSION = "version"

    /** 车牌号 */
    const val PLATE = "plate"

    /** 车辆品牌 */
    const val BRAND = "brand"

    /** 里程 */
    const val MILEAGE = "mileage"

    /** 年份 */
    const val YEAR = "year"

    /** 车辆型号 */
    const val MODEL = "model"

    /** VIN码 */
    const val VIN = "vin"

    /** 排量 */
    const val DISPLACEMENT = "displacement"

    /** 客户 */
    const val CUSTOMER = "customer"

    /** 测试员 */
    const val TESTER = "tester"

    /** 报告时间 */
    const val REPORT_TIME = "report_time"

    /** 维修状态 */
    const val REPAIR_STATE = "repair_state"

    /** 报告名称 */
    const val REPORT_NAME = "report_name"

    /** 里程单位 */
    const val MILE_UNIT = "mile_unit"

    /** 报告数据json */
    const val DATA_JSON = "data_json"

    /** 报告类型 */
    const val REPORT_TYPE = "report_type"
}
