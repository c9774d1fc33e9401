/*
 * Declares the user profile and token settings, each returned as a KeyValueString holder, so even
 * sex and the ids are held as text.
 */
package com.evtavo.baisc.config

import com.kunminx.architecture.data.config.keyvalue.KeyValueString

interface UserInfoConfig {
    //头像
    fun headPortraitUrl(): KeyValueString
    //用户id
    fun id(): KeyValueString
    //用户名
    fun name(): KeyValueString
    //电话号码
    fun phone(): KeyValueString
    //邮箱
    fun email(): KeyValueString
    //性别
    fun sex(): KeyValueString
    //token
    fun token(): KeyValueString
    //国家码
    fun cc(): KeyValueString
    fun dtoken(): KeyValueString
    fun gtoken(): KeyValueString
    fun tcId(): KeyValueString
    fun tcUserId(): KeyValueString
}
