/*
 * Sends ELM327-style commands through TransparentManager and turns the echoed text replies into
 * per-ECU data records or plain string lists. A caller first calls write to store the command,
 * then read or specialModeRead to send it. Those methods poll exportString into dataBuffer, cut
 * out one reply ending at ">" with a search method, and parse it with solve or specialModeSolve,
 * retrying up to getRepeatCount times. Parsing branches on ObdProtocol: CAN, protocol codes
 * "4"/"5", code "3" with an additive checksum, and the rest with OBDCRCUtil.crc8.
 * processReceiveData maps a reply onto succ/errorCode, and repeatProtocols replays an
 * initialisation sequence; wdata, realWdata and both buffers are instance state shared by every
 * call.
 */
package com.belrelix.welderen.basic.manager

import com.belrelix.welderen.basic.util.ELMLog
import com.belrelix.welderen.basic.util.OBDCRCUtil
import com.tc.obd327.instruction.General
import com.tc.obd327.instruction.OBD
import obd.protocol.ObdProtocol
import app.diag.text.StatusText

/**
 * Calls such as getTimeout, getInterval, getRepeatCount and isBreakReadData are not declared here;
 * subclasses may override getSearchingTimeout and isRepeatProtocol.
 */
abstract class ELM327Job : TransparentManager.Job() {

    /**
     * Holds raw text collected from exportString; read clears it before each attempt, and the
     * search methods delete everything up to and including a consumed ">".
     */
    private var dataBuffer = StringBuffer()
    /**
     * Scratch buffer used only by specialModeSolve to build one message at a time.
     */
    private var solveBuffer = StringBuffer()

    /**
     * Command exactly as passed to write, possibly with the "$" prefix; solve and specialModeSolve
     * test this form for "$".
     */
    private var wdata: String? = null
    /**
     * Command as actually sent, with any leading "$" removed; the search methods look for it as
     * the echo that starts a reply.
     */
    private var realWdata: String? = null
    /**
     * A command starting with this marker is sent without it, and its reply is returned unparsed
     * by both solve paths.
     */
    private val spec = "$"
    /**
     * Removed from replies; the read loops also use its first appearance to shorten the remaining
     * wait.
     */
    private val searching = "SEARCHING..."
    private val specialChar = ":"
    /**
     * Two-token frame headers compared against the first two tokens of non-CAN frames in both
     * parsers.
     */
    private val head1 = "48 6B"
    private val head2 = "41 6B"
    /**
     * Reset by write and reset, and set by processReceiveData; errorCode stays null while succ is
     * true.
     */
    var succ = true
    var errorCode: String? = null
    /**
     * repeatProtocols walks these by index: slots 0 and 1 are never written and only trigger the
     * callback, while slot 2 is sent before the init sequence.
     */
    private val protocolCommands = arrayOf(
        "",
        "",
        General.resetDevice
    )

    /**
     * Milliseconds allowed after SEARCHING first appears; the read loops turn it into poll steps
     * by dividing by getInterval.
     */
    open fun getSearchingTimeout() = 10000

    /**
     * Joins the frames queued in storedList into one space-separated record for ecuId, then
     * empties storedList; with nothing queued it adds nothing. Callers flush through it when a 7F
     * frame interrupts and after each ECU group.
     */
    private fun buildOBDData(
        headSize: Int,
        wdata: String,
        result: MutableList<ELMOBDData>,
        buffer: StringBuffer,
        storedList: MutableList<String>,
        ecuId: String?,
    ) {
        if (storedList.isNotEmpty()) {
            // The buffer is the caller's solveStringBuffer, so leftovers from an earlier group are
            // cleared first.
            buffer.delete(0, buffer.length)
            // Mode 09 replies, of one frame or more, use the split rule below: each frame carries a
            // message number. All others keep the first frame whole and drop headSize tokens from
            // each later one, e.g. "41 00 AA" + "41 00 BB" give "41 00 AA BB" with headSize 2.
            val startIndex = if (wdata.startsWith("09")) {
                1
            } else {
                0
            }
            // 多帧时，第一帧跳过 headSize 位置，后续帧跳过帧头
            var skipIndex = -1
            storedList.forEach { tmp ->
                val subIndex = if (buffer.isEmpty()) {
                    if (startIndex != 0) {
                        skipIndex = headSize
                    }
                    0
                } else if (startIndex != 0) {
                    // Later frames already start past headSize, so the skip index is cleared and
                    // never matches again.
                    skipIndex = -1
                    headSize + 1
                } else {
                    headSize
                }
                val tmpList = tmp.split(" ")
                for (i in subIndex until tmpList.size) {
                    if (i == skipIndex) {
                        continue
                    }
                    if (buffer.isNotEmpty()) {
                        buffer.append(" ")
                    }
                    buffer.append(tmpList[i])
                }
            }
            val data = buffer.toString()
            // A join that yields nothing adds no record, but storedList is still cleared.
            if (data.isNotEmpty()) {
                result.add(
                    ELMOBDData(ecuId, data)
                )
            }
            storedList.clear()
        }
    }

