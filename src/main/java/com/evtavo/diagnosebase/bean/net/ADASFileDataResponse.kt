package com.evtavo.diagnosebase.bean.net

/**
 * ADAS 标定文件：data 为文件内容的十六进制字符串
 */
class ADASFileDataResponse : BaseResponse() {
    var data: String = ""
}
