package com.evtavo.diagnosebase.bean.net

/**
 * 功能/故障码帮助文档查询结果：getHelpDocResult.code 为 "0" 时 url 为文档地址
 */
class GetHelpDocResponse() : BaseResponse() {
    var getHelpDocResult: HelpDocResult = HelpDocResult()

    /** The gateway's answer of a help-document lookup: the document service's own answer (getHelpDocResult), none when not found. */
    var data: GetHelpDocResponse? = null

    constructor(code: Int, message: String?) : this() {
        this.code = code
        this.message = message
    }

    class HelpDocResult : java.io.Serializable {
        var code: String = ""
        var url: String = ""
    }
}
