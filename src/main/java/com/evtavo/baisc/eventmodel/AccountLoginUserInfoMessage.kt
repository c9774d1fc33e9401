/*
 * Carries an access token together with a success flag, a message and profile fields, all of which
 * except the token have defaults.
 */
package com.evtavo.baisc.eventmodel

class AccountLoginUserInfoMessage(
    var accessToken: String,
    var isSuccess: Boolean = false,
    var message: String = "",
    var isChangeInfo: Boolean = false,
    var nickName: String = "",
    var gender: Int = 1,
    var bio: String = "",
    var logoId: String = ""
)
