package com.evtavo.diagnosebase.bean.net

/**
 * 网站数据查询结果：code 200 时 message 为查询到的内容
 */
class GetQueryWebResponse() : BaseResponse() {
    /** The state of the key asked (queryFileByKey / queryResponseByKey): "1" ready, "0" not yet. */
    var state: String? = null

    /** Only code 200 is an answer (the failures this file makes are 8). */
    val isFailed: Boolean
        get() = code != 200

    constructor(code: Int, message: String?) : this() {
        this.code = code
        this.message = message
    }
}