    /**
     * Joins arr from start up to, but not including, the last token, which callers use as the
     * checksum. For "H1 H2 E 41 00 BE CK" with start 3 this gives "41 00 BE". A frame starting
     * with 7F first flushes the queued frames and is then added on its own, unless it ends with
     * 78. Any other frame is queued for buildOBDData.
     */
    private fun processOBDResult(
        headSize: Int,
        wdata: String,
        result: MutableList<ELMOBDData>,
        buffer: StringBuffer,
        storedList: MutableList<String>,
        arr: List<String>,
        start: Int,
        ecuId: String?,
    ) {
        var tmp: String? = null
        for (i in start until arr.size - 1) {
            val value = arr[i]
            if (tmp.isNullOrEmpty()) {
                tmp = value
            } else {
                tmp += " $value"
            }
        }
        // Needs at least one token between start and the last one; otherwise tmp is still null and
        // this throws NullPointerException.
        tmp!!
        if (tmp.startsWith("7F")) {
            buildOBDData(headSize, wdata, result, buffer, storedList, ecuId)
            if (!tmp.endsWith("78")) {
                result.add(
                    ELMOBDData(ecuId, tmp)
                )
            }
        } else {
            storedList.add(tmp)
        }
    }

    /**
     * Finds the echoed command, then the first ">" after it, and returns the text between them.
     * SEARCHING, the echo, ">" and "\r" are stripped and the result is trimmed; "\n" is kept
     * because solve splits lines on it. The consumed part of dataBuffer is deleted so the next
     * reply starts clean.
     */
    private fun search(): String? {
        val startIndex = dataBuffer.indexOf(realWdata!!)
        val endIndex = if (startIndex != -1) {
            dataBuffer.indexOf(">", startIndex)
        } else {
            -1
        }
        return if (endIndex != -1) {
            val reply = dataBuffer.substring(startIndex, endIndex + 1)
                .replace(searching, "")
                .removePrefix(realWdata!!)
                .replace(">", "")
                .replace("\r", "")
                .trim()
            ELMLog.log("r = $reply")
            dataBuffer.delete(0, endIndex + 1)
            reply
        } else {
            // The echo was found but the reply is not complete yet: text before the echo is
            // discarded and the partial reply stays for the next chunk. When no echo is found,
            // nothing is deleted.
            if (startIndex > 0) {
                dataBuffer.delete(0, startIndex)
            }
            null
        }
    }

