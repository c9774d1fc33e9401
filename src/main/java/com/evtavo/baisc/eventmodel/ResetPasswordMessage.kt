/*
 * Carries a password reset request's contact, code, new password and request type as a
 * CommonMessage.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.base.message.CommonMessage

/**
 * Only requestType lacks a default, so every construction must pass it; phone and email may be
 * null.
 */
data class ResetPasswordMessage(
    var phone: String? = "",
    var email: String? = "",
    var verificationCode: String = "",
    var newPassword: String = "",
    var requestType: ResetRequestType,
    var message:String = ""
) : CommonMessage()
