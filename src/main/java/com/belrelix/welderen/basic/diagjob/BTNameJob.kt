package com.belrelix.welderen.basic.diagjob

import com.belrelix.welderen.basic.manager.DIAGJob

/**
 * Setting a custom Bluetooth name, command 21 08
 */

abstract class BTNameJob(
) : DIAGJob() {
    override fun run() {
        send(
            0x21, 0x08, byteArrayOf(
            )
        )
        receive()
    }
}
