/*
 * Holds a program's support flag and server-reported times, decoded by kotlinx.serialization from
 * its private fields, whose names are also the JSON keys. Callers reach the values only through
 * the paired get and set methods. Every field has a default, so a key missing from the payload
 * leaves zero or null instead of failing decoding.
 */
package com.evtavo.baisc.api.user.bean

import kotlinx.serialization.Serializable

@Serializable
class ProgramOnlineBean{
    private var is_support = 0
    private var end_time = 0L
    private var server_time = 0L
    private var hd_time = 0L
    private var chengyong_car_time = 0L
    private var is_down_use : String? = null
    /**
     * Unlike the other keys, this one is matched in camelCase, exactly as written.
     */
    private var renewHeavySign = 0

    fun getIsSupport(): Int = is_support

    fun setIsSupport(is_support: Int) {
        this.is_support = is_support
    }

    fun getEndTime(): Long = end_time

    fun setEndTime(end_time: Long) {
        this.end_time = end_time
    }

    fun getServerTime(): Long = server_time

    fun setServerTime(server_time: Long) {
        this.server_time = server_time
    }

    fun getHdTime(): Long = hd_time

    fun setHdTime(hd_time: Long) {
        this.hd_time = hd_time
    }

    fun getChengYongTime(): Long = chengyong_car_time

    fun setChengYongTime(time: Long) {
        chengyong_car_time = time
    }

    // A missing value is reported as "1".
    fun getIsDownUse(): String? {
        if (is_down_use == null){
            return "1"
        }
        return is_down_use
    }

    fun setIsDownUse(is_down_use: String?) {
        this.is_down_use = is_down_use
    }

    fun getRenewHeavySign(): Int = renewHeavySign

    fun setRenewHeavySign(renewHeavySign: Int) {
        this.renewHeavySign = renewHeavySign
    }

    /**
     * The raw is_down_use is printed here, so this can show null where getIsDownUse returns "1".
     */
    override fun toString(): String {
        return "ProgramOnlineBean(is_support=$is_support, end_time=$end_time, server_time=$server_time, " +
            "hd_time=$hd_time, chengyong_car_time=$chengyong_car_time, is_down_use=$is_down_use, " +
            "renewHeavySign=$renewHeavySign)"
    }
}
