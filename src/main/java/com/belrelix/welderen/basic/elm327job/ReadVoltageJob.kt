/*
 * Sends the voltage command and hands the first item of the read result to processReceiveData,
 * whose parser stores the reply in a shared holder. run then reports that stored value together
 * with succ and errorCode.
 */
package com.belrelix.welderen.basic.elm327job

import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.basic.util.ELMLog
import com.tc.obd327.instruction.Voltage
import kotlin.jvm.internal.Ref

abstract class ReadVoltageJob : ELM327Job() {

    override fun run() {
        val data = Ref.ObjectRef<String?>()
        val callback: (String?) -> Unit = { reply -> storeVoltage(data, reply) }
        repeatProtocols { lastAttempt -> runVoltageRequest(this, callback, lastAttempt) }
        onResponse(data.element, succ, errorCode)
    }

    companion object {
        private fun runVoltageRequest(job: ReadVoltageJob, function: (String?) -> Unit, lastAttempt: Boolean): Boolean {
            job.write(Voltage.readVoltage)
            // getFirstItemValue reduces the read result to a single string, and only that string
            // is processed.
            val voltageReply: String? = job.getFirstItemValue(job.read())
            ELMLog.log("displayDeviceIdentifier = " + if (!voltageReply.isNullOrEmpty()) voltageReply else "data is null")
            return job.processReceiveData(voltageReply, lastAttempt, function)
        }

        private fun storeVoltage(voltage: Ref.ObjectRef<String?>, reply: String?) {
            // Each call replaces the stored value, so the last reply passed to the parser is the
            // one reported.
            voltage.element = reply
        }
    }

    abstract fun onResponse(result: String?, succ: Boolean, errorCode: String? = null)
}
