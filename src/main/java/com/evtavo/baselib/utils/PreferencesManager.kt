/*
 * Keeps every value in one private SharedPreferences file: put picks the typed setter from the
 * value's runtime type, and get returns whatever is stored as text, so true reads back as "true".
 * One instance is built from the application context on the first getInstance call.
 */
package com.evtavo.baselib.utils

import android.content.Context
import android.content.SharedPreferences

/** The battery tester's key/value store (report URLs, report language, first-connection flag). */
class PreferencesManager private constructor(context: Context) {
    private val sp: SharedPreferences = context.getSharedPreferences("battery_preferences", Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        // Any other type, such as a Double 1.5, is saved as its toString text "1.5".
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            // A null value deletes the key, so a later get returns null.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun get(key: String): String? = sp.all[key]?.toString()

    companion object {
        private var instance: PreferencesManager? = null

        @JvmStatic
        fun getInstance(context: Context): PreferencesManager =
            instance ?: PreferencesManager(context.applicationContext).also { instance = it }
    }
}
