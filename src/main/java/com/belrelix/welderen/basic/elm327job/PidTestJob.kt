/*
 * Probes which PIDs of a mode are supported by requesting every 32nd PID and spreading the bits of
 * its four-byte reply over the PIDs that follow it. run returns success at once when the first PID
 * is already marked init. Otherwise it walks the support PIDs until one is unflagged or a
 * connection-level error appears. runTestPid sends each request and passes every ECU reply to
 * processReceiveData with parseTestResponse as parser. parseTestResponse ORs the bits into each
 * PID's support flag, so answers from several ECUs combine, and on success every PID is marked
 * init before onResponse reports the outcome.
 */
package com.belrelix.welderen.basic.elm327job

import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.basic.util.ELMLog
import com.belrelix.welderen.elm327.bean.PID
import kotlin.jvm.internal.Ref
import obd.protocol.ObdProtocol

abstract class PidTestJob(
    private val obdMode: String,
    private val pids: List<PID>,
    private val mid: String? = null
) : ELM327Job() {

    override fun run() {
        // pids must be non-empty; get(0) throws on an empty list.
        if (pids.get(0).init) {
            succ = true
            errorCode = null
            onResponse(true)
            return
        }
        val data = Ref.ObjectRef<MutableList<String>>()
        // Shared four-byte buffer reused for every reply; parseTestResponse overwrites all four
        // entries each time.
        data.element = mutableListOf("00", "00", "00", "00")

        // Index of the first data byte after the echoed mode, pid and optional mid
        val ref = Ref.IntRef()
        // Non-CAN mode 06 always uses 3, with or without a mid.
        ref.element = if (mid.isNullOrEmpty()) 2 else 3
        if (!ObdProtocol.isCanProtocol() && obdMode == "06") ref.element =
            3
        // Every 32nd pid reports which of the following pids are supported
        for (pidIndex in 0 until pids.size step 32) {
            // List indexes 32, 64 and so on are requested only if an earlier reply flagged them;
            // index 0 is always requested.
            if (pidIndex != 0 && !pids.get(pidIndex).support) break
            val storePidData: (String?) -> Unit = { line -> parseTestResponse(ref, this, pidIndex, data, line) }
            // lastAttempt is forwarded unchanged to processReceiveData for each reply.
            repeatProtocols { lastAttempt -> runTestPid(this@PidTestJob, pidIndex, storePidData, ref, lastAttempt) }
            if (errorCode == "STOPPED" || errorCode == "UNABLE TO CONNECT" || errorCode == "BT_CONNECTED_ERR" || errorCode == "TRANSPARENT_MODE_ERR") break
        }
        // init is set only on success, so a later run skips probing through the check on the first
        // pid.
        if (succ) for (pid in pids) pid.init = true
        onResponse(succ, errorCode)
    }

    companion object {
        private fun runTestPid(
            job: PidTestJob,
            pidIndex: Int,
            function: (String?) -> Unit,
            selMode: Ref.IntRef,
            lastAttempt: Boolean
        ): Boolean {
            // For example, mode "01" with pid "00" gives "01 00", and with a mid set the mid
            // follows after a space.
            val modePid = buildString {
                append(job.obdMode).append(" ").append(job.pids.get(pidIndex).pid)
                if (!job.mid.isNullOrEmpty()) append(" " + job.mid)
            }
            job.write(modePid)
            val receiveDataMap = job.read()
            if (!receiveDataMap.isNullOrEmpty()) {
                var processReceiveData = false
                for (md in receiveDataMap) {
                    val lineResult =
                        job.processReceiveData(md.data, lastAttempt, function)
                    ELMLog.log(
                        "PidTestJob data = " + md.data + " mode = " + job.obdMode + " pid = " +
                            job.pids.get(pidIndex).pid + " mid = " + job.mid + " state = " + lineResult + " errorCode = " + job.errorCode
                    )
                    // An unsupported answer is treated as a response with no supported pids
                    processReceiveData =
                        if (job.errorCode == "NOT_SUPPORT" || job.errorCode == "NO DATA" && lastAttempt) {
                            // && binds tighter than ||, so NOT_SUPPORT is replaced on any attempt
                            // but NO DATA only on the last. The zero line matches the header
                            // length: with 3 the data bytes sit at tokens 3 to 6 of 7, with 2 at
                            // tokens 2 to 5 of 6.
                            job.processReceiveData(
                                if (selMode.element == 3) "40 00 00 00 00 00 00" else "40 00 00 00 00 00",
                                true,
                                function
                            )
                        } else lineResult
                    // A failed reply, even after substitution, stops reading further ECU replies.
                    if (!job.succ) break
                }
                return processReceiveData
            }
            return job.processReceiveData(null, lastAttempt)
        }

        private fun parseTestResponse(
            selMode: Ref.IntRef,
            job: PidTestJob,
            pidIndex: Int,
            data: Ref.ObjectRef<MutableList<String>>,
            line: String?
        ) {
            val split = line!!.split(" ")
            // pidLen is the index of the first data byte; for pid "00" with a header length of 2
            // it is 1 + 2 - 1 = 2.
            val pidLen = job.pids.get(pidIndex).pid.length / 2 + selMode.element - 1
            for (i in data.element!!.indices) {
                // Bytes missing from a short reply become "00", so they flag nothing.
                data.element!![i] =
                    if (i + pidLen < split.size) split.get(i + pidLen).trim() else "00"
            }
            // Each bit, most significant first, flags support for one of the following pids
            var bitIndex = pidIndex + 1
            for (b in data.element!!) {
                if (bitIndex >= job.pids.size) break
                // For example, with pidIndex 0 the byte "BE" (1011 1110) sets support on pids 1,
                // 3, 4, 5, 6 and 7 and leaves 2 and 8 as they were, since support only turns from
                // false to true.
                val value = b.toInt(16)
                for (bit in 7 downTo 0) {
                    val supported = ((value shr bit) and 1) == 1
                    job.pids.get(bitIndex).support = job.pids.get(bitIndex).support || supported
                    // Stops at the end of the list, so a short pid list ignores the remaining
                    // bits.
                    if (++bitIndex >= job.pids.size) break
                }
            }
        }
    }

    abstract fun onResponse(succ: Boolean, errorCode: String? = null)

}
