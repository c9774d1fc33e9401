package com.evtavo.diagnosebase.module.conditionData

import com.evtavo.diagnosebase.bean.net.BaseResponse

/**
 * The server's answer to a condition search: the matching records, newest first.
 */
class ConditionDataResponse : BaseResponse() {
    var data: ArrayList<ConditionDataInfo>? = null
}
