/*
 * Sends command 21 14 and reports the first two hex characters of the reply through
 * onResponse(model). When no reply arrives, it reports an empty string instead.
 */
package com.belrelix.welderen.basic.diagjob

import com.belrelix.welderen.basic.manager.DIAGJob
import com.belrelix.welderen.basic.util.ELMLog

/**
 * 2114
 */

abstract class ReadState14Job(
) : DIAGJob() {

    abstract fun onResponse(model: String)

    override fun run() {
        send(
            0x21, 0x14
        )
        val receiverBuffer = receive()
        ELMLog.log(
            "2114 data = " + if (receiverBuffer == null) null else bytesToHexString(
                receiverBuffer
            )
        )

        receiverBuffer?.let {
            val response = bytesToHexString(receiverBuffer).substring(0,2)
            onResponse(response)
            // This return keeps onResponse("") from also firing after a reply was reported.
            return
        }
        onResponse("")

    }
}
