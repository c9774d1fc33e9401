/*
 * Selects which request ResetPasswordMessenger.onHandle performs for an intent.
 */
package com.evtavo.baisc.eventmodel

// 请求类型枚举
enum class ResetRequestType {
    SEND_VERIFICATION_CODE,
    RESET_PASSWORD,
}
