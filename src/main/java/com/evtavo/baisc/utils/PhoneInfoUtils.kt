/*
 * Reports "64" when the device's 64-bit ABI list contains arm64-v8a, and "32" otherwise.
 */
package com.evtavo.baisc.utils

import android.os.Build

object PhoneInfoUtils {
    /**判断abi架构是32位还是64位*/
    fun getAppBit(): String {
        var supportedAbis = ""
        val ABIS: Array<String>? = Build.SUPPORTED_64_BIT_ABIS
        /**统计arm64-v8a架构数量*/
        var temp64Bit = 0
        /**计算64位的架构*/
        if (ABIS != null && ABIS.isNotEmpty()) {
            for (i in ABIS.indices) {
                // Only arm64-v8a is matched, so a device listing only x86_64 reports "32".
                if ("arm64-v8a" == ABIS[i]) {
                    temp64Bit += 1
                }
            }
        }
        supportedAbis = if (temp64Bit > 0) {
            "64"
        } else {
            "32"
        }
        return supportedAbis
    }
}
