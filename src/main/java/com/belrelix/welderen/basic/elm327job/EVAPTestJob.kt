/*
 * Starts an EVAP test with a mode 08 request. It picks the short 08 01 form on CAN protocols and a
 * form padded with five 00 bytes otherwise. The command goes through repeatProtocols with a repeat
 * count of 2, a 3000 timeout and protocol repeat turned off. checkEvapResponse, passed as the
 * callback, decides failure, and the final succ and errorCode go to onResponse.
 */
package com.belrelix.welderen.basic.elm327job

import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.basic.util.ELMLog
import obd.protocol.ObdProtocol

abstract class EVAPTestJob : ELM327Job() {

    companion object {
        /**
         * On CAN, any 22 anywhere in the reply means failure. Otherwise the third space-separated
         * token must be 00: a reply of 48 01 05 fails with OPERATE_ERR, while a reply with fewer
         * than three tokens never fails here.
         */
        private fun checkEvapResponse(isCanProtocol: Boolean, job: EVAPTestJob, data: String?) {
            if (isCanProtocol) {
                if (data!!.contains("22")) {
                    job.succ = false
                    job.errorCode = "OPERATE_ERR"
                }
            } else {
                val parts = data!!.split(" ")
                if (parts.size > 2 && parts[2] != "00") {
                    job.succ = false
                    job.errorCode = "OPERATE_ERR"
                }
            }
        }
        private fun sendEvapCommand(
            job: EVAPTestJob,
            command: String,
            invoker: (String?) -> Unit,
            tag: Boolean
        ): Boolean {
            job.write(command)
            val result = job.getFirstItemValue(job.read())
            ELMLog.log("EVAPTestJob data = $result")
            return job.processReceiveData(result, tag, invoker)
        }
    }

    override fun run() {
        // The protocol is checked once per run, so the command and the reply rule stay matched
        // across all attempts.
        val isCan = ObdProtocol.isCanProtocol()
        val command = if (isCan) "08 01" else "08 01 00 00 00 00 00"
        val invoker: (String?) -> Unit = { data -> checkEvapResponse(isCan, this, data) }
        repeatProtocols { tag -> sendEvapCommand(this, command, invoker, tag) }


        onResponse(succ, errorCode)
    }

    abstract fun onResponse(succ: Boolean, errorCode: String?)

    override fun getRepeatCount(): Int = 2

    override fun getTimeout(): Int = 3000

    override fun isRepeatProtocol(): Boolean = false
}
