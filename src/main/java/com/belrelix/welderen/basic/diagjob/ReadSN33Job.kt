/*
 * Sends command 21 33, logs the reply in hex, and passes on a trimmed copy of it.
 */
package com.belrelix.welderen.basic.diagjob

import com.belrelix.welderen.basic.manager.DIAGJob
import com.belrelix.welderen.basic.util.ELMLog

/**
 * SN的数据读取 2133
 */

abstract class ReadSN33Job(
) : DIAGJob() {
    override fun run() {
        send(
            0x21, 0x33
        )
        val receiverBuffer = receive()
        ELMLog.log(
            "LetterSN data = " + if (receiverBuffer == null) null else bytesToHexString(
                receiverBuffer
            )
        )
        // Only a 14-byte reply counts. Its bytes 1 through 12 are passed on, and any other size
        // gives null.
        onResponse(receiverBuffer?.let { if(it.size == 14) it.copyOfRange(1,13) else null})
    }

}
