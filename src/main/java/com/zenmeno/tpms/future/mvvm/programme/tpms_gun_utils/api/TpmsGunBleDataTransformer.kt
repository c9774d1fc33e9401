/*
 * Turns raw reply frames held in an AnalysisData into plain results: status ints, flag pairs,
 * ProgrammeResult, ActivateResult and TpmsVersionInfo. The reply bytes come from pReceiveBuffer,
 * and some checks also read the sent bytes in pRequestBuffer. Each parser first checks the length,
 * a leading marker byte or a hex prefix, and returns a failure value such as null, -1, false or an
 * empty string when the frame does not fit. A reply is matched to its request by comparing the
 * first byte of both buffers. The parsers keep no state between calls apart from the shared
 * four-byte byteArray, which getProgrammeData overwrites, so they can be called in any order.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api

import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.AnalysisData
import com.zenmeno.tpms.entity.ProgrammeResult
import com.zenmeno.tpms.entity.TpmsVersionInfo
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baseres.log.LogUtils

object TpmsGunBleDataTransformer {
    /**
     * Hex text that the first four reply bytes must start with. getStartActivateReadData and
     * getSwitchTireReadData reject any frame whose hex does not begin with it.
     */
    private const val COMMON_READ_START_CODE = "612C0002"

    /**
     * Single buffer owned by the object and therefore shared by every caller. getProgrammeData
     * copies bytes 4..7 of a fast-mode reply into it, replacing whatever the previous such reply
     * left there.
     */
    val byteArray = ByteArray(4)

    /**
     * 用于获取蓝牙单片机、tpms 模块升级信息的接口
     */
    fun getBootModeData(analysisData:AnalysisData): Int? {
        // The boot-mode value is just the first reply byte. A null or empty reply yields null
        // rather than a number.
        val receiveBuffer = analysisData.pReceiveBuffer
        if(receiveBuffer!=null && receiveBuffer.isNotEmpty()){
            return ByteHexHelper.byteToInt(receiveBuffer[0])
        }else{
            return null
        }
    }

    /**
     * 获取上仿状态
     */
    fun getLowerComputerConnectData(analysisData: AnalysisData):Pair<Int,String>{
        val requestBuffer = analysisData.pRequestBuffer
        val receiveBuffer = analysisData.pReceiveBuffer
        //如果缓存为空，则直接返回-1表示失败
        if(requestBuffer.isEmpty() || receiveBuffer.isEmpty()){
            return Pair(-1,"")
        }
        //获取两个标志位
        val requestFlag = ByteHexHelper.byteToInt(requestBuffer[0])
        val replyFlag = ByteHexHelper.byteToInt(receiveBuffer[0])
        //如果标志位不一致，则不是其响应，返回请求标志位和空数据
        if(requestFlag != replyFlag){
            return Pair(requestFlag,"")
        }
        // The reply layout depends on the flag. Flag 1 returns the hex of bytes 0..2 and flag 2
        // the hex of bytes 0..4; each needs that many bytes or the result becomes (-1, ""). Any
        // other matching flag returns the flag with no data. Example: request and reply both start
        // with 01 and the reply is 01 A0 B1, giving (1, hex of those three bytes).
        return when(replyFlag){
            //连接
            1 -> {
                if(receiveBuffer.size < 3) Pair(-1,"")
                else Pair(replyFlag,ByteHexHelper.bytesToHexString(receiveBuffer.copyOfRange(0,3)))
            }
            //断开连接
            2 -> {
                if(receiveBuffer.size < 5) Pair(-1,"")
                else Pair(replyFlag,ByteHexHelper.bytesToHexString(receiveBuffer.copyOfRange(0,5)))
            }
            else -> Pair(replyFlag,"")
        }
    }

    /**
     * 下位机校验
     */
    fun getLowerComputerVerifyData(analysisData: AnalysisData):Int{
        val requestBuffer = analysisData.pRequestBuffer
        val receiveBuffer = analysisData.pReceiveBuffer
        //如果缓存为空，则直接返回-1表示失败
        if(requestBuffer.isEmpty() || receiveBuffer.isEmpty()){
            return -1
        }
        //获取两个标志位
        val requestFlag = ByteHexHelper.byteToInt(requestBuffer[0])
        val replyFlag = ByteHexHelper.byteToInt(receiveBuffer[0])
        //如果标志位不一致，则不是其响应,返回-1表示失败
        if(requestFlag != replyFlag){
            return -1
        }
        // Byte 1 of a matching reply is the verify status. A reply holding only the flag byte
        // gives -1, the same value returned for empty buffers and mismatched flags.
        val status = if(receiveBuffer.size > 1){
            ByteHexHelper.byteToInt(receiveBuffer[1])
        }else{
            -1
        }
        return status
    }

    /**
     * 写完判断
     */
    fun getVerify(analysisData: AnalysisData,receiveData:ByteArray):String{
        // The bytes passed as receiveData are logged under tag agnb and then returned as hex text.
        LogUtils.e("agnb",ByteHexHelper.bytesToHexString(receiveData))
        val receiveBuffer = ByteHexHelper.bytesToHexString(receiveData)
        return receiveBuffer
    }

    /**
     * 获取随机数据码
     *
     * @return 随机数据码
     */
    fun getRandom(analysisData:AnalysisData): String {
        val receiveBuffer = analysisData.pReceiveBuffer
        val hex = ByteHexHelper.bytesToHexString(receiveBuffer)
        // Drops the first four characters of the reply's hex text and returns the rest. A hex
        // string shorter than four characters makes substring throw.
        return hex.substring(4)
    }

    /**
     * 获取SN
     */
    fun getSn(analysisData:AnalysisData): Boolean {
        // Logs the reply hex and always returns true, whatever the reply holds.
        LogUtils.e("agnb",ByteHexHelper.bytesToHexString(analysisData.pReceiveBuffer))
        return true
    }

    /**
     * 车型切换成功与否
     */
    fun getSwitchModeData(analysisData:AnalysisData):Boolean{
        val receiveBuffer = analysisData.pReceiveBuffer
        // Needs at least six bytes. Byte 4 holds the mode, and only 1 or 2 counts as success.
        // Example: 00 00 00 00 02 00 gives true, while a five-byte reply gives false.
        return if(receiveBuffer.size > 5){
            val mode = ByteHexHelper.byteToInt(receiveBuffer[4])
            mode == 1 || mode == 2
        }else{
            false
        }
    }

    /**
     * 获取烧录状态
     *
     * @return 烧录状态
     */
    fun getProgrammeData(analysisData: AnalysisData): ProgrammeResult? {
        val programmeResult: ProgrammeResult?
        val receiveBuffer = analysisData.pReceiveBuffer

        // Byte layout read below: 1 is mode, 2 is step, 3 is status, 4 is sensor type and 5 is
        // sensor count. A frame is accepted only with at least six bytes, mode 1..2 and step
        // 1..21; otherwise the result is null.
        if (receiveBuffer.size >= 6) {
            val mode = ByteHexHelper.byteToInt(receiveBuffer[1])
            val modeValid = mode in 1..2
            val step = ByteHexHelper.byteToInt(receiveBuffer[2])
            val stepValid = step in 1..21
            ByteHexHelper.byteToInt(receiveBuffer[4])
            if (stepValid && modeValid) {
                programmeResult = ProgrammeResult()
                // Fast-mode data is taken only from a reply of exactly eight bytes whose raw step
                // is 10.
                if (receiveBuffer.size == 8 && ByteHexHelper.byteToInt(
                        receiveBuffer[2]
                    ) == 10
                ) {
                    // fastMode gets its own copy of bytes 4..7, separate from the object-wide
                    // byteArray.
                    System.arraycopy(analysisData.pReceiveBuffer, 4, byteArray, 0, 4)
                    programmeResult.fastMode = receiveBuffer.copyOfRange(4, 8)
                }

                // sourceStep keeps the raw step byte while step below is remapped, so the device's
                // own step number stays available.
                programmeResult.mode = ByteHexHelper.byteToInt(receiveBuffer[1])
                programmeResult.sourceStep = ByteHexHelper.byteToInt(receiveBuffer[2])
                // Raw steps 10, 15 and 14 map to 4, 6 and 5, and every other valid step passes
                // through unchanged. Example: raw step 0x0F with mode 2 gives mode 2, sourceStep
                // 15 and step 6.
                programmeResult.step = if (ByteHexHelper.byteToInt(
                        receiveBuffer[2]
                    ) == 10
                ) {
                    4
                } else if (ByteHexHelper.byteToInt(
                        receiveBuffer[2]
                    ) == 0x0f
                ) {
                    6
                } else if (ByteHexHelper.byteToInt(receiveBuffer[2]) == 0x0e) {
                    5
                } else {
                    ByteHexHelper.byteToInt(receiveBuffer[2])
                }
                programmeResult.status = ByteHexHelper.byteToInt(receiveBuffer[3])
                programmeResult.sensorCount = ByteHexHelper.byteToInt(receiveBuffer[5])
                programmeResult.sensorType = ByteHexHelper.byteToInt(receiveBuffer[4])

            } else {
                programmeResult = null
            }
        } else {
            programmeResult = null
        }
        return programmeResult
    }

    /**
     * 获取烧录状态
     *
     * @return 烧录状态
     */
    fun getProgrammeData88(analysisData: AnalysisData): ProgrammeResult? {
        val receiveBuffer = analysisData.pReceiveBuffer
        // Uses the same acceptance rules and step remapping as getProgrammeData, but the result
        // carries neither sourceStep nor fastMode, and the shared byteArray is left untouched.
        val programmeResult: ProgrammeResult? = if (receiveBuffer.size >= 6) {
            val mode = ByteHexHelper.byteToInt(receiveBuffer[1])
            val modeValid = mode >= 1 && mode < 3
            val step = ByteHexHelper.byteToInt(receiveBuffer[2])
            val stepValid = step >= 1 && step < 22
            ByteHexHelper.byteToInt(receiveBuffer[4])

            val mID = ByteHexHelper.bytesToHexString(receiveBuffer).substring(8, 12)
            val iIC = ByteHexHelper.bytesToHexString(receiveBuffer).substring(12, 16)
            val byte = ByteArray(1)
            System.arraycopy(analysisData.pRequestBuffer,18+2,byte,0,1)
            if (stepValid && modeValid) {
                val result = ProgrammeResult()
                result.mode = ByteHexHelper.byteToInt(receiveBuffer[1])
                result.step = if (ByteHexHelper.byteToInt(
                        receiveBuffer[2]
                    ) == 10
                ) {
                    4
                } else if (ByteHexHelper.byteToInt(
                        receiveBuffer[2]
                    ) == 0x0f
                ) {
                    6
                } else if (ByteHexHelper.byteToInt(receiveBuffer[2]) == 0x0e) {
                    5
                } else {
                    ByteHexHelper.byteToInt(receiveBuffer[2])
                }
                result.status = ByteHexHelper.byteToInt(receiveBuffer[3])
                result.sensorCount = ByteHexHelper.byteToInt(receiveBuffer[5])
                result.sensorType = ByteHexHelper.byteToInt(receiveBuffer[4])
                result
            } else {
                null
            }
        } else {
            null
        }
        return programmeResult
    }

    /**
     * 使能
     */
    fun getStartActivateReadData(analysisData: AnalysisData): Pair<Boolean, Int> {
        val receiveBuffer = analysisData.pReceiveBuffer
        // Accepts only a reply of exactly six bytes whose hex begins with the common read start
        // code.
        if (receiveBuffer.size != 6) {
            return Pair(false, 0)
        }
        val command = ByteHexHelper.bytesToHexString(receiveBuffer)
        // The fixed start code is compared against the first 4 bytes as hex text, in either case.
        if (!command.startsWith(COMMON_READ_START_CODE, ignoreCase = true)) {
            return Pair(false, 0)
        }
        val byte = ByteHexHelper.byteToInt(receiveBuffer[5])
        // Byte 5 must lie in 0xF1..0xF8, and its remainder after 0xF0 is returned. Example: a last
        // byte of F3 gives (true, 3), while F0 or F9 gives (false, 0).
        return if (byte in 0xf1 until 0xf9) {
            Pair(true, byte % 0xf0)
        } else {
            Pair(false, 0)
        }
    }

    /**
     * 关闭复位
     */
    fun getReset(analysisData: AnalysisData): Boolean{
        // Success is judged from the request word text alone: the result is true only when
        // requestWordStr equals "2407", whatever bytes came back.
        return analysisData.requestWordStr == "2407"
    }

    // 按报文中的长度字段截取有效数据，并去掉最后一个字节
    private fun trimVersionData(receiveBuffer: ByteArray, buffer: ByteArray): ByteArray{
        var buffer = buffer
        // Bytes 4 and 5 form a big-endian 16-bit value, and adding 7 gives the number of bytes
        // kept; any trailing bytes beyond that are cut. Example: bytes 4..5 = 00 0A give 17, so a
        // 20-byte buffer is cut to 17 bytes and then to 16 by the final step. The array needs at
        // least six bytes for these reads.
        val command = (receiveBuffer[4].toInt() and 0xff) shl 8
        val dataLength = receiveBuffer[5].toInt() and 0xff

        val trueReceiveBufferLength = (command or dataLength) + 7
        val receiveBufferLength = receiveBuffer.size

        if (trueReceiveBufferLength < receiveBufferLength) {
            val tempBuffer = ByteArray(trueReceiveBufferLength)
            for (i in 0 until trueReceiveBufferLength) {
                tempBuffer[i] = receiveBuffer[i]
            }
            buffer = tempBuffer
        }
        // The last byte of the kept frame is always dropped, whether or not the truncation above
        // happened.
        val tempBuffer = ByteArray(buffer.size - 1)
        for (i in tempBuffer.indices) {
            tempBuffer[i] = buffer[i]
        }
        return tempBuffer
    }

    fun getVersionData(analysisData:AnalysisData): TpmsVersionInfo?{
        val receiveBuffer = analysisData.pReceiveBuffer
        val versionByteData = trimVersionData(receiveBuffer,receiveBuffer)
        // Fewer than three bytes after trimming yield null. Otherwise the bytes go through
        // ByteHexHelper.toStringArray into the TpmsVersionInfo constructor.
        return if (versionByteData.size >= 3) {
            var versionData = ByteHexHelper.toStringArray(versionByteData)
            TpmsVersionInfo(versionData)
        } else {
            null
        }
    }

    /**
     * 打开连接命令返回数据
     *
     * @return 状态值，缓存为空时返回 -1
     */
    fun getCallbackStateData(analysisData: AnalysisData): Int{
        val state:Int
        val receiveBuffer = analysisData.pReceiveBuffer
        if (receiveBuffer.isEmpty()) {
            state = -1
        } else {
            state = ByteHexHelper.byteToInt(receiveBuffer[0])
        }
        return state
    }

    /**
     * 获取胎压数据
     */
    fun getActivateReadData(analysisData: AnalysisData): Pair<Boolean, ActivateResult?>{
        val result: ActivateResult?
        val receiveBuffer = analysisData.pReceiveBuffer
        if (receiveBuffer != null) {
            // Two reply layouts are accepted. The first needs at least 45 bytes and hex beginning
            // "612C". Its fields sit at these offsets: position at 5, sensor id at 10..13,
            // temperature at 17, pressure at 18..21, low-voltage value at 22 and voltages at
            // 23..26. A ':' at 27 marks a learning byte at 28.
            if (receiveBuffer.size >= 45) {
                val command = ByteHexHelper.bytesToHexString(receiveBuffer)
                if (command.startsWith("612C", ignoreCase = true)) {
                    result = ActivateResult()
                    result.position = ByteHexHelper.byteToInt(receiveBuffer[5])
                    // sensorId is the hex text of four bytes turned into a number by
                    // hexStringToDec. Temperature and pressure are converted the same way and then
                    // narrowed with toInt.
                    result.sensorId = ByteHexHelper.hexStringToDec(
                        ByteHexHelper.bytesToHexString(
                            receiveBuffer.copyOfRange(10, 14)
                        )
                    )
                    result.temperature = ByteHexHelper.hexStringToDec(
                        ByteHexHelper.bytesToHexString(
                            receiveBuffer.copyOfRange(17, 18)
                        )
                    ).toInt()
                    result.pressure = ByteHexHelper.hexStringToDec(
                        ByteHexHelper.bytesToHexString(
                            receiveBuffer.copyOfRange(18, 22)
                        )
                    ).toInt()
                    result.lowVoltageWarningValue = ByteHexHelper.byteToInt(receiveBuffer[22])
                    result.voltage1 = ByteHexHelper.byteToInt(receiveBuffer[23])
                    result.voltage2 = ByteHexHelper.byteToInt(receiveBuffer[24])
                    result.voltage3 = ByteHexHelper.byteToInt(receiveBuffer[25])
                    result.voltage4 = ByteHexHelper.byteToInt(receiveBuffer[26])
                    if (receiveBuffer[27] == ':'.code.toByte()) {
                        result.highFrequencyLearning = receiveBuffer.copyOfRange(28, 29)
                    }
                    return Pair(true,result)
                }
            }

            // A frame that fails the first layout, including one of 45 bytes without the "612C"
            // prefix, is tried as the second layout. That layout needs at least 43 bytes with byte
            // 2 equal to 3.
            if (receiveBuffer.size < 43) {
                return Pair(false, null)
            }

            // Every field here sits five bytes earlier than in the first layout: position at 3,
            // sensor id at 5..8, temperature at 12, pressure at 13..16, low-voltage value at 17
            // and voltages at 18..21, with ':' at 22 and the learning byte at 23.
            if (receiveBuffer[2] == 0x03.toByte()) {
                result = ActivateResult()
                result.position = ByteHexHelper.byteToInt(receiveBuffer[3])
                result.sensorId = ByteHexHelper.hexStringToDec(
                    ByteHexHelper.bytesToHexString(
                        receiveBuffer.copyOfRange(5, 9)
                    )
                )
                result.temperature = ByteHexHelper.hexStringToDec(
                    ByteHexHelper.bytesToHexString(
                        receiveBuffer.copyOfRange(12, 13)
                    )
                ).toInt()
                result.pressure = ByteHexHelper.hexStringToDec(
                    ByteHexHelper.bytesToHexString(
                        receiveBuffer.copyOfRange(13, 17)
                    )
                ).toInt()
                result.lowVoltageWarningValue = ByteHexHelper.byteToInt(receiveBuffer[17])
                result.voltage1 = ByteHexHelper.byteToInt(receiveBuffer[18])
                result.voltage2 = ByteHexHelper.byteToInt(receiveBuffer[19])
                result.voltage3 = ByteHexHelper.byteToInt(receiveBuffer[20])
                result.voltage4 = ByteHexHelper.byteToInt(receiveBuffer[21])
                if (receiveBuffer[22] == ':'.code.toByte()) {
                    result.highFrequencyLearning = receiveBuffer.copyOfRange(23, 24)
                }
                return Pair(true,result)
            }
        }
        return Pair(false, null)
    }

    /**
     * 使能取消
     */
    fun getActivateCancelData(analysisData: AnalysisData): Pair<Boolean, Int> {
        val receiveBuffer = analysisData.pReceiveBuffer
        // Needs exactly eight bytes whose hex begins "612C000401" and ends "01". Such a reply
        // returns true with byte 5, and every other reply gives (false, -1).
        if (receiveBuffer == null || receiveBuffer.size != 8) {
            return Pair(false, -1)
        }
        val replyHex = ByteHexHelper.bytesToHexString(receiveBuffer)
        if (replyHex.startsWith("612C000401", ignoreCase = true) && replyHex.endsWith("01")) {
            return Pair(true, ByteHexHelper.byteToInt(receiveBuffer[5]))
        } else {
            return Pair(false, -1)
        }
    }

    /**
     * 获取切换轮胎数据
     */
    fun getSwitchTireReadData(analysisData: AnalysisData): Triple<Boolean, Int, ActivateResult?>{
        val position:Int
        val result:ActivateResult?
        val receiveBuffer = analysisData.pReceiveBuffer
        // After the shared start-code check, the frame length chooses the meaning. Six bytes carry
        // a value in byte 5, eight bytes a value in byte 7, and 27 or 28 bytes a full reading. A
        // value outside 1..8, or any other length, gives (false, 0, null).
        if (receiveBuffer.size >= 6) {
            val command = ByteHexHelper.bytesToHexString(receiveBuffer)
            if (!command.startsWith(COMMON_READ_START_CODE, ignoreCase = true)) {
                position = 0
                result = null
                return Triple(false, position, result)
            }

            if (receiveBuffer.size == 6) {
                val byte = ByteHexHelper.byteToInt(receiveBuffer[5])
                if (byte in 1..8) {
                    return Triple(true, byte, null)
                }
            }

            if (receiveBuffer.size == 8) {
                val byte = ByteHexHelper.byteToInt(receiveBuffer[7])
                if (byte in 1..8) {//轮胎切换成功，但是不可识别的轮胎 ID
                    return Triple(true, byte, null)
                }
            }
            // Example: a 27-byte frame starting 612C0002 with byte 5 equal to 03 gives (true, 3,
            // result), where result has position 3.
            if (receiveBuffer.size == 27 || receiveBuffer.size == 28) {
                val byte = ByteHexHelper.byteToInt(receiveBuffer[5])
                if (byte in 1..8) {//轮胎切换成功，可识别的轮胎，则直接返回读取到的数据,与胎压读取处理一样
                    val activateResult = ActivateResult()
                    activateResult.position = ByteHexHelper.byteToInt(receiveBuffer[5])
                    activateResult.sensorId = ByteHexHelper.hexStringToDec(
                        ByteHexHelper.bytesToHexString(
                            receiveBuffer.copyOfRange(10, 14)
                        )
                    )
                    activateResult.temperature = ByteHexHelper.hexStringToDec(
                        ByteHexHelper.bytesToHexString(
                            receiveBuffer.copyOfRange(17, 18)
                        )
                    ).toInt()
                    activateResult.pressure = ByteHexHelper.hexStringToDec(
                        ByteHexHelper.bytesToHexString(
                            receiveBuffer.copyOfRange(18, 22)
                        )
                    ).toInt()
                    // Offsets match the first layout of getActivateReadData, except that the
                    // low-voltage value is read from byte 16 and no learning byte is read.
                    activateResult.lowVoltageWarningValue =
                        ByteHexHelper.byteToInt(receiveBuffer[16])
                    activateResult.voltage1 = ByteHexHelper.byteToInt(receiveBuffer[23])
                    activateResult.voltage2 = ByteHexHelper.byteToInt(receiveBuffer[24])
                    activateResult.voltage3 = ByteHexHelper.byteToInt(receiveBuffer[25])
                    activateResult.voltage4 = ByteHexHelper.byteToInt(receiveBuffer[26])
                    return Triple(true, activateResult.position, activateResult)
                }
            }
        }
        position = 0
        result = null
        return Triple(false, position, result)
    }

}
