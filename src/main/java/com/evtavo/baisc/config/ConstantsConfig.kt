/*
 * Declares the app's typed settings, where each method hands back a kunminx key-value holder of
 * Boolean, Integer, Long or String type. Callers read and write each value through that holder,
 * and implementations supply the holders.
 */
package com.evtavo.baisc.config

import com.kunminx.architecture.data.config.keyvalue.KeyValueBoolean
import com.kunminx.architecture.data.config.keyvalue.KeyValueInteger
import com.kunminx.architecture.data.config.keyvalue.KeyValueLong
import com.kunminx.architecture.data.config.keyvalue.KeyValueString

/**
 * Most entries are Boolean flags; mUnitOfMeasure, languagePosition and softDownloadNum are
 * Integer, connectTime and showNetDiagTime are Long, and softDetailAdUrl and cacheIMData are
 * String.
 */
interface ConstantsConfig {
    fun mIsFirstIn(): KeyValueBoolean
    fun isFactory(): KeyValueBoolean
    fun mUnitOfMeasure(): KeyValueInteger
    fun mIsScreenFloat(): KeyValueBoolean
    fun mIsOneKeyDown(): KeyValueBoolean
    fun mIsImOpen(): KeyValueBoolean
    fun mIsScreenShots(): KeyValueBoolean
    fun showScanTip(): KeyValueBoolean
    fun showResetTip(): KeyValueBoolean
    fun showHisotryTip(): KeyValueBoolean
    fun showAutosearchTip(): KeyValueBoolean
    fun softDetailAdUrl(): KeyValueString
    fun showSelfSelct(): KeyValueBoolean
    fun languagePosition(): KeyValueInteger
    fun isShowDownloadTip(): KeyValueBoolean
    fun flashLightStatus(): KeyValueBoolean
    fun connectTime(): KeyValueLong
    fun isSerialListEmpty(): KeyValueBoolean
    fun isRefreshScan(): KeyValueBoolean
    fun showNetDiagTime(): KeyValueLong
    fun m4gAutoUpdate(): KeyValueBoolean
    fun showSplashScene(): KeyValueBoolean
    fun softDownloadNum(): KeyValueInteger
    fun cacheIMData(): KeyValueString
}