    /**
     * Returns null while result or realWdata is empty, which keeps read polling. Otherwise it
     * returns a list, possibly empty, that read accepts as the answer. Every DATA ERROR case
     * returns a single record with a null ECU id, discarding records already built, except the CAN
     * leftover-length case.
     */
    private fun solve(result: String?): MutableList<ELMOBDData>? {
        val wdata = realWdata
        if (!result.isNullOrEmpty() && !wdata.isNullOrEmpty()) {
            // The AT test uses realWdata, but the "$" test must use this.wdata, because realWdata
            // already has the marker removed.
            if (wdata.startsWith("AT") || this.wdata?.startsWith(spec) == true) {
                return mutableListOf(ELMOBDData(null, result))
            }
            // Only the first 18 status texts are checked; the first one found in list order is
            // returned as the sole record.
            val status = StatusText.statusTexts.take(18)
                .firstOrNull {
                    result.contains(it)
                }
            if (!status.isNullOrEmpty()) {
                return mutableListOf(ELMOBDData(null, status))
            }
            if (result.contains("diag") || result.contains("error")) {
                return mutableListOf(ELMOBDData(null, "DATA ERROR"))
            }
            val tmpResult = ArrayList<String>()
            tmpResult.addAll(result.split("\n"))
            val reactionDiaList = ArrayList<String>()
            val solveStringBuffer = StringBuffer()
            val obdResult = ArrayList<ELMOBDData>()
            val storedList = ArrayList<String>()
            if (ObdProtocol.isCanProtocol()) {
                // CAN 协议处理
                for (i in tmpResult.indices) {
                    var frame = tmpResult[i]
                    if (frame.isNotEmpty()) {
                        val arr = frame.trim().split(" ")
                        // Trace: "AA BB CC DD 03 41 00 BE" becomes "AABBCCDD 03 41 00 BE". Tokens
                        // are concatenated until the ID reaches 8 characters, and the rest are
                        // appended after a space.
                        if (arr[0].length < 3) {
                            // 扩展帧：将分开的ID拼成8位
                            var canId = ""
                            for (part in arr) {
                                if (canId.length < 8) {
                                    canId += part
                                    if (canId.length == 8) {
                                        frame = canId
                                    }
                                } else {
                                    // A token that takes canId past 8 characters is caught here,
                                    // on the next token, as a length above 8.
                                    if (canId.length > 8) {
                                        return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                                    }
                                    frame += " $part"
                                }
                            }
                            tmpResult[i] = frame
                            ELMLog.log("can extend frame = ${tmpResult[i]}")
                        }
                    }
                }
                // Groups lines by ECU: the ID of the first remaining line selects every line that
                // starts with it. Those lines are removed from tmpResult, with exact duplicates
                // kept once, so each pass of the loop consumes one ECU.
                while (tmpResult.isNotEmpty()) {
                    val sourceECUId = tmpResult.first()
                    if (sourceECUId.isEmpty()) {
                        tmpResult.removeAt(0)
                        continue
                    }
                    if (sourceECUId.isNotEmpty()) {
                        val ecuId = sourceECUId.split(" ")[0]
                        // After extended IDs are joined, an ID shorter than 3 characters cannot be
                        // told apart from a data byte.
                        if (ecuId.length < 3) {
                            return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                        }
                        reactionDiaList.clear()
                        // 用于存放符合条件的列表
                        val iterator = tmpResult.iterator()
                        while (iterator.hasNext()) {
                            val frame = iterator.next().trim()
                            if (frame.startsWith(ecuId)) {
                                if (!reactionDiaList.contains(frame)) {
                                    reactionDiaList.add(frame)
                                }
                                iterator.remove()
                            }
                        }
                        // 用于存放构建中的结果
                        solveStringBuffer.delete(0, solveStringBuffer.length)
                        // reactionDiaLen counts data bytes still expected. powerOn marks that the
                        // current frame opened a multi-frame message with "10", in which case its
                        // length is at list[2] and data starts at index 3. A single frame has its
                        // length at list[1] and data from index 2, and consecutive frames skip the
                        // ID and their sequence token.
                        var reactionDiaLen = 0
                        var powerOn = false
                        reactionDiaList.forEach {
                            val list = it.split(" ")
                            if (list.size < 3) {
                                return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                            }
                            // A new "10" first frame while an earlier message is unfinished means
                            // frames are out of order.
                            if (list[1] == "10") {
                                if (solveStringBuffer.isNotEmpty()) {
                                    return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                                }
                            }
                            if (solveStringBuffer.isEmpty()) {
                                powerOn = true
                                val dataLengthHex = if (list[1] == "10") {
                                    list[2]
                                } else {
                                    powerOn = false
                                    list[1]
                                }
                                if (dataLengthHex.length != 2) {
                                    return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                                }
                                // Trace: "ID 06 41 00 BE 1F A8 13" gives length 6, skips 2 header
                                // tokens and copies "41 00 BE 1F A8 13". A non-hex pair throws
                                // NumberFormatException here.
                                reactionDiaLen = dataLengthHex.toInt(16)
                            }
                            val headSize = if (solveStringBuffer.isEmpty() && powerOn) {
                                3
                            } else {
                                2
                            }
                            for (i in list.indices) {
                                if (i < headSize) {
                                    continue
                                }
                                if (reactionDiaLen <= 0) {
                                    break
                                }
                                val hexValue = list[i]
                                if (hexValue.length != 2) {
                                    return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                                }
                                if (solveStringBuffer.isNotEmpty()) {
                                    solveStringBuffer.append(" ")
                                }
                                solveStringBuffer.append(hexValue)
                                reactionDiaLen--
                                if (reactionDiaLen == 0) {
                                    break
                                }
                            }
                            // A message is complete when the byte count reaches zero. It is kept
                            // unless it both starts with 7F and ends with 78. IDs longer than 3
                            // characters are cut to their last 2, so "AABBCCDD" becomes "DD".
                            if (reactionDiaLen == 0) {
                                // 处理数据
                                val originWData = solveStringBuffer.toString()
                                if (originWData.isNotEmpty()) {
                                    if (!originWData.startsWith("7F") || !originWData.endsWith("78")) {
                                        val ecuIdList = if (ecuId.length > 3) {
                                            ecuId.substring(ecuId.length - 2)
                                        } else {
                                            ecuId
                                        }
                                        obdResult.add(ELMOBDData(ecuIdList, originWData))
                                    }
                                }
                                solveStringBuffer.delete(0, solveStringBuffer.length)
                            }
                        }
                        // Bytes still missing after the group's frames add a DATA ERROR record;
                        // records already built stay in the list.
                        if (reactionDiaLen > 0) {
                            obdResult.add(ELMOBDData(null, "DATA ERROR"))
                        }
                    }
                }
            } else if (ObdProtocol.protocolCode == "4" || ObdProtocol.protocolCode == "5") {
                // ISO 14230-4 (KWP2000)
                while (tmpResult.isNotEmpty()) {
                    // Groups frames by their third token, arr[2]. Any line with fewer than 4
                    // tokens fails the whole call, and no checksum is verified in this branch.
                    val sourceECUId = tmpResult.first()
                    if (sourceECUId.isNotEmpty()) {
                        val arr = sourceECUId.trim().split(" ")
                        if (arr.size < 4) {
                            return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                        }
                        val ecuId = arr[2]
                        reactionDiaList.clear()
                        val iterator = tmpResult.iterator()
                        while (iterator.hasNext()) {
                            val frame = iterator.next().trim()
                            val dArr = frame.split(" ")
                            if (dArr.size < 4) {
                                return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                            }
                            if (ecuId == dArr[2]) {
                                reactionDiaList.add(frame)
                                iterator.remove()
                            }
                        }

                        // Counts the command's tokens while ignoring a trailing " 1", so "01 00 1"
                        // and "09 02" both give 2. buildOBDData drops this many leading tokens
                        // from every frame after the first.
                        val rawDataHeadSize = if (wdata.endsWith(" 1")) {
                            wdata.substring(0, wdata.length - 1).trim().split(" ").size
                        } else {
                            wdata.trim().split(" ").size
                        }

                        storedList.clear()

                        reactionDiaList.forEach {
                            val list = it.split(" ")
                            // The first token's leading hex digit must be 1, 4, 8 or c, and its
                            // remaining digits give the data length. Trace: "83" gives "3", padded
                            // to "03", so length 3, dataIndex 3 and headSize 4. A frame such as
                            // "83 T S 41 00 BE CK" must therefore have exactly 7 tokens.
                            if (list.first()[0].lowercaseChar() in listOf('1', '4', '8', 'c')) {
                                // 首字节：高位为格式，低位为数据长度
                                var targetDataCount = list.first().substring(1)
                                if (targetDataCount.length > 2) {
                                    return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                                }
                                if (targetDataCount.length % 2 != 0) {
                                    targetDataCount = "0$targetDataCount"
                                }
                                var length = targetDataCount.toInt(16)
                                var dataIndex = 3
                                // With a length digit of 0, the length comes from list[3] and data
                                // shifts to index 4, so headSize becomes 5.
                                if (length == 0) {
                                    // 长度为0时，长度在第4个字节
                                    val targetLengthStr = list[3]
                                    if (targetLengthStr.length != 2) {
                                        return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                                    }
                                    length = targetLengthStr.toInt(16)
                                    dataIndex++
                                }

                                val headSize = 1 + dataIndex

                                if (list.size != length + headSize) {
                                    return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                                }

                                processOBDResult(
                                    rawDataHeadSize,
                                    wdata,
                                    obdResult,
                                    solveStringBuffer,
                                    storedList,
                                    list,
                                    dataIndex,
                                    ecuId
                                )
                            } else {
                                return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                            }
                        }
                        // Flushes the frames still queued for this ECU once all of its frames are
                        // processed.
                        buildOBDData(
                            rawDataHeadSize,
                            wdata,
                            obdResult,
                            solveStringBuffer,
                            storedList,
                            ecuId
                        )
                    }
                }
            } else if (ObdProtocol.protocolCode == "3") {
                // ISO 9141-2，累加和校验
                while (tmpResult.isNotEmpty()) {
                    val sourceECUId = tmpResult.first()
                    if (sourceECUId.isNotEmpty()) {
                        val arr = sourceECUId.trim().split(" ")
                        if (arr.size < 4) {
                            return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                        }
                        val ecuId = arr[2]
                        reactionDiaList.clear()
                        val iterator = tmpResult.iterator()
                        while (iterator.hasNext()) {
                            val frame = iterator.next().trim()
                            val dArr = frame.split(" ")
                            if (dArr.size < 4) {
                                return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                            }
                            if (ecuId == dArr[2]) {
                                reactionDiaList.add(frame)
                                iterator.remove()
                            }
                        }

                        val rawDataHeadSize = if (wdata.endsWith(" 1")) {
                            wdata.substring(0, wdata.length - 1).trim().split(" ").size
                        } else {
                            wdata.trim().split(" ").size
                        }

                        storedList.clear()

                        reactionDiaList.forEach {
                            val list = it.split(" ")
                            // Every frame must begin with the head1 pair.
                            if (head1 != "${list[0]} ${list[1]}") {
                                return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                            }
                            // Sums every token except the last and compares only the low byte. For
                            // example, bytes summing to 0x1A3 must end with the token "A3".
                            var sum = 0
                            for (i in 0 until list.size - 1) {
                                val hexValue = list[i]
                                if (hexValue.length != 2) {
                                    return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                                }
                                sum += hexValue.toInt(16)
                            }
                            // 计算的校验值
                            val lastValue = list[list.size - 1]
                            if (lastValue.length != 2) {
                                return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                            }
                            val lastCrc = lastValue.toInt(16).toByte()
                            val crc = sum.toByte()
                            if (lastCrc != crc) {
                                return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                            }
                            processOBDResult(
                                rawDataHeadSize,
                                wdata,
                                obdResult,
                                solveStringBuffer,
                                storedList,
                                list,
                                3,
                                ecuId
                            )
                        }
                        buildOBDData(
                            rawDataHeadSize,
                            wdata,
                            obdResult,
                            solveStringBuffer,
                            storedList,
                            ecuId
                        )
                    }
                }
            } else {
                // 其他协议，CRC8 校验
                while (tmpResult.isNotEmpty()) {
                    val sourceECUId = tmpResult.first()
                    if (sourceECUId.isNotEmpty()) {
                        val arr = sourceECUId.trim().split(" ")
                        if (arr.size < 4) {
                            return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                        }
                        val ecuId = arr[2]
                        reactionDiaList.clear()
                        val iterator = tmpResult.iterator()
                        while (iterator.hasNext()) {
                            val frame = iterator.next().trim()
                            val dArr = frame.split(" ")
                            if (dArr.size < 4) {
                                return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                            }
                            if (ecuId == dArr[2]) {
                                reactionDiaList.add(frame)
                                iterator.remove()
                            }
                        }

                        val rawDataHeadSize = if (wdata.endsWith(" 1")) {
                            wdata.substring(0, wdata.length - 1).trim().split(" ").size
                        } else {
                            wdata.trim().split(" ").size
                        }

                        storedList.clear()

                        reactionDiaList.forEach {
                            val list = it.split(" ")
                            // Each frame must begin with head1 or head2, every token must be
                            // exactly two characters, and the last token must equal
                            // OBDCRCUtil.crc8 over the tokens before it.
                            val head = "${list[0]} ${list[1]}"
                            if (head1 != head && head2 != head) {
                                return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                            }
                            for (hexValue in list) {
                                if (hexValue.length != 2) {
                                    return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                                }
                            }
                            val lastIndex = list.size - 1
                            if (list[lastIndex].toInt(16).toByte() != OBDCRCUtil.crc8(list, 0, lastIndex)) {
                                return mutableListOf(ELMOBDData(null, "DATA ERROR"))
                            }
                            processOBDResult(
                                rawDataHeadSize,
                                wdata,
                                obdResult,
                                solveStringBuffer,
                                storedList,
                                list,
                                3,
                                ecuId
                            )
                        }
                        buildOBDData(
                            rawDataHeadSize,
                            wdata,
                            obdResult,
                            solveStringBuffer,
                            storedList,
                            ecuId
                        )
                    }
                }
            }
            // An empty list here still ends the read loop, because only null makes read keep
            // waiting.
            return obdResult
        }
        // Null signals that no complete reply is available yet.
        return null
    }

