package com.evtavo.diagnosebase.bean

/**
 * ADAS 标定项：name 为名称，pos 为其在诊断引擎标定列表中的位置
 */
class CaliFuncSubItemBean {
    var name: String = ""
    var pos: Int = 0
}
