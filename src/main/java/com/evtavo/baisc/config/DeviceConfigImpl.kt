/*
 * Maps each DeviceConfig setting to a key-value entry, either a Boolean flag or a String, building
 * a new wrapper on every call; editing a key string leaves the value stored under the old key
 * unread.
 */
package com.evtavo.baisc.config

import com.kunminx.architecture.data.config.keyvalue.KeyValueBoolean
import com.kunminx.architecture.data.config.keyvalue.KeyValueString

/**
 * The implementation KeyValueProvider finds by the interface name plus "Impl". Each entry is
 * stored under "DeviceConfig_" plus its name.
 */
class DeviceConfigImpl : DeviceConfig {
    /**
     * Unset strings read as "" under MMKVKeyValueTool, so an empty sn also means none has been
     * stored yet.
     */
    override fun sn() = KeyValueString("DeviceConfig_sn")
    override fun isLogin() = KeyValueBoolean("DeviceConfig_isLogin")
    override fun key() = KeyValueString("DeviceConfig_key")
    override fun appId() = KeyValueString("DeviceConfig_appId")
    override fun appname() = KeyValueString("DeviceConfig_appname")
    override fun isBind() = KeyValueBoolean("DeviceConfig_isBind")
    override fun isActiveUserDevice() = KeyValueBoolean("DeviceConfig_isActiveUserDevice")
    override fun isActivation() = KeyValueBoolean("DeviceConfig_isActivation")
    override fun isShowConfigTips() = KeyValueBoolean("DeviceConfig_isShowConfigTips")
    override fun isSkipADASOperate() = KeyValueBoolean("DeviceConfig_isSkipADASOperate")
}
