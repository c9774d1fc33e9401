/*
 * Describes a device icon entry that kotlinx.serialization can read and write. Every field has a
 * default, so a key missing from the input decodes to that default; equality, hashing and the text
 * form all cover the same five fields.
 */
package com.evtavo.baisc.db.entity

import kotlinx.serialization.Serializable

@Serializable
data class DeviceIconEntity(
    var snPrefix: String = "",
    var imgUrl: String = "",
    var snName: String = "",
    var isElm327: Int = 1,
    var isFrk: Int = 1
){
    /**
     * Two entries are equal only when all five fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceIconEntity) return false

        if (snPrefix != other.snPrefix) return false
        if (imgUrl != other.imgUrl) return false
        if (snName != other.snName) return false
        if (isElm327 != other.isElm327) return false
        if (isFrk != other.isFrk) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields together with multiplier 31. The fields are mutable, so changing one
        // changes the hash of an entry held as a map or set key.
        var result = snPrefix.hashCode()
        result = 31 * result + imgUrl.hashCode()
        result = 31 * result + snName.hashCode()
        result = 31 * result + isElm327
        result = 31 * result + isFrk
        return result
    }

    override fun toString(): String {
        return "DeviceIconEntity(snPrefix=$snPrefix, imgUrl=$imgUrl, snName=$snName, isElm327=$isElm327, isFrk=$isFrk)"
    }
}
