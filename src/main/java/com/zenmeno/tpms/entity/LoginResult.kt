/*
 * Login response with optional user info; phone, uid and token are all nullable strings.
 */
package com.zenmeno.tpms.entity

class LoginResult {
    class UserInfo {

        var phone: String? = null
        //用户id uid
        var uid: String? = null
        //用户的toke
        var token: String? = null

    }

    //user信息
    var userInfo: UserInfo? = null
}
