package com.evtavo.baisc.http.converter

/**
 * http请求返回统一解析枚举
 * @param THINK_CLOUD    云平台
 * @param THINK_TOOL     工具手册
 * @param THINK_DEVICE   设备
 * @param THINK_BBS      社区
 */
enum class ConverterEnum(
    val success: String,
    val codeKey: String,
    val msgKey: String,
    val dataKey: String
) {
    /**
     * Values are the success code, then the JSON keys holding code, message and data.
     */
    THINK_CLOUD("S0000", "appCode", "appMesg", "result"),
    THINK_TOOL("200", "code", "message", "data"),
    THINK_DEVICE("0", "code", "message", "data"),
    THINK_BBS("0", "code", "msg", "data"),
}
