package com.evtavo.diagnosebase.bean.custom

/**
 * @param month 月份
 * @param count  统计次数
 */
data class Month(
    var month: String,
    var count: Int,
)
