/*
 * Maps each ConstantsConfig setting to a typed key-value entry. Each override builds a new
 * KeyValueBoolean, KeyValueInteger, KeyValueLong or KeyValueString wrapper on every call, and the
 * type chosen decides how the entry is read and written. The key string is the stored value's
 * lasting identity: renaming a method leaves the stored value alone, but editing a key string
 * leaves the value saved under the old key unread.
 */
package com.evtavo.baisc.config

import com.kunminx.architecture.data.config.keyvalue.KeyValueBoolean
import com.kunminx.architecture.data.config.keyvalue.KeyValueInteger
import com.kunminx.architecture.data.config.keyvalue.KeyValueLong
import com.kunminx.architecture.data.config.keyvalue.KeyValueString

/**
 * The implementation KeyValueProvider finds by the interface name plus "Impl". Each entry is
 * stored under "ConstantsConfig_" plus its name.
 */
class ConstantsConfigImpl : ConstantsConfig {
    /**
     * Under MMKVKeyValueTool an unset flag reads as false, so on a fresh install this is false
     * until something writes it.
     */
    override fun mIsFirstIn() = KeyValueBoolean("ConstantsConfig_mIsFirstIn")
    override fun isFactory() = KeyValueBoolean("ConstantsConfig_isFactory")
    /**
     * An unset Integer entry reads as 0, so 0 is the unit a fresh install sees.
     */
    override fun mUnitOfMeasure() = KeyValueInteger("ConstantsConfig_mUnitOfMeasure")
    override fun mIsScreenFloat() = KeyValueBoolean("ConstantsConfig_mIsScreenFloat")
    override fun mIsOneKeyDown() = KeyValueBoolean("ConstantsConfig_mIsOneKeyDown")
    override fun mIsImOpen() = KeyValueBoolean("ConstantsConfig_mIsImOpen")
    override fun mIsScreenShots() = KeyValueBoolean("ConstantsConfig_mIsScreenShots")
    override fun showScanTip() = KeyValueBoolean("ConstantsConfig_showScanTip")
    override fun showResetTip() = KeyValueBoolean("ConstantsConfig_showResetTip")
    override fun showHisotryTip() = KeyValueBoolean("ConstantsConfig_showHisotryTip")
    override fun showAutosearchTip() = KeyValueBoolean("ConstantsConfig_showAutosearchTip")
    override fun softDetailAdUrl() = KeyValueString("ConstantsConfig_softDetailAdUrl")
    override fun showSelfSelct() = KeyValueBoolean("ConstantsConfig_showSelfSelct")
    override fun languagePosition() = KeyValueInteger("ConstantsConfig_languagePosition")
    override fun isShowDownloadTip() = KeyValueBoolean("ConstantsConfig_isShowDownloadTip")
    override fun flashLightStatus() = KeyValueBoolean("ConstantsConfig_flashLightStatus")
    /**
     * A Long entry among the flags, so it reads 0L until written; the other Long entry,
     * showNetDiagTime, behaves the same.
     */
    override fun connectTime() = KeyValueLong("ConstantsConfig_connectTime")
    override fun isSerialListEmpty() = KeyValueBoolean("ConstantsConfig_isSerialListEmpty")
    override fun isRefreshScan() = KeyValueBoolean("ConstantsConfig_isRefreshScan")
    override fun showNetDiagTime() = KeyValueLong("ConstantsConfig_showNetDiagTime")
    override fun m4gAutoUpdate() = KeyValueBoolean("ConstantsConfig_m4gAutoUpdate")
    override fun showSplashScene() = KeyValueBoolean("ConstantsConfig_showSplashScene")
    override fun softDownloadNum() = KeyValueInteger("ConstantsConfig_softDownloadNum")
    override fun cacheIMData() = KeyValueString("ConstantsConfig_cacheIMData")
}
