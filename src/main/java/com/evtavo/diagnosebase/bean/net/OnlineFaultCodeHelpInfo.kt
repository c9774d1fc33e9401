package com.evtavo.diagnosebase.bean.net

/**
 * 在线故障码帮助：dtcHelpType 为 TXT 时 dtcHelpData 为帮助文本，否则为文档地址
 */
class OnlineFaultCodeHelpInfo : BaseResponse() {
    var dtcHelpType: String = ""
    var dtcHelpData: String = ""

    companion object {
        const val TXT = "TXT"
    }
}
