package com.evtavo.diagnosebase.bean.net

/**
 * 在线故障码查询结果：一个故障码的码、描述、子码描述和状态；按系统查询时 dtcs 为各故障码
 */
class OnLineFaultCodeQueryResponse : BaseResponse() {
    var dtcCode: String? = null
    var dtcDesc: String? = null
    var dtcSmallDesc: String? = null
    var dtcStatus: String? = null
    var dtcs: ArrayList<OnLineFaultCodeQueryResponse>? = null
}