    /*
    * 消息以>结尾
    * */
    private fun specialModeSearch(): String? {
        val startIndex = dataBuffer.indexOf(realWdata!!)
        val endIndex = if (startIndex != -1) {
            dataBuffer.indexOf(">", startIndex)
        } else {
            -1
        }
        // For "$" commands and ATPPS, line breaks are kept. Everything else collapses all
        // whitespace to single spaces, because specialModeSolve works on one flat token list; "ID
        // 06 41\r\nID 21" becomes "ID 06 41 ID 21".
        return if (endIndex != -1) {
            val reply = if (wdata!!.startsWith(spec) || wdata == "ATPPS") {
                dataBuffer.substring(startIndex, endIndex + 1)
                    .replace(searching, "")
                    .removePrefix(realWdata!!)
                    .replace(">", "")
                    .trim()
            } else {
                dataBuffer.substring(startIndex, endIndex + 1)
                    .replace(searching, "")
                    .removePrefix(realWdata!!)
                    .replace(">", "")
                    .replace("\r", " ")
                    .replace("\n", " ")
                    .replace(Regex("\\s+"), " ")
                    .trim()
            }
            ELMLog.log("r = $reply")
            dataBuffer.delete(0, endIndex + 1)
            reply
        } else {
            if (startIndex > 0) {
                dataBuffer.delete(0, startIndex)
            }
            null
        }
    }

