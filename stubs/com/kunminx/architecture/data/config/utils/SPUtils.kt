// Stand-in for KunMinX KeyValueX (com.kunminx.architecture.data.config.utils), which no registry serves: the
// SharedPreferences file "spUtils", the one blankj SPUtils.getInstance() reads.
package com.kunminx.architecture.data.config.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

class SPUtils private constructor(private val sp: SharedPreferences) {
    fun put(key: String, value: String?) = sp.edit().putString(key, value).apply()

    companion object {
        @JvmStatic
        fun getInstance() = SPUtils(Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE))
    }
}
