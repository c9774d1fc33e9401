/*
 * Sends command 21 27 and accepts only an 18-byte reply. The first 17 bytes, with every byte that
 * is not an ASCII letter or digit replaced by '0', go to onResponse. A null reply, or one of any
 * other size, gives onResponse(null).
 */
package com.belrelix.welderen.basic.diagjob

import com.belrelix.welderen.basic.manager.DIAGJob
import com.belrelix.welderen.basic.util.ELMLog

/**
 * Reads the VIN, command 2127
 */
abstract class ReadVINJob(
) : DIAGJob() {
    override fun run() {
        send(
            0x21, 0x27
        )
        val receiverBuffer = receive()
        ELMLog.log(
            "ReadVIN data = " + if (receiverBuffer == null) null else bytesToHexString(
                receiverBuffer
            )
        )

        if (receiverBuffer == null) {
            onResponse(null)
            return
        }

        if( receiverBuffer.size != 18) {
            onResponse(null)
            return
        }
        // The 18th byte is dropped; 17 bytes is the standard VIN length.
        val realTimeTemperature = receiverBuffer.copyOfRange(0,17)
        for(i in 0 until realTimeTemperature.size) {
           var b = realTimeTemperature[i]
           // 非字母数字的字符替换为 '0'
           if( (b <= '9'.code && b >= '0'.code) || (b <= 'Z'.code && b >= 'A'.code)|| (b <= 'z'.code && b >= 'a'.code)) {

           }else {
               b = '0'.code.toByte()
           }
            // copyOfRange made a new array, so receiverBuffer itself stays unchanged.
            realTimeTemperature[i] = b
        }
        onResponse(realTimeTemperature)
    }

}
