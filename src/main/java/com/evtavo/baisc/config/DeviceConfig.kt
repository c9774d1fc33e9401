/*
 * Declares device settings as key-value holders: sn, key, appId and appname are String holders,
 * and the other six are Boolean holders.
 */
package com.evtavo.baisc.config

import com.kunminx.architecture.data.config.keyvalue.KeyValueBoolean
import com.kunminx.architecture.data.config.keyvalue.KeyValueString

interface DeviceConfig {
    //设备码
    fun sn(): KeyValueString
    fun isLogin(): KeyValueBoolean
    fun key(): KeyValueString
    fun appId(): KeyValueString
    fun appname(): KeyValueString
    fun isBind(): KeyValueBoolean
    fun isActiveUserDevice(): KeyValueBoolean
    fun isActivation(): KeyValueBoolean
    fun isShowConfigTips(): KeyValueBoolean
    fun isSkipADASOperate(): KeyValueBoolean
}