    /**
     * Parses one flat token list into data strings without ECU ids. It uses this.wdata, so both AT
     * and "$" commands return the whole reply. Status texts from the first 18 entries and the word
     * "diag" short-circuit the parse, but unlike solve, "error" does not.
     */
    private fun specialModeSolve(result: String?): List<String>? {
        val wdata = this.wdata
        if (!result.isNullOrEmpty() && !wdata.isNullOrEmpty()) {
            if (wdata.startsWith("AT") || wdata.startsWith(spec)) {
                return listOf(result)
            }
            val solveList = result.split(" ")
            // 错误码判断
            val resultList = ArrayList<String>()
            for (i in 0 until 18) {
                val statusText = StatusText.statusTexts[i]
                if (result.contains(statusText)) {
                    resultList.add(statusText)
                    return resultList
                }
            }
            if (result.contains("diag")) {
                resultList.add("DATA ERROR")
                return resultList
            }
            // A token of 3 or more characters is taken as an ECU id, and shorter tokens are
            // skipped until one appears. Because data tokens are 2 characters, they are not
            // mistaken for the id.
            if (ObdProtocol.isCanProtocol()) {
                var index = 0
                while (index < solveList.size) {
                    val ecuId = solveList[index]
                    if (ecuId.length < 3) {
                        index++
                        continue
                    }
                    index++
                    if (index >= solveList.size) {
                        resultList.clear()
                        resultList.add("DATA ERROR")
                        return resultList
                    }
                    // Multi-frame trace: "ID 10 08 49 02 01 AA BB ID 21 CC DD EE" has length 8. It
                    // copies five bytes, skips "ID 21" whenever the id reappears, and yields "49
                    // 02 01 AA BB CC DD EE".
                    if (solveList[index] == "10") {
                        index++
                        if (index >= solveList.size) {
                            resultList.clear()
                            resultList.add("DATA ERROR")
                            return resultList
                        }
                        solveBuffer.delete(0, solveBuffer.length)
                        // 有效数据总数
                        var length = solveList[index].toInt(16)
                        index++
                        while (length > 0) {
                            if (index < solveList.size) {
                                // 跳过后续帧的ecuId和序号
                                if (solveList[index] == ecuId) {
                                    index += 2
                                    continue
                                }
                                solveBuffer.append("${solveList[index]} ")
                                length--
                                index++
                            } else {
                                // Running out of tokens clears earlier results, replaces the
                                // partial message with DATA ERROR and ends the outer loop by
                                // moving index to the end.
                                index = solveList.size
                                resultList.clear()
                                solveBuffer.delete(0, solveBuffer.length)
                                solveBuffer.append("DATA ERROR")
                                break
                            }
                        }
                        val data = solveBuffer.toString()
                        resultList.add(data.trim())
                    } else {
                        solveBuffer.delete(0, solveBuffer.length)
                        // 有效数据总数
                        var length = solveList[index].toInt(16)
                        index++
                        while (length > 0) {
                            if (index < solveList.size) {
                                solveBuffer.append("${solveList[index]} ")
                                length--
                                index++
                            } else {
                                index = solveList.size
                                resultList.clear()
                                solveBuffer.delete(0, solveBuffer.length)
                                solveBuffer.append("DATA ERROR")
                                break
                            }
                        }
                        val data = solveBuffer.toString()
                        resultList.add(data.trim())
                    }
                }
            } else if (ObdProtocol.protocolCode == "4" || ObdProtocol.protocolCode == "5") {
                // Starts at a format token whose leading hex digit is 1, 4, 8 or c, and skips any
                // other token one at a time. The 3 header tokens are skipped, or 4 when the length
                // digit is 0 and the length sits at the fourth token.
                var index = 0
                while (index < solveList.size) {
                    val arr = arrayListOf('1', '4', '8', 'c')
                    val mode = solveList[index].first().lowercaseChar()
                    if (mode in arr) {
                        var length = solveList[index].substring(1)
                        if (length.length % 2 != 0) {
                            length = "0$length"
                        }
                        var dataNum = length.toInt(16)
                        if (dataNum == 0) {
                            // 长度在第4个字节
                            index += 3
                            if (index >= solveList.size) {
                                resultList.clear()
                                resultList.add("DATA ERROR")
                                return resultList
                            }
                            dataNum = solveList[index].toInt(16)
                            index++
                        } else {
                            index += 3
                        }
                        if (index >= solveList.size) {
                            resultList.clear()
                            resultList.add("DATA ERROR")
                            return resultList
                        }
                        solveBuffer.delete(0, solveBuffer.length)
                        // Trace: "83 T S 41 00 BE CK" gives dataNum 3 and copies "41 00 BE"; the
                        // index++ after the loop then steps over CK.
                        while (dataNum > 0) {
                            if (index < solveList.size) {
                                solveBuffer.append("${solveList[index]} ")
                            } else {
                                index = solveList.size
                                resultList.clear()
                                solveBuffer.delete(0, solveBuffer.length)
                                solveBuffer.append("DATA ERROR")
                                break
                            }
                            dataNum--
                            index++
                            if (dataNum == 0) {
                                break
                            }
                        }
                        index++
                        val data = solveBuffer.toString()
                        resultList.add(data.trim())
                    } else {
                        index++
                    }
                }
            } else if (ObdProtocol.protocolCode == "3") {
                var index = 0
                while (index < solveList.size) {
                    // A head1 pair needs two tokens, so a single trailing token yields DATA ERROR.
                    if (index + 1 >= solveList.size) {
                        resultList.clear()
                        resultList.add("DATA ERROR")
                        return resultList
                    }
                    if (head1 == "${solveList[index]} ${solveList[index + 1]}") {
                        solveBuffer.delete(0, solveBuffer.length)
                        var crc = 0
                        var headSize = 3
                        while (index < solveList.size) {
                            // The frame ends at the first token contained in the uppercase hex of
                            // the running sum; with a sum of 0x1A3, the token "A3" closes it. The
                            // 3 header tokens are summed but not copied.
                            if (Integer.toHexString(crc).uppercase().contains(solveList[index])) {
                                index++
                                break
                            } else if (index != solveList.size - 1) {
                                crc += solveList[index].toInt(16)
                                if (headSize > 0) {
                                    headSize--
                                    index++
                                } else {
                                    solveBuffer.append("${solveList[index]} ")
                                    index++
                                }
                            } else {
                                index = solveList.size
                                resultList.clear()
                                solveBuffer.delete(0, solveBuffer.length)
                                solveBuffer.append("DATA ERROR")
                                break
                            }
                        }
                        val data = solveBuffer.toString()
                        resultList.add(data.trim())
                    } else {
                        index++
                    }
                }
            } else {
                // The reply must start with head1 or head2, and that pair then marks the start of
                // every frame.
                val ecuId = when {
                    result.startsWith(head1) -> {
                        head1
                    }

                    result.startsWith(head2) -> {
                        head2
                    }

                    else -> {
                        null
                    }
                }
                if (ecuId == null) {
                    resultList.add("DATA ERROR")
                    return resultList
                }
                var index = 0
                while (index < solveList.size) {
                    if (index + 1 >= solveList.size) {
                        resultList.clear()
                        resultList.add("DATA ERROR")
                        return resultList
                    }
                    if ("${solveList[index]} ${solveList[index + 1]}" == ecuId) {
                        solveBuffer.delete(0, solveBuffer.length)
                        val startIndex = index
                        var headSize = 3
                        while (index < solveList.size) {
                            val size = index - startIndex
                            // The frame ends at the first token, after the first one, whose byte
                            // value equals crc8 over the tokens from the frame start up to it.
                            // That token is consumed but not copied.
                            if (size > 0 && solveList[index].toInt(16)
                                    .toByte() == OBDCRCUtil.crc8(solveList, startIndex, size)
                            ) {
                                index++
                                break
                            } else if (index == solveList.size - 1) {
                                index = solveList.size
                                resultList.clear()
                                solveBuffer.delete(0, solveBuffer.length)
                                solveBuffer.append("DATA ERROR")
                                break
                            } else {
                                solveList[index].toInt(16)
                                if (headSize > 0) {
                                    headSize--
                                    index++
                                } else {
                                    solveBuffer.append("${solveList[index]} ")
                                    index++
                                }
                            }
                        }
                        val data = solveBuffer.toString()
                        resultList.add(data.trim())
                    } else {
                        index++
                    }
                }
            }
            return resultList
        }
        return null
    }

