/*
 * Carries the fields of a register, verification-code or device-activation request as a
 * CommonMessage, tagged by requestType, the only field without a default.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.base.message.CommonMessage

data class RegisterMessage(
    var userName: String = "",
    var phoneNumber: String = "",
    var email: String = "",
    val verificationCode: String = "",
    val password: String = "",
    var requestType: RequestType,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var serialNo: String = "", //设备序列号
    var deviceActiveCode: String = ""
) : CommonMessage()
