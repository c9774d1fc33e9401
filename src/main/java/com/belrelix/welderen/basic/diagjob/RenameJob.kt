/*
 * Clears DiagnoseConstants.bleReconnect and then sends command 21 08. The command's data is the
 * default SN from CarIconUtils as bytes, framed by a 00 0D prefix and a single 00 suffix. The raw
 * reply is logged in hex and passed to onResponse.
 */
package com.belrelix.welderen.basic.diagjob

import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.welderen.basic.manager.DIAGJob
import com.belrelix.welderen.basic.util.ELMLog
import com.evtavo.baisc.utils.CarIconUtils

/**
 * Setting a custom Bluetooth name from the default SN, command 21 08
 */

abstract class RenameJob(
) : DIAGJob() {

    /**
     * Keeps only the low 8 bits of each char code, so 'A' (65) becomes 0x41 and codes above 255
     * wrap.
     */
    fun stringToAscii(str: String): ByteArray {
        val string = str.toCharArray()
        val int = ArrayList<Byte>(string.size)
        for (i in string) {
            val intToChar = i.code.toByte()
            int.add(intToChar)
        }
        return int.toByteArray()
    }

    /**
     * Builds a new array of prefix, then original, then suffix. For example, prefix 00 0D, a
     * 3-byte SN and suffix 00 give 6 bytes.
     */
    fun addDataToByteArray(original: ByteArray, prefix: ByteArray, suffix: ByteArray): ByteArray {
        val result = ByteArray(prefix.size + original.size + suffix.size)

        // Copy prefix
        System.arraycopy(prefix, 0, result, 0, prefix.size)
        // Copy original
        System.arraycopy(original, 0, result, prefix.size, original.size)
        // Copy suffix
        System.arraycopy(suffix, 0, result, prefix.size + original.size, suffix.size)
        return result
    }

    override fun run() {
        // 关闭蓝牙重连
        DiagnoseConstants.bleReconnect = false
        send(
            0x21,  0x08,
            addDataToByteArray(stringToAscii(CarIconUtils.getInstance().getDefaultSn()),byteArrayOf(0x00,0x0d),byteArrayOf(0x00))
        )
        val receiverBuffer = receive()
        ELMLog.log(
            "Reset data = " + if (receiverBuffer == null) null else bytesToHexString(
                receiverBuffer
            )
        )

        onResponse(receiverBuffer)
    }
}
