/*
 * Asks the adapter which protocol it is using. A 01 00 request is sent first and its reply is read
 * and discarded, then AT DPN is sent through repeatProtocols. The value handed to the storeResult
 * callback lands in a shared Ref. After the attempts end, only its last character goes to
 * onResponse with succ and errorCode.
 */
package com.belrelix.welderen.basic.elm327job

import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.basic.util.ELMLog
import kotlin.jvm.internal.Ref

abstract class DPNJob : ELM327Job() {

    companion object {
        private fun storeResult(ref: Ref.ObjectRef<String?>, value: String?) {
            ref.element = value
        }
        private fun queryDpnProtocol(job: DPNJob,
            ref: Ref.ObjectRef<String?>, tag: Boolean): Boolean {
            job.write("AT DPN")
            val mode = job.getFirstItemValue(job.read())
            ELMLog.log("DPNJob AT DPN result = $mode")
            return job.processReceiveData(mode, tag) { value -> storeResult(ref, value) }
        }
    }

    override fun run() {
        // The Ref lets the callback lambda store a value that run reads after repeatProtocols
        // returns; it stays null if nothing is stored.
        val ref = Ref.ObjectRef<String?>()
        write("01 00 1")
        read()

        repeatProtocols { tag -> queryDpnProtocol(this, ref, tag) }
        val finalValue = ref.element
        // The protocol number is the last character of the AT DPN reply
        val trimmed = if (finalValue.isNullOrEmpty()) null else finalValue.last().toString()
        onResponse(trimmed, succ, errorCode)


    }

    abstract fun onResponse(result: String? = null, succ: Boolean, errorCode: String? = null)
}
