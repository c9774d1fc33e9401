package com.evtavo.diagnosebase.bean.net

/**
 * logicData starts as an empty string, not null, until it is set.
 */
class OnLineArithResponse : BaseResponse() {

    /**
     *  在线计算结果
     */
    var logicData: String = ""


}
