// Stand-in for Tencent MMKV: com.tencent:mmkv is served, but its native library does not load under Robolectric.
// Each MMKV instance is a SharedPreferences file of the same id; puts are written at once, as MMKV writes them.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) : SharedPreferences by prefs, SharedPreferences.Editor {
    private fun write(block: SharedPreferences.Editor.() -> Unit): MMKV {
        prefs.edit().apply(block).commit()
        return this
    }

    override fun putString(key: String?, value: String?) = write { putString(key, value) }
    override fun putStringSet(key: String?, values: MutableSet<String>?) = write { putStringSet(key, values) }
    override fun putInt(key: String?, value: Int) = write { putInt(key, value) }
    override fun putLong(key: String?, value: Long) = write { putLong(key, value) }
    override fun putFloat(key: String?, value: Float) = write { putFloat(key, value) }
    override fun putBoolean(key: String?, value: Boolean) = write { putBoolean(key, value) }
    override fun remove(key: String?) = write { remove(key) }
    override fun clear() = write { clear() }
    override fun commit() = true
    override fun apply() {}
    override fun edit(): SharedPreferences.Editor = this

    /** Copies every entry of the given preferences in; returns how many. */
    fun importFromSharedPreferences(preferences: SharedPreferences): Int {
        val all = preferences.all
        write {
            for ((k, v) in all) when (v) {
                is String -> putString(k, v)
                is Int -> putInt(k, v)
                is Long -> putLong(k, v)
                is Float -> putFloat(k, v)
                is Boolean -> putBoolean(k, v)
                is Set<*> -> putStringSet(k, v.map { it.toString() }.toMutableSet())
            }
        }
        return all.size
    }

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            return this.context!!.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default", Context.MODE_PRIVATE)

        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int): MMKV =
            MMKV(checkNotNull(context) { "MMKV.initialize was not called" }.getSharedPreferences(mmapID, mode))
    }
}
