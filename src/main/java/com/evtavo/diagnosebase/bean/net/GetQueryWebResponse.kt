package com.evtavo.diagnosebase.bean.net

/**
 * 网站数据查询结果：code 200 时 message 为查询到的内容
 */
class GetQueryWebResponse() : BaseResponse() {
    constructor(code: Int, message: String?) : this() {
        this.code = code
        this.message = message
    }
}
