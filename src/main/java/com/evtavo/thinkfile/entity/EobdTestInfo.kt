/*
 * Mutable record of one EOBD test: vehicle identifiers, connection, fault-light and readiness
 * state, mileage with unit, and overall outcome.
 */
package com.evtavo.thinkfile.entity

/**
 * Defaults describe a connected, passing test with no faults; text and list fields start null.
 */
data class EobdTestInfo(
    var vinCode: String? = null, // 车架号
    var plate: String? = null, // 车牌
    var calId: String? = null, // 校准识别符
    var cvn: String? = null, // 校准验证码
    var faultResult: Boolean = false, // 是否有故障码
    var connState: Boolean = true, // 是否连接
    var connErrors: List<ObdConnError>? = null, // 非连接的项目
    var faultLightState: Boolean = false, // true-亮 false-灭
    var hasUnReadyItem: Boolean = false, // 是否有非就绪项
    var readyItems: List<ObdReadyItem>? = null,
    var mileage :String? = null,
    var unit :String? = null,
    var testOk: Boolean = true
)
