package com.evtavo.diagnosebase.bean.custom

/**
 * @param date 日期
 * @param count  统计次数
 */
data class DayInfo(
    var date: String,
    var count: Int,
)
