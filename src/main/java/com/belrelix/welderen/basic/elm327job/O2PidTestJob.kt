/*
 * Walks lists of PIDs for one OBD mode, sending a query at every 32nd PID and learning from the
 * bitmap bytes in each reply which following PIDs are supported. Each map key is appended to the
 * commands for its list. A list is queried at index 0 and then every 32 PIDs, for as long as the
 * PID at the next point is flagged supported. Connection-level error codes stop all lists. When
 * succ is still true at the end, every PID gets init set, so the next run reports success without
 * sending anything.
 */
package com.belrelix.welderen.basic.elm327job

import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.basic.util.ELMLog
import com.belrelix.welderen.elm327.bean.PID
import kotlin.jvm.internal.Ref

abstract class O2PidTestJob(
    private val obdMode: String,
    private val pids: Map<String, List<PID>>
) : ELM327Job() {

    companion object {
        /**
         * Copies four reply bytes into supportPidArr, then ORs their bits into the support flags
         * of the PIDs after index, stopping at the end of the list.
         */
        private fun updateSupportedPids(
            supportPidArr: Ref.ObjectRef<MutableList<String>>, index: Int,
            pidList: List<PID>,
            response: String?
        ) {
            val supportPidStr = response!!.split(" ")

            // Tokens 3 to 6 are taken, skipping the first three; missing tokens become 00, so a
            // short reply marks nothing.
            repeat(supportPidArr.element.size) { supportIndex ->
                val value = supportIndex + 3
                supportPidArr.element[supportIndex] = if (value < supportPidStr.size) {
                    supportPidStr[value].trim()
                } else {
                    "00"
                }
            }
            // Each byte is a bitmap of the following PIDs, most significant bit first
            var pidIndex = index + 1
            outerLoop@ for (supportIndex in supportPidArr.element.indices) {
                if (pidIndex >= pidList.size) {
                    break
                }
                // Example: for the reply 7E8 41 00 BE 1F A8 13 the first byte is BE, binary
                // 10111110, so with index 0 the PIDs at 1 to 8 get 1,0,1,1,1,1,1,0; a flag already
                // true is never cleared.
                val data = supportPidArr.element[supportIndex].toInt(16)
                for (bit in 7 downTo 0) {
                    if (pidIndex >= pidList.size) {
                        break@outerLoop
                    }
                    val v = (data shr bit) and 0x01
                    pidList[pidIndex].support = pidList[pidIndex].support || v == 1
                    pidIndex++
                }
            }
        }

        /**
         * Sends mode, PID and, if present, the key as one command, then feeds each reply line to
         * processReceiveData with the bitmap callback. An empty read is passed on as null.
         */
        private fun readPidData(
            job: O2PidTestJob,
            pidList: List<PID>,
            pidIndex: Int,
            timeout: String?,
            queryFn: (String?) -> Unit,
            isFinal: Boolean
        ): Boolean {
            var command = "${job.obdMode} ${pidList[pidIndex].pid}"
            if (!timeout.isNullOrEmpty()) {
                command += " $timeout"
            }
            job.write(command)
            val responses = job.read()
            if (responses.isNullOrEmpty()) {
                return job.processReceiveData(null, isFinal)
            }
            var lastState = false
            for (response in responses) {
                val state = job.processReceiveData(response.data, isFinal, queryFn)
                val currentData = response.data
                val currentPid = pidList[pidIndex].pid
                val errorCode = job.errorCode
                ELMLog.log(
                    "O2PidTestJob data = $currentData mode = ${job.obdMode} pid = $currentPid mid = $timeout state = $state errorCode = $errorCode"
                )
                // NOT_SUPPORT, or NO DATA on the final attempt, is replaced by processing a fixed
                // reply whose bitmap bytes are all 00, so no flags are set and the state comes
                // from that call.
                lastState = if (job.errorCode == "NOT_SUPPORT" ||
                    (job.errorCode == "NO DATA" && isFinal)
                ) {
                    job.processReceiveData("40 00 00 00 00 00 00", true, queryFn)
                } else {
                    state
                }
                // Lines after the first failure are skipped, and the state of the last processed
                // line is returned.
                if (!job.succ) {
                    break
                }
            }
            return lastState
        }
    }

    override fun run() {
        // init on the first PID of the first entry comes from an earlier successful run, which
        // counts as success without querying.
        if (pids.entries.first().value.first().init) {
            succ = true
            errorCode = null
            onResponse(true)
            return
        }
        val supportPids = Ref.ObjectRef<MutableList<String>>()
        // Four bitmap bytes are shared by all lists; each reply overwrites all four.
        supportPids.element = mutableListOf("00", "00", "00", "00")
        var shouldStop = false
        outer@ for ((key, pidList) in pids) {
            // A list of 70 PIDs gives query points 0, 32 and 64, so lastIndex is 64; an empty list
            // gives none and is skipped.
            val queryPairs = pidList.indices.step(32)
            val lastIndex = queryPairs.lastOrNull() ?: -1
            if (lastIndex < 0) {
                continue@outer
            }
            var pidIndex = 0
            // Index 0 is always queried. Later points run only if an earlier bitmap flagged that
            // PID, so an unsupported point ends the list early.
            while (pidIndex == 0 || pidList[pidIndex].support) {
                // The lambda reads pidIndex when it runs, so the bitmap applies to the PIDs after
                // the current query point.
                val invoker: (String?) -> Unit = { response ->
                    updateSupportedPids(supportPids, pidIndex, pidList, response)
                }
                repeatProtocols { isFinal -> readPidData(this, pidList, pidIndex, key, invoker, isFinal) }

                // These codes end both loops; any other error code moves on to the next query
                // point or list.
                if (errorCode == "STOPPED" ||
                    errorCode == "UNABLE TO CONNECT" ||
                    errorCode == "BT_CONNECTED_ERR" ||
                    errorCode == "TRANSPARENT_MODE_ERR"
                ) {
                    shouldStop = true
                    break
                }
                if (pidIndex == lastIndex) {
                    break
                }
                pidIndex += 32
            }

            if (shouldStop) {
                break
            }
        }
        // init is set only on full success, so a failed run queries again next time.
        if (succ) {
            pids.values.forEach { list -> list.forEach { pid -> pid.init = true } }
        }

        onResponse(succ, errorCode)
    }

    abstract fun onResponse(succ: Boolean, errorCode: String? = null)
}
