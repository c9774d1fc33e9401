/*
 * Decodes a string by XOR-ing each character with a repeating key taken from the input's last 256
 * characters.
 */
package com.evtavo.baisc.utils

object OptionDecodeUtils {

    private fun xorString(str: String, key: String): String {
        val xorResult = StringBuilder()
        for (i in str.indices) {
            val xorChar = (str[i].code xor key[i % key.length].code).toChar()
            xorResult.append(xorChar)
        }
        return xorResult.toString()
    }

    fun getVinSystemConfigPo(str: String): String {
        // Input shorter than 256 characters throws StringIndexOutOfBoundsException, and input of
        // exactly 256 characters gives an empty string.
        val xorKey = str.substring(str.length - 256)
        val xorValue = str.substring(0, str.length - 256)
        return xorString(xorValue, xorKey)
    }

}
