/*
 * Wraps the default BLE API in a BaseCmd, checks the connection on the printer executor, and
 * starts a reader-executor loop that keeps reading 200 bytes at a time. The volatile reading flag
 * is shared with the reader thread, and onDestroy clears it so the loop stops after its current
 * read.
 */
package com.evtavo.batterytest.battery.api

import android.app.Activity
import android.os.Bundle
import com.evtavo.baselib.battery.api.TCBleAPI
import com.evtavo.baselib.battery.api.TCExecutors
import com.evtavo.baselib.battery.api.TCInterfaceAPI
import com.evtavo.baselib.battery.cmd.BaseCmd
import java.nio.ByteBuffer

class BatteryTestActivity : Activity() {
    private var baseCmd: BaseCmd? = null
    private var jxBleAPI: TCBleAPI? = null
    @Volatile
    private var reading = false

    private fun startRead() {
        // Reads from the device on the reader executor until the activity is destroyed
        val TODO = Runnable {
            val c = 200
            val rb = ByteBuffer.allocate(c)
            while (reading) {
                // The same backing array is returned every pass, so each read overwrites the
                // previous bytes.
                val rbb = rb.array()
                baseCmd!!.getmAPI().readBuffer(rbb, 0, c, 0)
            }
        }
        // The flag is raised before the task is submitted, so the loop cannot see false and exit
        // at once.
        reading = true
        TCExecutors.reader().execute(TODO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = TCBleAPI.getDefault(this)
        jxBleAPI = api
        // The reader loop dereferences baseCmd, so it must be assigned before startRead runs.
        baseCmd = BaseCmd(api)


        TCExecutors.printer().execute(object : Runnable {
            private var tcInterfaceAPI: TCInterfaceAPI? = null

            override fun run() {
                baseCmd!!.checkConnState()
                tcInterfaceAPI = baseCmd!!.getmAPI()
            }
        })
        startRead()
    }

    override fun onDestroy() {
        reading = false
        super.onDestroy()
    }


}
