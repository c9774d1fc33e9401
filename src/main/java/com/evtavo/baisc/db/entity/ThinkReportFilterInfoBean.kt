/*
 * Holds report filter criteria: a date range stored as Long values, the chosen vehicle and report
 * type lists, and a flag.
 */
package com.evtavo.baisc.db.entity

/**
 * Defaults give zero dates and empty mutable lists.
 */
data class ThinkReportFilterInfoBean(
    var startDate: Long = 0,  // 开始日期
    var endDate: Long = 0, // 结束日期
    var vehicleNameList: MutableList<FilterVehicleNameBean> = mutableListOf(),  // 选择的车型号
    var reportTypeList: MutableList<FilterReportTypeBean> = mutableListOf(),
    var isTypeContainsOther: Boolean = false
)