    /**
     * Unlike specialModeSearch, this only trims the slice, so the echo, SEARCHING, line breaks and
     * the closing ">" all stay in the text passed to specialModeSolve.
     */
    private fun specialModeTotalSearch(): String? {
        val startIndex = dataBuffer.indexOf(realWdata!!)
        val endIndex = if (startIndex != -1) {
            dataBuffer.indexOf(">", startIndex)
        } else {
            -1
        }
        return if (endIndex != -1) {
            val reply = dataBuffer.substring(startIndex, endIndex + 1).trim()
            ELMLog.log("r = $reply")
            dataBuffer.delete(0, endIndex + 1)
            reply
        } else {
            if (startIndex > 0) {
                dataBuffer.delete(0, startIndex)
            }
            null
        }
    }

    /**
     * Only records the command and clears the previous outcome; nothing is sent until read or
     * specialModeRead, which throw if write was never called.
     */
    fun write(data: String) {
        wdata = data
        succ = true
        errorCode = null
    }

    /*
    * 条件成功 data 存在，或者命中状态码后返回
    * */
    fun read(timeout: Int? = null): MutableList<ELMOBDData>? {
        realWdata = if (wdata!!.startsWith(spec)) {
            wdata!!.substring(1)
        } else {
            wdata
        }
        val count = getRepeatCount()
        var data: MutableList<ELMOBDData>? = null
        for (i in 0 until count) {
            if (isBreakReadData()) {
                break
            }
            TransparentManager.write(realWdata!!)
            // Converts the timeout into a number of poll steps; for example, 2000 ms with a 50 ms
            // interval allows 40 polls without new data.
            val processTimeout = ((timeout ?: getTimeout()) / getInterval()).toInt()
            // 清空缓存
            dataBuffer.delete(0, dataBuffer.length)
            var counter = 0
            var isSearch = false
            while (!isBreakReadData()) {
                TransparentManager.exportString()?.let {
                    dataBuffer.append(it)
                    // The counter restarts on every chunk, so the timeout measures silence rather
                    // than total time.
                    counter = 0
                    // search returns null until a full reply has arrived, and solve then returns
                    // null too, so waiting continues.
                    data = solve(search())
                }
                if (data != null || counter >= processTimeout) {
                    break
                }
                // Trace: with a 30000 ms timeout, a 100 ms interval and the default 10000 ms
                // search time, processTimeout is 300. The counter jumps to 200, leaving 100 polls
                // unless another chunk resets it. isSearch limits this to once per attempt.
                if (!isSearch && dataBuffer.contains(searching)) {
                    counter =
                        (processTimeout - getSearchingTimeout() / getInterval()).toInt()
                    isSearch = true
                }
                counter++
                try {
                    Thread.sleep(getInterval())
                } catch (ignore: InterruptedException) {
                    break
                }
            }
            if (data != null) {
                break
            }
        }
        isBreakReadData()
        return data
    }

