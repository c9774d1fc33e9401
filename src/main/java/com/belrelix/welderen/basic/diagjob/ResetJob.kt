/*
 * Sends command 25 05 with no data bytes, reads one reply, and logs it in hex. The raw reply,
 * possibly null, is passed to onResponse.
 */
package com.belrelix.welderen.basic.diagjob

import com.belrelix.welderen.basic.manager.DIAGJob
import com.belrelix.welderen.basic.util.ELMLog

/**
 * 重置诊断盒 2505
 */

abstract class ResetJob(
) : DIAGJob() {
    override fun run() {
        send(
            0x25, 0x05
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
