/*
 * Reads the VIN. It sends a service 01 request and drops the reply, then sends 09 02. The hex
 * bytes of the first reply item become a 17-character string. onResponse receives that string, or
 * null with success false on any failure.
 */
package com.belrelix.welderen.basic.elm327job

import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.basic.util.ELMLog
import obd.protocol.ObdProtocol

/**
 * VIN码
 */
abstract class VINJob : ELM327Job() {
    override fun run() {
        var vinResult: String? = null
        write("01 00 1")
        read()
        write("09 02")
        // Counts the characters still needed. It lives outside the callback, so the count carries
        // over if the callback runs more than once.
        var dataLen = 17
        val vinBuffer = StringBuffer()
        val data = getFirstItemValue(read())
        if (data != null) {
            // These tokens are skipped at the start of each response: three on CAN protocols and
            // two on others.
            var startIndex = if (ObdProtocol.isCanProtocol()) 3 else 2
            ELMLog.log("VINJob data = $data startIndex = $startIndex")
            // The response is a list of hex bytes; leading "00" bytes are skipped
            processReceiveData(data, true) { response ->
                val list = response!!.split(" ")
                var start = false
                for (i in startIndex..<list.size) {
                    if (!start && list[i] != "00") {
                        start = true
                    }
                    if (start) {
                        var asciiCode = list[i].trim().toInt(16)
                        //字母或数字
                        if (asciiCode in 48..57 || asciiCode in 65..90 || asciiCode in 97..122) {
                            vinBuffer.append(asciiCode.toChar())
                        } else {
                            // A byte that is not a letter or digit becomes '0', so it still counts
                            // toward the 17.
                            vinBuffer.append('0')
                        }
                        if (--dataLen <= 0) {
                            vinResult = vinBuffer.toString()
                            break
                        }
                    }
                }
            }

            if (!succ) {
                onResponse(null, false, errorCode)
                return
            }
        }

        // A reply with fewer than 17 usable bytes, or no data while succ is still set, is reported
        // as RESPONSE_ERR.
        if (succ && (vinResult == null || vinResult!!.length != 17)) {
            succ = false
            errorCode = "RESPONSE_ERR"
            vinResult = null
        }
        ELMLog.log("VINJob vin = $vinResult")
        onResponse(vinResult, succ, errorCode)
    }

    abstract fun onResponse(data: String?, success: Boolean, errorCode: String? = null)
}