    /**
     * Works the same as read, but returns string lists from specialModeSolve. isTotal chooses
     * specialModeTotalSearch, which keeps the raw reply text, instead of specialModeSearch.
     */
    fun specialModeRead(isTotal: Boolean, timeout: Int? = null): List<String>? {
        realWdata = if (wdata!!.startsWith(spec)) {
            wdata!!.substring(1)
        } else {
            wdata
        }
        val count = getRepeatCount()
        var data: List<String>? = null
        for (i in 0 until count) {
            if (isBreakReadData()) {
                break
            }
            TransparentManager.write(realWdata!!)
            val processTimeout = ((timeout ?: getTimeout()) / getInterval()).toInt()
            // 清空缓存
            dataBuffer.delete(0, dataBuffer.length)
            var counter = 0
            var isSearch = false
            while (!isBreakReadData()) {
                TransparentManager.exportString()?.let {
                    dataBuffer.append(it)
                    counter = 0
                    data = if (isTotal) {
                        specialModeSolve(
                            specialModeTotalSearch()
                        )
                    } else {
                        specialModeSolve(
                            specialModeSearch()
                        )
                    }
                }
                if (data != null || counter >= processTimeout) {
                    break
                }
                if (!isSearch && dataBuffer.contains(searching)) {
                    counter =
                        (processTimeout - getSearchingTimeout() / getInterval()).toInt()
                    isSearch = true
                }
                counter++
                try {
                    Thread.sleep(getInterval())
                } catch (ignore: InterruptedException) {
                    break
                }
            }
            if (data != null) {
                break
            }
        }
        isBreakReadData()
        return data
    }

