/*
 * Maps each UserInfoConfig setting to a String key-value entry in the default MMKV store, building
 * a new wrapper on every call. Changing a key string leaves the value stored under the old key
 * unread.
 */
package com.evtavo.baisc.config

import com.kunminx.architecture.data.config.keyvalue.KeyValueString

/**
 * The implementation KeyValueProvider finds by the interface name plus "Impl". Each entry is
 * stored under "UserInfoConfig_" plus its name.
 */
class UserInfoConfigImpl : UserInfoConfig {
    override fun headPortraitUrl() = KeyValueString("UserInfoConfig_headPortraitUrl")
    override fun id() = KeyValueString("UserInfoConfig_id")
    override fun name() = KeyValueString("UserInfoConfig_name")
    override fun phone() = KeyValueString("UserInfoConfig_phone")
    override fun email() = KeyValueString("UserInfoConfig_email")
    override fun sex() = KeyValueString("UserInfoConfig_sex")
    /**
     * The token entries read "" when unset, the same as every other entry here.
     */
    override fun token() = KeyValueString("UserInfoConfig_token")
    override fun cc() = KeyValueString("UserInfoConfig_cc")
    override fun dtoken() = KeyValueString("UserInfoConfig_dtoken")
    override fun gtoken() = KeyValueString("UserInfoConfig_gtoken")
    override fun tcId() = KeyValueString("UserInfoConfig_tcId")
    override fun tcUserId() = KeyValueString("UserInfoConfig_tcUserId")
}
