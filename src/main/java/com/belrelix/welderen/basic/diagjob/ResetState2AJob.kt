/*
 * Sends command 25 2A and logs the reply. The reply reaches onResponse(model) as hex text, or as
 * an empty string when nothing arrived.
 */
package com.belrelix.welderen.basic.diagjob

import com.belrelix.welderen.basic.manager.DIAGJob
import com.belrelix.welderen.basic.util.ELMLog

abstract class ResetState2AJob(
) : DIAGJob() {

    override fun run() {
        send(
            0x25, 0x2a
        )
        val receiverBuffer = receive()
        ELMLog.log(
            "252a data = " + if (receiverBuffer == null) null else bytesToHexString(
                receiverBuffer
            )
        )
        onResponse(if (receiverBuffer == null) "" else bytesToHexString(receiverBuffer))
    }

    abstract fun onResponse(model: String)
}
