/*
 * Reassembles device reply frames that arrive in chunks, checks that the buffered frame is whole,
 * and then hands its payload to TpmsGunBleDataTransformer, which classifies it as one of four
 * EnumReadTag kinds. Each updateDataReceived call appends the new chunk to currentData. That
 * buffer is cleared whenever a chunk starts with the header and after every complete frame is
 * handled. A complete frame gives the listener onStart, followed by onValue with the tag and
 * value, or by onEnd when parsing failed or no kind matched. Incomplete data stays buffered until
 * the next chunk arrives.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.read

import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.AnalysisData
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.TpmsGunBleDataTransformer
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.CommonUtils

class TpmsGunBleReadTransformFactory {

    /**
     * Adds the instance hash code so that log lines from separate factory instances can be told
     * apart.
     */
    private val TAG = "${hashCode()}TpmsGunBleReadTransformFactory"

    /**
     * Bytes received so far for the frame being assembled; the array is replaced, not changed in
     * place, on each append or reset.
     */
    @Volatile
    var currentData = byteArrayOf()

    /**
     * 命令回调
     */
    interface CommonFactoryReadListener {

        fun onStart()

        fun onValue(tag: EnumReadTag, data: Any?)

        fun onEnd()
    }

    /**
     * 第一步：解析读取的数据，返回回调标志和数据 状态 命令 内容
     */
    private fun analyzeData(receiveData: ByteArray): Triple<Boolean, EnumReadTag?, Any?> {
        // A failed payload extraction ends the parse with a false flag, so updateDataReceived
        // reports onEnd.
        val analysis = getContentData(receiveData)
        if (!analysis.getState()) {
            return Triple(false, null, null)
        }

        // The transformers are tried in this order and the first one whose flag is true decides
        // the tag, so a frame that several of them would accept is reported under the earliest.
        TpmsGunBleDataTransformer.getStartActivateReadData(analysis).let {
            if (it.first) {
                LogUtil.d(TAG, "解析为开始激活")
                return Triple(true, EnumReadTag.READ_START_ACTIVATE, it.second)
            }
        }
        TpmsGunBleDataTransformer.getActivateReadData(analysis).let {
            if (it.first) {
                LogUtil.d(TAG, "解析为激活返回数据")
                return Triple(true, EnumReadTag.READ_START_ACTIVATE_DATA, it.second)
            }
        }
        TpmsGunBleDataTransformer.getActivateCancelData(analysis).let {
            if (it.first) {
                LogUtil.d(TAG, "解析为激活取消")
                return Triple(true, EnumReadTag.READ_ACTIVATE_CANCEL, it.second)
            }
        }
        TpmsGunBleDataTransformer.getSwitchTireReadData(analysis).let {
            if (it.first) {
                LogUtil.d(TAG, "解析为选择轮胎返回")
                // 有激活结果时优先返回激活结果
                val secondResult = (it.third as ActivateResult?) ?: it.second

                return Triple(true, EnumReadTag.READ_CHOOSE_TIRE, secondResult)
            }
        }
        // No transformer recognised the payload.
        return Triple(false, null, null)
    }

    /**
     * 第二步：检查数据是否完整
     */
    private fun checkDataIsComplete(newReceivedData: ByteArray): Boolean {
        // 最小数据长度
        if (newReceivedData.size < MIN_DATA_LENGTH) return false

        val hexData = ByteHexHelper.bytesToHexString(newReceivedData)
        // The frame length is read big-endian from bytes 4 and 5, and the whole frame must be that
        // value plus 7. For bytes 00 05 the buffer must hold exactly 12 bytes, so a buffer that
        // has grown longer never counts as complete.
        val length = ByteHexHelper.byteToInt(newReceivedData[4]) * 0x100 +
                ByteHexHelper.byteToInt(newReceivedData[5])  // 记录有效数据真实长度
        val totalMsgLength = length + 7  // 加上 命令 计数器
        // Byte 7 must equal CODE_READ_START and byte 8 must equal CODE_READ_END; the size check
        // above guarantees both indices exist.
        val initFlag1 = newReceivedData[7] == CODE_READ_START  // 数据类型 读取 返回
        val initFlag2 = newReceivedData[8] == CODE_READ_END // 返回值
        val initFlag3 = hexData.startsWith(COMMAND_START_CODE, ignoreCase = true) // 命令头
        val initFlag4 = newReceivedData.size == totalMsgLength // 总长度

        if (initFlag1 && initFlag2) {
            if (initFlag3 && initFlag4) {
                return true
            }
        }

        return false
    }

    /**
     * 第三步 解析返回数据，返回状态、返回值
     * 解析有效数据段
     */
    private fun getContentData(receive: ByteArray): AnalysisData {
        val result = AnalysisData()
        // An index out of range, or a length under 3 giving a negative array size, throws inside
        // runCatching and comes back as state false instead of propagating.
        runCatching {
            //返回内容
            val length = ByteHexHelper.intPackLength(
                byteArrayOf(receive[4],
                    receive[5])
            )
            // The payload is bytes 9 through length+5, which is length-3 bytes. With length 5 that
            // is indices 9 and 10, and the last frame byte at index 11 is left out.
            val pReceiveBuffer = ByteArray(length - 3)
            var index = 0
            for (j in 9 until (6 + length)) {
                pReceiveBuffer[index] = receive[j]
                index++
            }
            result.state = true
            result.setpReceiveBuffer(pReceiveBuffer)
        }.onFailure {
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
     * Discards any partly assembled frame.
     */
    fun clearCache() {
        resetCallBackMatch()
    }

    /**
     * 每次接收到数据调用
     */
    fun updateDataReceived(
        data: ByteArray,
        readCallback: CommonFactoryReadListener
    ) {
        // 最新接收数据
        val printHexString = ByteHexHelper.bytesToHexString(data)
        // 判断是否是55AAF8F0开头 重置原始数据
        if (printHexString.startsWith("55AAF8F0", ignoreCase = true)) {
            // A chunk that begins with the header starts a new frame, so leftover bytes from an
            // earlier incomplete frame are thrown away.
            resetCallBackMatch()
        }
        // 拼接上次的数据
        currentData = CommonUtils.concatByteArray(currentData, data)
        LogUtil.d(TAG, "currentData: ${ByteHexHelper.bytesToPrintHexString(currentData)}")

        if (checkDataIsComplete(currentData)) {
            LogUtil.d(TAG, "数据合法，开始解析")
            // 调用回调函数，开始解析数据
            readCallback.onStart()
            val readData = analyzeData(currentData)
            // onEnd is reached only when parsing failed or no kind matched; a successful parse
            // ends with onValue and no onEnd.
            if (readData.first) {
                readData.second?.let {
                    readCallback.onValue(it, readData.third)
                }
            } else{
                readCallback.onEnd()
            }
            // The buffer is cleared after every complete frame, whatever the outcome, so the next
            // chunk begins a new frame.
            resetCallBackMatch()
        } else {
            LogUtil.d(TAG, "数据未合法，继续等待")
        }
    }


    companion object {
        const val COMMAND_START_CODE = "55AAF8F0"
        /**
         * Compared against bytes 7 and 8 of a buffered frame in checkDataIsComplete.
         */
        private const val CODE_READ_START: Byte = 103
        private const val CODE_READ_END: Byte = 1
        private const val MIN_DATA_LENGTH = 9
    }
}
