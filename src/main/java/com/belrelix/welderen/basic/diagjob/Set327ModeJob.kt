/*
 * isCdl must be set before run(), since it chooses which command is sent. The single reply,
 * possibly null, is logged in hex with no label and passed to onResponse unchanged.
 */
package com.belrelix.welderen.basic.diagjob

import com.belrelix.welderen.basic.manager.DIAGJob
import com.belrelix.welderen.basic.util.ELMLog

/**
 * 设置327模式, cdl 时发送 2109 08, 否则发送 2129 00
 */

abstract class Set327ModeJob(
) : DIAGJob() {
    /**
     * Defaults to false, so the 21 29 00 form is sent unless a caller sets it.
     */
    var isCdl = false
    override fun run() {

        if (isCdl) {
            send(
                0x21, 0x09, byteArrayOf(0x08
                )
            )
        } else {
            send(
                0x21, 0x29, byteArrayOf(0x00
                )
            )
        }
          val receiverBuffer = receive()
        ELMLog.log(
            "" + if (receiverBuffer == null) null else bytesToHexString(
                receiverBuffer
            )
        )

        onResponse(receiverBuffer)
    }
}
