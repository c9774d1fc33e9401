/*
 * Reads trouble codes by sending the mode string as the whole command and decoding each reply line
 * into code strings gathered in one shared list. run passes parseDtcLine as the line parser to
 * each attempt through runCodeRequest, then reports the list with succ and errorCode. When an ECU
 * reply fails, the whole list is cleared, including codes decoded from earlier replies.
 */
package com.belrelix.welderen.basic.elm327job

import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.basic.util.ELMLog
import kotlin.jvm.internal.Ref
import obd.protocol.ObdProtocol

abstract class ReadCodeJob(val mode: String) : ELM327Job() {

    override fun run() {
        // Stays null until a reply line reaches parseDtcLine, so onResponse may receive null.
        val data = Ref.ObjectRef<MutableList<String>?>()
        val callback: (String?) -> Unit = { line -> parseDtcLine(data, line) }
        repeatProtocols { lastAttempt -> runCodeRequest(this@ReadCodeJob, callback, data, lastAttempt) }
        onResponse(data.element, succ, errorCode)

    }

    companion object {
        private fun runCodeRequest(
            job: ReadCodeJob,
            function: (String?) -> Unit,
            data: Ref.ObjectRef<MutableList<String>?>,
            lastAttempt: Boolean
        ): Boolean {
            job.write(job.mode)
            val receiveDataMap = job.read()
            if (!receiveDataMap.isNullOrEmpty()) {
                // Starts true but is overwritten by each reply, so the last processed reply
                // decides the result.
                var processReceiveData = true
                for (md in receiveDataMap) {
                    processReceiveData =
                        job.processReceiveData(md.data, lastAttempt, function)
                    ELMLog.log(
                        "ReadCode data = " + md.data + " mode = " + job.mode + " state = " + processReceiveData +
                            " succ = " + job.succ
                    )
                    if (!job.succ) break
                }
                // A failed reply empties the list, dropping codes decoded from earlier ECUs or
                // attempts.
                if (!job.succ) {
                    if (data.element != null) {
                        val elm = data.element
                        if (elm?.isNotEmpty() == true) {
                            elm.clear()
                        }
                    }
                }
                return processReceiveData
            }
            ELMLog.log("ReadCode data = null mode = " + job.mode)
            return job.processReceiveData(null, lastAttempt, function)
        }

        private fun parseDtcLine(dtc: Ref.ObjectRef<MutableList<String>?>, line: String?) {
            // line must be non-null.
            val split = line!!.split(" ")
            // The list is created even for a line too short to hold any code.
            if (dtc.element == null) dtc.element = ArrayList()
            if (split.size <= 1) return
            val canProtocol = ObdProtocol.isCanProtocol()
            // On CAN the byte after the mode holds the number of codes
            if (canProtocol && split.get(1) != "00" || !canProtocol) {
                // Non-CAN lines carry no count, so count stays 1 and only a 0000 pair or the end
                // of the line stops decoding.
                var count = if (canProtocol) split.get(1).toInt(16) else 1
                // Pairs start after the mode byte, and after the count byte on CAN; for example,
                // CAN "43 02 01 33 02 44" yields pairs at tokens 2 and 4.
                val progression = (if (canProtocol) 2 else 1).until(split.size).step(2)
                var start = progression.first
                val end = progression.last
                val step = progression.step
                // Returns when the progression is empty, meaning no token follows the header.
                if ((step <= 0 || start > end) && (step >= 0 || end > start)) return
                while (true) {
                    val highByte = split[start].trim()
                    // An odd trailing byte is paired with "00".
                    val lowByte = if (start + 1 < split.size) split[start + 1].trim() else "00"
                    val bytePair = highByte + lowByte
                    // A 0000 pair is padding and ends the line; on CAN, decoding also ends once
                    // count codes have been read.
                    if (bytePair == "0000" || count <= 0) return
                    // The first hex digit encodes the code system and its first digit
                    val type = when (highByte.first()) {
                        '0' -> "P0"
                        '1' -> "P1"
                        '2' -> "P2"
                        '3' -> "P3"
                        '4' -> "C0"
                        '5' -> "C1"
                        '6' -> "C2"
                        '7' -> "C3"
                        '8' -> "B0"
                        '9' -> "B1"
                        'A' -> "B2"
                        'B' -> "B3"
                        'C' -> "U0"
                        'D' -> "U1"
                        'E' -> "U2"
                        'F' -> "U3"
                        else -> "P0"
                    }
                    // For example, high byte "01" and low byte "33" give "P0" + "1" + "33" =
                    // "P0133"; lowercase or other first characters fall back to P0.
                    val error = type + highByte.substring(1) + lowByte
                    // A code seen again on another line or ECU is added only once.
                    if (dtc.element != null && !dtc.element!!.contains(error)) {
                        dtc.element!!.add(error)
                    }
                    if (canProtocol) count--
                    if (start == end) break
                    start += step
                }
            }
        }
    }

    abstract fun onResponse(dtcs: List<String>?, succ: Boolean, errorCode: String? = null)
}
