/*
 * Sends the clear-codes request 04 through repeatProtocols, then reports the job's shared succ and
 * errorCode fields to onResponse. Each first reply item goes to processReceiveData together with a
 * callback. That callback, validateResponse, marks the job failed with OPERATE_ERR when the reply
 * does not start with 44.
 */
package com.belrelix.welderen.basic.elm327job

import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.basic.util.ELMLog

abstract class ClsCodeJob : ELM327Job() {

    companion object {
        private fun validateResponse(job: ClsCodeJob, reply: String?) {
            // A successful clear reply starts with 44
            if (!reply!!.startsWith("44")) {
                job.succ = false
                job.errorCode = "OPERATE_ERR"
            }
        }
        private fun sendClearCodes(job: ClsCodeJob,
            invoker: (String?) -> Unit,
            useAb: Boolean
        ): Boolean {
            job.write("04")
            val data = job.getFirstItemValue(job.read())
            ELMLog.log("ClsCodeJob result = $data")
            return job.processReceiveData(data, useAb, invoker)
        }
    }

    override fun run() {
        val invoker: (String?) -> Unit = { reply -> validateResponse(this, reply) }
        repeatProtocols { useAb -> sendClearCodes(this, invoker, useAb) }
        // succ and errorCode are read only after repeatProtocols returns, so they hold the state
        // left once every attempt has ended.
        onResponse(succ, errorCode)
    }
    abstract fun onResponse(succ: Boolean, errorCode: String?)
}
