/*
 * Requests each selected PID, or every PID when selectAll is set, in one OBD mode, and feeds the
 * returned bytes to a resolver chosen by mode. post copies the constructor's list into mPidws
 * before queueing, and run walks that copy, sending one request per PID through repeatProtocols.
 * processPidItem writes the mode, pid and mid command, reads the replies for each ECU and passes
 * every reply to processReceiveData with parsePidResponse as the line parser. parsePidResponse
 * skips the echoed header bytes and turns the remaining hex tokens into integers. The loop ends
 * early when errorCode shows a stopped or failed connection.
 */
package com.belrelix.welderen.basic.elm327job

import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.basic.util.ELMLog
import com.belrelix.welderen.elm327.bean.PIDW
import com.evtavo.baisc.BaseApplication
import kotlin.jvm.internal.Ref
import obd.protocol.ObdProtocol
import app.obd.pid2.ModeSevenResolvers
import app.obd.pid2.PidFormatter
import app.obd.pid2.ResolverRegistry

abstract class PidDataJob(
    private val obdMode: String,
    private val pidws: List<PIDW>,
    private val selectAll: Boolean = false
) : ELM327Job() {
    /**
     * Working copy filled by post; run iterates this list, not pidws.
     */
    private val mPidws = ArrayList<PIDW>()

    /**
     * Refreshes the copy on every post, so a re-posted job starts again from the constructor's
     * list with no leftover entries.
     */
    override fun post() {
        mPidws.clear()
        mPidws.addAll(pidws)
        super.post()
    }

    override fun run() {
        val isMode06 = obdMode == "06"
        val isCan = ObdProtocol.isCanProtocol()
        for (pidw in mPidws) {
            if (pidw == null) continue
            // Index of the first data byte after the echoed mode, pid and optional mid
            val offset = Ref.IntRef()
            // A 2-character pid such as "0C" gives 2 / 2 + 1 = 2, skipping the mode echo and the
            // pid byte; a mid adds one more, giving 3.
            offset.element = pidw.pid().length / 2 + 1
            val mid = pidw.mid
            if (!mid.isNullOrEmpty()) offset.element++
            if (pidw.isSelected || selectAll) {
                // The parser captures this pid's offset and the protocol flags, which are read
                // once before the loop.
                val expanded: (String?) -> Unit = { response ->
                    parsePidResponse(this, offset, isMode06, isCan, pidw, response)
                }
                // lastAttempt is forwarded unchanged to processReceiveData, and processPidItem's
                // Boolean is the attempt's result.
                repeatProtocols { lastAttempt -> processPidItem(this, pidw, expanded, lastAttempt) }
            }
            // Checked after every pid, selected or not, so a connection-level error from the
            // previous request skips all remaining pids.
            if (errorCode == "STOPPED" || errorCode == "UNABLE TO CONNECT" || errorCode == "BT_CONNECTED_ERR" || errorCode == "TRANSPARENT_MODE_ERR") {
                break
            }
        }
    }

    companion object {
        private fun processPidItem(
            job: PidDataJob,
            pidw: PIDW,
            function: (String?) -> Unit,
            lastAttempt: Boolean
        ): Boolean {
            // For example, mode "01" with pid "0C" and no mid gives "01 0C"; with mid "21" it
            // gives "01 0C 21".
            val modePid =
                buildString {
                    append(job.obdMode).append(" ").append(pidw.pid())
                    val mid = pidw.mid
                    if (!mid.isNullOrEmpty()) append(" " + pidw.mid)
                }
            job.write(modePid)
            val receiveDataMap = job.read()
            if (!receiveDataMap.isNullOrEmpty()) {
                var processReceiveData = false
                for (i in 0 until receiveDataMap.size) {
                    val data = receiveDataMap[i]
                    val lastEcuId = i == receiveDataMap.size - 1
                    // setEcu is told whether this is the final ECU reply of the read.
                    pidw.setEcu(data.ecuId, lastEcuId)
                    processReceiveData =
                        job.processReceiveData(data.data, lastAttempt, function)
                    ELMLog.log(
                        "PidDataJob ecuId = " + data.ecuId + " data = " + data.data + " mode = " + job.obdMode +
                            " pid = " + pidw.pid() + " state = " + processReceiveData
                    )
                    // Unsupported / no data answers from other ECUs do not stop the loop
                    if ((job.errorCode != "NOT_SUPPORT" || lastEcuId) && (job.errorCode != "NO DATA" || lastEcuId) && !job.succ) {
                        // Reached only when the reply failed; a successful reply keeps the loop
                        // going over the remaining ECUs.
                        break
                    }
                }
                // succ reflects the last ECU processed, so onResponse fires only when the loop did
                // not stop on a failure.
                if (job.succ) {
                    job.onResponse(pidw, true, job.errorCode)
                }
                // Returns the result of the last processed reply, not a combined result over all
                // ECUs.
                return processReceiveData
            }
            // With no replies, processReceiveData gets null and no parser, and its result decides
            // this attempt.
            return job.processReceiveData(null, lastAttempt)
        }

        private fun parsePidResponse(
            job: PidDataJob,
            offset: Ref.IntRef,
            isMode06: Boolean,
            isCan: Boolean,
            pidw: PIDW,
            response: String?
        ) {
            // response must be non-null; a null line throws here.
            val split = response!!.split(" ")
            val arrayList = ArrayList<Int>()
            // Non-CAN mode 06 uses ModeSevenResolvers; otherwise the resolver is looked up by mode
            // and may be absent, in which case nothing is resolved.
            val resolverRegistry: ResolverRegistry? = if (job.obdMode == "06" && !ObdProtocol.isCanProtocol()) {
                ModeSevenResolvers
            } else {
                PidFormatter.modeResolvers[job.obdMode]
            }
            // offset is only read, so every line for this pid starts at the same index.
            var i = offset.element
            while (i < split.size) {
                // Each token must be hex; a non-hex token throws NumberFormatException.
                arrayList.add(split[i].trim().toInt(16))
                if (isMode06) {
                    // Mode 06 results come in fixed-size records whose length depends on the protocol
                    if (arrayList.size == if (isCan) 8 else 5) {
                        resolverRegistry?.resolve(BaseApplication.mContext, pidw.setParam(arrayList, job.obdMode))
                        arrayList.clear()
                        // On CAN, one extra token after each 8-byte record is skipped; with offset
                        // 2 the first record is tokens 2 to 9 and the next starts at 11.
                        if (isCan) i++
                    }
                }
                i++
            }
            // Other modes resolve once with every byte from offset to the end of the line; in mode
            // 06 a trailing partial record is never resolved.
            if (!isMode06) {
                resolverRegistry?.resolve(BaseApplication.mContext, pidw.setParam(arrayList, job.obdMode))
            }
        }
    }

    abstract fun onResponse(pidw: PIDW?, succ: Boolean = true, errorCode: String? = null)

}
