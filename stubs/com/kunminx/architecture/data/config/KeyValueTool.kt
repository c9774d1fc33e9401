// Stand-in for KunMinX KeyValueX (com.kunminx.architecture.data.config), which no registry serves: the store the
// key-value holders read and write.
package com.kunminx.architecture.data.config

interface KeyValueTool {
    fun putString(key: String, value: String?)
    fun getString(key: String): String?
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String): Boolean
    fun putInteger(key: String, value: Int)
    fun getInteger(key: String): Int
    fun putLong(key: String, value: Long)
    fun getLong(key: String): Long
}
