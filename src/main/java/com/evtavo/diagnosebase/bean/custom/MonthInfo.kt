package com.evtavo.diagnosebase.bean.custom

import com.drake.brv.item.ItemExpand

/**
 * @param month 月份
 * @param count  统计次数
 */
data class MonthInfo(
    var month: String,
    var count: Int,
    override var itemExpand: Boolean,
    override var itemGroupPosition: Int,
    override var itemSublist: List<Any?>?
) : ItemExpand
