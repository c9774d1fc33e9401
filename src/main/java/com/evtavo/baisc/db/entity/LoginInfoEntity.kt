/*
 * Holds a user's login session and profile fields, serializable through both kotlinx.serialization
 * and java.io.Serializable, and copies most of them into a UserInfoEntity.
 */
package com.evtavo.baisc.db.entity

import kotlinx.serialization.Serializable

/**
 * deviceInfos alone has no default, so every construction must pass it, even as null.
 */
@Serializable
data class LoginInfoEntity(
    var email: String = "",
    var access_token: String = "",
    var avatar: String = "",
    var bg: String = "",
    var cc: String = "",
    var goloToken: String = "",
    var expireTime: String = "",
    var name: String = "",
    var id: String = "",
    var isLogin: Boolean = false,
    var user_id: Long = 0,
    var deviceInfos: List<DeviceListEntity>?
):java.io.Serializable{

    /**
     * Passes eleven fields by position and leaves out deviceInfos, so reordering either
     * constructor's parameters silently shifts values.
     */
    fun clone(): UserInfoEntity{
        return UserInfoEntity(email, access_token, avatar, bg, cc, goloToken, expireTime, name, id, isLogin, user_id)
    }

}
