package com.evtavo.diagnosebase.messenger

/**
 * 车辆信息提交失败，error 为服务器或异常的提示
 */
class ErrorVin(
    val error: String,
)
