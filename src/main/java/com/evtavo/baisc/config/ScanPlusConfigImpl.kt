/*
 * Maps each ScanPlusConfig setting to a key-value entry, either an Integer counter or a String,
 * building a new wrapper on every call. Changing a key string leaves the value stored under the
 * old key unread.
 */
package com.evtavo.baisc.config

import com.kunminx.architecture.data.config.keyvalue.KeyValueInteger
import com.kunminx.architecture.data.config.keyvalue.KeyValueString

/**
 * The implementation KeyValueProvider finds by the interface name plus "Impl". Each entry is
 * stored under "ScanPlusConfig_" plus its name.
 */
class ScanPlusConfigImpl : ScanPlusConfig {
    override fun productModel() = KeyValueString("ScanPlusConfig_productModel")
    override fun type() = KeyValueString("ScanPlusConfig_type")
    override fun systemName() = KeyValueString("ScanPlusConfig_systemName")
    override fun softName() = KeyValueString("ScanPlusConfig_softName")
    /**
     * The counters read 0 until written.
     */
    override fun modelAllCount() = KeyValueInteger("ScanPlusConfig_modelAllCount")
    override fun modelCount() = KeyValueInteger("ScanPlusConfig_modelCount")
    override fun systemCount() = KeyValueInteger("ScanPlusConfig_systemCount")
    /**
     * openReset, openShop and resetIsFree are stored as strings, not Boolean flags, so code
     * reading them compares text and an unset one reads as "".
     */
    override fun openReset() = KeyValueString("ScanPlusConfig_openReset")
    override fun openShop() = KeyValueString("ScanPlusConfig_openShop")
    override fun resetAllCount() = KeyValueInteger("ScanPlusConfig_resetAllCount")
    override fun resetCount() = KeyValueInteger("ScanPlusConfig_resetCount")
    override fun allSysCar() = KeyValueString("ScanPlusConfig_allSysCar")
    override fun hideCar() = KeyValueString("ScanPlusConfig_hideCar")
    override fun selectAllCount() = KeyValueInteger("ScanPlusConfig_selectAllCount")
    override fun resetIsFree() = KeyValueString("ScanPlusConfig_resetIsFree")
}