    /**
     * Sets succ and errorCode from a reply and returns true when the outcome is final. It returns
     * false only when the reply fits no rule and lastProtocol is false, leaving errorCode
     * "TIMEOUT". Checks run in order: exit request, Bluetooth, transparent mode, UNABLE TO
     * CONNECT, success, 7F, then lastProtocol.
     */
    fun processReceiveData(
        receiveData: String?,
        lastProtocol: Boolean,
        processSuccCallback: ((String?) -> Unit)? = null,
    ): Boolean {
        if (getExitJob()) {
            succ = false
            errorCode = "STOPPED"
            return true
        }
        if (!getBtConnected()) {
            succ = false
            errorCode = "BT_CONNECTED_ERR"
            return true
        }
        if (!getTransparentMode()) {
            succ = false
            errorCode = "TRANSPARENT_MODE_ERR"
            return true
        }
        if (!receiveData.isNullOrEmpty() && receiveData.startsWith("UNABLE TO CONNECT")) {
            succ = false
            errorCode = "UNABLE TO CONNECT"
            return true
        }
        // An AT command counts as a success whatever the reply is, even null; otherwise a reply
        // starting with "4" succeeds and is passed to processSuccCallback.
        if ((wdata!!.startsWith("AT") || (!receiveData.isNullOrEmpty() && receiveData.startsWith(
                "4"
            )))
        ) {
            succ = true
            errorCode = null
            processSuccCallback?.invoke(receiveData)
            return true
        }
        if (!wdata!!.startsWith("AT") && !receiveData.isNullOrEmpty() && receiveData.startsWith("7F")) { // NOT_SUPPORT
            succ = false
            errorCode = "NOT_SUPPORT"
            return true
        }
        // On the last protocol, an empty reply is a TIMEOUT and any other unmatched reply is
        // labelled "NO DATA".
        if (lastProtocol) {
            succ = false
            errorCode = if (receiveData.isNullOrEmpty()) {
                "TIMEOUT"
            } else {
                "NO DATA"
            }
            return true
        } else {
            succ = false
            errorCode = "TIMEOUT"
        }
        return false
    }

    /**
     * The callback receives whether the initialisation sequence has just run, and returns true to
     * stop the loop. Slots 0 and 1 call it without sending anything. Slot 2 resets the device,
     * sends the settings and the protocol selection, and probes with "01 00 1" before calling it
     * with true. The replies read here are discarded.
     */
    fun repeatProtocols(repeatCallback: (Boolean) -> Boolean) {
        if (!isRepeatProtocol()) {
            repeatCallback.invoke(true)
            return
        }
        for (i in protocolCommands.indices) {
            val isLastProtocol = if (i == 0 || i == 1) {
                repeatCallback.invoke(false)
            } else {
                // Each write is followed by a read so the next command is sent only after a reply
                // or a timeout.
                write(protocolCommands[i])
                read(2000)
                write(General.echo(1))
                read(1000)
                // The parsers in solve take the ECU id from the header tokens of each line, so
                // this setting has to come before any data request.
                write(OBD.headers(1)) // 开启显示ecuId
                read(1000)
                write(OBD.printSpaces(1))
                read(1000)
                write(General.memory(0))
                read(1000)
                write(General.lineFeeds(1))
                read(1000)
                write(OBD.setTimeout("62"))
                read(1000)
                write(OBD.adaptiveTimingOff("1"))
                read()
                // The protocol number comes from LinkManager.get327DPN().
                write(OBD.setProtocol(LinkManager.get327DPN()))
                read(1000)
                write("01 00 1")
                read()
                repeatCallback.invoke(true)
            }
            if (isLastProtocol) {
                break
            }
        }
    }

    /**
     * A subclass returns false to skip the sequence, and repeatProtocols then calls the callback
     * once with true.
     */
    open fun isRepeatProtocol(): Boolean {
        return true
    }

    /**
     * Restores succ after the parent reset; errorCode is left unchanged.
     */
    override fun reset() {
        super.reset()
        succ = true
    }

    /**
     * read and specialModeRead overwrite realWdata from wdata when they start, so a value set
     * through setRealWdata does not change what they send.
     */
    fun getRealWdata(): String? = realWdata

    fun setRealWdata(data: String?) {
        realWdata = data
    }

    fun getSpec(): String = spec

    /**
     * Returns the data of the first record, or null for a null or empty list.
     */
    fun getFirstItemValue(list: MutableList<ELMOBDData>?): String? {
        return if (!list.isNullOrEmpty()) {
            list.first().data
        } else {
            null
        }
    }
}
