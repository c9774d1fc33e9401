/*
 * Fetches the adapter's device description by sending the displayDeviceDescription command through
 * repeatProtocols. Each attempt logs the first reply item, using a placeholder text when it is
 * null or empty. It then hands the item to processReceiveData with a parser that copies the value
 * into a shared Ref. After the attempts, the stored value, or null, goes to onResponse with succ
 * and errorCode.
 */
package com.belrelix.welderen.basic.elm327job

import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.basic.util.ELMLog
import com.tc.obd327.instruction.General
import kotlin.jvm.internal.Ref

abstract class DescJob : ELM327Job() {

    companion object {
        private fun storeResult(ref: Ref.ObjectRef<String?>,
            value: String?) {
            ref.element = value
        }
        private fun queryDeviceDescription(
            job: DescJob,
            parser: (String?) -> Unit,
            tag: Boolean
        ): Boolean {
            job.write(General.displayDeviceDescription)
            val response = job.getFirstItemValue(job.read())
            // The placeholder only changes the log line; the raw, possibly null, response still
            // goes to processReceiveData.
            val statusText = if (response.isNullOrEmpty()) "data is null" else response
            ELMLog.log("displayDeviceIdentifier = $statusText")
            return job.processReceiveData(response, tag, parser)
        }
    }

    override fun run() {
        val descriptionRef = Ref.ObjectRef<String?>()
        val parser: (String?) -> Unit = { value -> storeResult(descriptionRef, value) }
        repeatProtocols { tag -> queryDeviceDescription(this, parser, tag) }
        onResponse(descriptionRef.element, succ, errorCode)
    }

    abstract fun onResponse(result: String?, succ: Boolean, errorCode: String? = null)
}
