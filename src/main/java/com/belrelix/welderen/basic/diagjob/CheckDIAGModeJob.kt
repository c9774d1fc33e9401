/*
 * Sends command 21 09 with a single 0x00 data byte, reads one reply, and logs it in hex.
 */
package com.belrelix.welderen.basic.diagjob

import com.belrelix.welderen.basic.manager.DIAGJob
import com.belrelix.welderen.basic.util.ELMLog

/**
 * 判断当前诊断模式 2109
 */

abstract class CheckDIAGModeJob(
) : DIAGJob() {
    override fun run() {
        send(
          0x21, 0x09, byteArrayOf(0x00
          )
        )
        val receiverBuffer = receive(null, true)
        
        
        ELMLog.log(
            "CheckDIAGMode data = " + if (receiverBuffer == null) null else bytesToHexString(
                receiverBuffer
            )
        )

        // The raw reply goes on unchanged, and it is null when nothing arrived.
        onResponse(receiverBuffer)
    }
}
