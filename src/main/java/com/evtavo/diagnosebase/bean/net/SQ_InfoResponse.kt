package com.evtavo.diagnosebase.bean.net

/**
 * 以 JSON 交互的在线查询结果：jsonData 原样交给诊断引擎
 */
class SQ_InfoResponse : BaseResponse() {
    var jsonData: String = ""
}
