/*
 * Captures a PID job, an IntRef counter, two flags and a PID entry, then passes each incoming
 * String to PidDataJob.parsePidResponse with them.
 */
package app.callback2

import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.elm327.bean.PIDW

import kotlin.jvm.internal.Ref

class PidDataCallback(
    val job: PidDataJob,
    val countRef: Ref.IntRef,
    val checkFlag: Boolean,
    val sendFlag: Boolean,
    val pidInfo: PIDW,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val pid = pidInfo
        val s = value as String
        return PidDataJob.parsePidResponse(job, countRef, checkFlag, sendFlag, pid, s)
    }
}
