/*
 * Tracks commands sent to the device and pairs each incoming reply frame with the pending command
 * whose counter byte matches. updateCommandAlreadySent queues a tag, the sent bytes and a
 * listener. updateDataReceived appends chunks to currentData and checks the header, length and
 * counter. It then parses the payload against the sent command and calls that listener once, with
 * the tag-specific value from TpmsGunBleDataTransformer or with null. The matched entry is removed
 * and the buffer cleared afterwards; removeCommandCache drops entries that are not expected to be
 * answered.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write

import com.zenmeno.tpms.entity.AnalysisData
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.TpmsGunBleDataTransformer
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.CommonUtils

class TpmsGunBleWriteTransformFactory {

    private val TAG = "${hashCode()}TpmsGunBleWriteTransformFactory"

    /**
     * 这里的等待队列，解析回调成功，才会被释放
     */
    private val callBackMatchList by lazy { ArrayList<Triple<EnumWriteTag, ByteArray, CommonFactoryWriteListener>>() }

    companion object {
        /**
         * 索引6为计数统计
         */
        private const val COUNTER_INDEX = 6
        private const val MIN_DATA_LENGTH = 9
        private const val COMMAND_START_CODE = "55AA"
        private const val CODE_READ_START: Byte = 103
        private const val CODE_READ_END: Byte = 1
    }

    @Volatile
    var currentData = byteArrayOf()


    /**
     * 命令回调
     */
    abstract class CommonFactoryWriteListener {

        open fun onValue(data: Any?) {
        }
    }

    /**
     * 第一步：确认写入对应的回调，处理返回值
     */
    private fun analyzeData(commandTag: EnumWriteTag, sendData: ByteArray, receiveData: ByteArray): Any? {
        val analysis = getContentData(sendData, receiveData)
        // A reply whose command word does not match the sent one, or that cannot be sliced, gives
        // the listener null.
        if (!analysis.getState()) {
            return null
        }
        LogUtil.d(TAG, "解析命令回调 $commandTag")
        // Each tag has its own parser; NOTHING and COMMAND_EXIT_MODEL fall to the else branch and
        // return null.
        return when (commandTag) {
            EnumWriteTag.COMMAND_GET_VERSION -> TpmsGunBleDataTransformer.getVersionData(analysis)
            EnumWriteTag.COMMAND_PROGRAMME -> TpmsGunBleDataTransformer.getProgrammeData(analysis)
            EnumWriteTag.COMMAND_PROGRAMME88 -> TpmsGunBleDataTransformer.getProgrammeData88(analysis)
            // Only the value part of this transformer's flag-and-value pair is passed on.
            EnumWriteTag.COMMAND_ACTIVATE_AFTER_PROGRAMME -> TpmsGunBleDataTransformer.getActivateReadData(
                analysis
            ).second
            EnumWriteTag.COMMAND_GET_BOOT_MODE -> TpmsGunBleDataTransformer.getBootModeData(analysis)
            EnumWriteTag.COMMAND_SWITCH_BOOT_MODE -> TpmsGunBleDataTransformer.getBootModeData(analysis)
            EnumWriteTag.COMMAND_LOWER_COMPUTER_CONNECT -> TpmsGunBleDataTransformer.getLowerComputerConnectData(
                analysis
            )
            EnumWriteTag.COMMAND_VERIFY_VERIFICATION_CODE -> TpmsGunBleDataTransformer.getLowerComputerVerifyData(
                analysis
            )
            EnumWriteTag.COMMAND_SEND_FIRMWARE_UPDATE_INFO -> TpmsGunBleDataTransformer.getCallbackStateData(analysis)
            EnumWriteTag.COMMAND_SEND_FIRMWARE_UPDATE_DATA -> TpmsGunBleDataTransformer.getCallbackStateData(analysis)
            EnumWriteTag.COMMAND_SEND_MD5_VERIFY -> TpmsGunBleDataTransformer.getCallbackStateData(analysis)
            EnumWriteTag.COMMAND_SEND_CHOOSE_TIRE -> TpmsGunBleDataTransformer.getCallbackStateData(analysis)
            EnumWriteTag.COMMAND_SEND_CHOOSE_UNIT -> TpmsGunBleDataTransformer.getCallbackStateData(analysis)
            EnumWriteTag.COMMAND_SWITCH_ACTIVATE_MODE -> TpmsGunBleDataTransformer.getSwitchModeData(analysis)
            EnumWriteTag.COMMAND_SWITCH_PROGRAMME_MODE -> TpmsGunBleDataTransformer.getSwitchModeData(analysis)
            EnumWriteTag.COMMAND_GET_SN -> TpmsGunBleDataTransformer.getSn(analysis)
            EnumWriteTag.COMMAND_RESET -> TpmsGunBleDataTransformer.getReset(analysis)
            EnumWriteTag.COMMAND_RANDOM -> TpmsGunBleDataTransformer.getRandom(analysis)
            // The verify parser also receives the whole raw reply frame, not just the sliced
            // payload.
            EnumWriteTag.COMMAND_VERIFY -> TpmsGunBleDataTransformer.getVerify(analysis, receiveData)
            else -> null// 没有走回调的场景
        }
    }

    /**
     * 第二步：检查数据是否完整，携带回调标志
     */
    private fun checkDataIsComplete(newReceivedData: ByteArray, tag: String = ""): Pair<Boolean, Triple<EnumWriteTag, ByteArray, CommonFactoryWriteListener>?> {
        val hexData = ByteHexHelper.bytesToHexString(newReceivedData)
        // Frames of 9 bytes or fewer are rejected unless the first pending command is RESET,
        // VERIFY or RANDOM. With the default empty tag, no exemption applies.
        if (newReceivedData.size <= MIN_DATA_LENGTH && tag != EnumWriteTag.COMMAND_RESET.name
            && tag != EnumWriteTag.COMMAND_VERIFY.name && tag != EnumWriteTag.COMMAND_RANDOM.name) return Pair(
            false, null
        ) // 00 为标准无数据格式
        // Even an exempt short frame needs at least 7 bytes so that the counter at index 6 can be
        // read.
        if (newReceivedData.size <= COUNTER_INDEX) return Pair(false, null)

        val length = ByteHexHelper.byteToInt(newReceivedData[4]) * 0x100 +
                ByteHexHelper.byteToInt(newReceivedData[5])  // 记录有效数据真实长度
        // For example, length bytes 00 04 require a buffer of exactly 11 bytes.
        val totalMsgLength = length + 7  // 加上 命令 计数器
        val initFlag3 = hexData.startsWith(COMMAND_START_CODE, ignoreCase = true) // 命令头 55 AA
        val initFlag4 = newReceivedData.size == totalMsgLength // 总长度

        // Picks the earliest pending command longer than 9 bytes whose counter byte equals the
        // reply's. If two entries share a counter, the later one waits for another reply.
        val currentTriple = callBackMatchList.firstOrNull {
            it.second.size > MIN_DATA_LENGTH && it.second[COUNTER_INDEX] == newReceivedData[COUNTER_INDEX]
        } // 满足计数统计一致

        // The flag is true only when the header, the exact length and a pending match all hold
        // together.
        return Pair(initFlag3 && initFlag4 && currentTriple != null, currentTriple)
    }

    /**
     * 第三步 解析返回数据，返回状态、返回值
     * 解析有效数据段
     */
    private fun getContentData(sendCommand: ByteArray, receive: ByteArray): AnalysisData {
        val result = AnalysisData()
        runCatching {
            // 直接取字节
            val requestByte78 = sendCommand[7]
            val requestByte79 = sendCommand[8]
            val requestWordStr = ByteHexHelper.bytesToHexString(byteArrayOf(requestByte78, requestByte79))

            /*************** 返回与发送进行拷贝 ***************/
            // 发送命令的有效数据
            val requestLength = ByteHexHelper.intPackLength(
                byteArrayOf(sendCommand[4], sendCommand[5])
            ) // 计算有效传输数据

            // The request payload is copied only when its declared length is positive and the sent
            // array is long enough; otherwise the analysis carries a null request buffer.
            val pRequestBuffer = if (requestLength > 0 && sendCommand.size >= (requestLength + 7)) {
                val copyData = ByteArray(requestLength - 3)
                var index = 0
                for (j in 9 until (requestLength + 6)) {
                    copyData[index] = sendCommand[j]
                    index++
                }
                copyData
            } else {
                null
            }

            //返回内容
            val length = ByteHexHelper.intPackLength(
                byteArrayOf(receive[4],
                    receive[5])
            )  // 计算有效传输数据
            val receiveWordStr = ByteHexHelper.bytesToHexString(byteArrayOf(receive[7], receive[8]))//命令字

            // For example, if the sent word reads 0123, only a reply word reading 6123 passes,
            // while 6124 or 7123 marks the result failed. The return leaves getContentData
            // directly because runCatching is inline.
            if (!receiveWordStr.substring(0,1).equals("6", true)
                || !receiveWordStr.substring(1).equals(requestWordStr.substring(1), true)) {
                // 返回命令字须以6开头且后三位与发送一致
                result.state = false
                LogUtil.e(TAG, "命令获取不完整 ")
                return result
            } else {
                // This is the same slice as for the request: length-3 bytes from index 9, leaving
                // out the frame's last byte.
                val pReceiveBuffer = ByteArray(length - 3)
                var index = 0
                for (j in 9 until (6 + length)) {
                    pReceiveBuffer[index] = receive[j]
                    index++
                }
                result.state = true
                result.setpReceiveBuffer(pReceiveBuffer)
                result.setpRequestBuffer(pRequestBuffer)
                result.setRequestWordStr(requestWordStr)
            }
        }.onFailure {
            // Any out-of-range index or negative array size in the block above lands here as state
            // false.
            result.state = false
            LogUtil.e(TAG, "命令解析异常 ${it.message}")
        }
        return result
    }

    /**
     * 重置参数
     */
    private fun resetCallBackMatch() {
        LogUtil.d(TAG, "重置参数")
        currentData = byteArrayOf()
    }

    /**
     * 任务删除
     */
    fun removeCommandCache(enumWriteTag: EnumWriteTag, sendBytes: ByteArray) {
        // Removes every entry with this tag whose sent bytes are equal in content, not only the
        // first one.
        callBackMatchList.removeIf { it.first == enumWriteTag && it.second.contentEquals(sendBytes) }
    }

    /**
     * 发送命令，进入写入列表
     */
    fun updateCommandAlreadySent(
        enumWriteTag: EnumWriteTag, sendBytes: ByteArray,
        callBack: CommonFactoryWriteListener
    ) {
        LogUtil.d(TAG, "发送命令 $enumWriteTag")
        // Duplicates are allowed; nothing here checks for an existing entry with the same counter.
        callBackMatchList.add(Triple(enumWriteTag, sendBytes, callBack))
    }

    /**
     * 每次接收到数据调用
     */
    fun updateDataReceived(data: ByteArray) {
        // With nothing pending, the chunk is discarded rather than buffered, so bytes that arrive
        // before updateCommandAlreadySent is called are not kept.
        if (callBackMatchList.size == 0) {
            LogUtil.d(TAG, "无匹配返回")
            return
        }
        // 最新接收数据
        val printHexString = ByteHexHelper.bytesToHexString(data)
        // 判断是否是55AA开头 重置原始数据
        if (printHexString.startsWith(COMMAND_START_CODE, ignoreCase = true)) {
            // A chunk starting with 55AA begins a new frame and drops any leftover bytes.
            resetCallBackMatch()
        }
        // 拼接上次的数据
        currentData = CommonUtils.concatByteArray(currentData, data)
        LogUtil.d(TAG, "currentData: ${ByteHexHelper.bytesToPrintHexString(currentData)}")
        // Only the first pending entry's tag is passed for the short-frame rule, although the
        // match itself is made by counter.
        val pair = checkDataIsComplete(currentData, callBackMatchList.first().first.name)
        if (pair.first) {
            LogUtil.d(TAG, "数据合法，开始解析")
            val data = pair.second
            if (data != null) {
                LogUtil.d(TAG, "执行数据回调")
                // 执行回调并移除
                data.third.onValue(analyzeData(data.first, data.second, currentData))
                callBackMatchList.remove(data)
            }
            // The buffer is cleared after every complete frame so that the next chunk starts a new
            // one.
            resetCallBackMatch()
        } else {
            LogUtil.d(TAG, "数据未合法，继续等待")
        }
    }
}
