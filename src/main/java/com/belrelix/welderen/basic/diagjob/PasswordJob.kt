/*
 * Sends command 21 10 with an empty data field and reads one reply. It logs the reply in hex and
 * passes it, possibly null, to onResponse unchanged.
 */
package com.belrelix.welderen.basic.diagjob

import com.belrelix.welderen.basic.manager.DIAGJob
import com.belrelix.welderen.basic.util.ELMLog

abstract class PasswordJob(
) : DIAGJob() {
    override fun run() {
        send(
            0x21, 0x10, byteArrayOf()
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
