/*
 * Reads and writes a persisted boolean flag about the serial list through a ConstantsConfig
 * obtained once from KeyValueProvider.
 */
package com.evtavo.baisc.utils

import com.kunminx.architecture.data.config.keyvalue.KeyValueBoolean
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.config.ConstantsConfig

object ConstantUtil {

    private var mConstantsConfig: ConstantsConfig = KeyValueProvider.get(ConstantsConfig::class.java) as ConstantsConfig

    fun getIsSerialListEmpty(): Boolean {
        val isSerialListEmpty: KeyValueBoolean? = mConstantsConfig.isSerialListEmpty()
        // Throws NullPointerException if the config returns no KeyValueBoolean, whereas the setter
        // silently skips that case.
        return isSerialListEmpty?.get()!!
    }
    fun setSerialListIsEmpty(isEmpty: Boolean) {
        if (null != mConstantsConfig) {
            val isSerialListEmpty: KeyValueBoolean? = mConstantsConfig.isSerialListEmpty()
            if (null != isSerialListEmpty) {
                isSerialListEmpty.set(isEmpty)
            }
        }
    }
}
