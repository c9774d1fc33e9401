package com.evtavo.diagnosebase.bean

/**
 * ADAS 标定功能分组：type 为分组缩写（LDW、ACC ...），value 为显示名，beanList 为该组的标定项
 */
class AdasCaliFuncBean {
    var type: String = ""
    var value: String = ""
    var beanList: ArrayList<CaliFuncSubItemBean> = ArrayList()
}
