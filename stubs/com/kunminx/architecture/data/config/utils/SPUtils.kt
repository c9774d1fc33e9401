// Stand-in for KunMinX KeyValueX (com.kunminx.architecture.data.config.utils), which no registry serves: the
// SharedPreferences file "spUtils", the one blankj SPUtils.getInstance() reads.
package com.kunminx.architecture.data.config.utils

// Written through blankj's SPUtils: the SharedPreferences object it keeps is the one its readers see (on a phone the
// process has one object a file; a second one opened here, after Robolectric dropped its cache between two tests, did not).
class SPUtils private constructor() {
    fun put(key: String, value: String?) = com.blankj.utilcode.util.SPUtils.getInstance().put(key, value)

    companion object {
        @JvmStatic
        fun getInstance() = SPUtils()
    }
}
