package com.evtavo.baisc.config

import com.kunminx.architecture.data.config.KeyValueTool
import com.tencent.mmkv.MMKV

/**
 * Backs every KeyValue config with the default MMKV store. Unset strings read as "", unset
 * numbers as 0 and unset flags as false.
 */
class MMKVKeyValueTool : KeyValueTool {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    override fun putString(key: String, value: String?) {
        mmkv.putString(key, value)
    }

    override fun getString(key: String): String? = mmkv.getString(key, "")

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.putBoolean(key, value)
    }

    override fun getBoolean(key: String): Boolean = mmkv.getBoolean(key, false)

    override fun putInteger(key: String, value: Int) {
        mmkv.putInt(key, value)
    }

    override fun getInteger(key: String): Int = mmkv.getInt(key, 0)

    override fun putLong(key: String, value: Long) {
        mmkv.putLong(key, value)
    }

    override fun getLong(key: String): Long = mmkv.getLong(key, 0L)
}
