/*
 * Declares settings held only as String and Integer key-value holders. The six Integer ones are
 * the Count entries, and the rest, including openReset, openShop and resetIsFree, are held as
 * String.
 */
package com.evtavo.baisc.config

import com.kunminx.architecture.data.config.keyvalue.KeyValueInteger
import com.kunminx.architecture.data.config.keyvalue.KeyValueString

interface ScanPlusConfig {
    fun productModel(): KeyValueString
    fun type(): KeyValueString
    fun systemName(): KeyValueString
    fun softName(): KeyValueString
    fun modelAllCount(): KeyValueInteger
    fun modelCount(): KeyValueInteger
    fun systemCount(): KeyValueInteger
    fun openReset(): KeyValueString
    fun openShop(): KeyValueString
    fun resetAllCount(): KeyValueInteger
    fun resetCount(): KeyValueInteger
    fun allSysCar(): KeyValueString
    fun hideCar(): KeyValueString
    fun selectAllCount(): KeyValueInteger
    fun resetIsFree(): KeyValueString
}
