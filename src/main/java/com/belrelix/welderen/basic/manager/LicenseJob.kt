/*
 * Sends a prepared request frame through TransparentManager and scans the returned bytes for a
 * reply frame. send must run first, because receive reads both lateinit fields. Each repeat writes
 * the frame again, polls exportBytes into a fixed buffer and searches it for checksummed frames
 * that start 55 AA F8 F0. A frame that echoes the command, or any valid frame when checkCommand is
 * set, gives its payload.
 */
package com.belrelix.welderen.basic.manager

import com.belrelix.welderen.basic.util.ELMLog
import kotlin.experimental.xor
import okhttp3.internal.and

abstract class LicenseJob: TransparentManager.Job() {
    private val miniPackageLength = 10
    private val packageHeadTailLength = 7
    private val dataReceiveLength = 128  // 单次接收最大数据长度
    private val dataBufferLength = dataReceiveLength * 4 // 数据缓冲区，可容纳4包以上的数据
    /**
     * receive resets the write position at the start of every attempt, so bytes left from an
     * earlier attempt are ignored.
     */
    private val dataBuffer = ByteArray(dataBufferLength)
    private var dataBufferWritePosition = 0

    private lateinit var cmdData : ByteArray
    private lateinit var sendData: ByteArray

    fun send(cmdData: ByteArray, sendData: ByteArray) {
        this.cmdData = cmdData
        this.sendData = sendData
    }

    fun receive(timeout: Int? = null): ByteArray? {
        return receive(timeout, false)
    }

    fun receive(timeout: Int? = null, checkCommand: Boolean): ByteArray? {
        var response: ByteArray? = null
        for (index in 0 until getRepeatCount()) {
            if (isBreakReadData()) {
                break
            }
            TransparentManager.write(sendData)
            // This sets the number of idle polls allowed: a timeout of 3000 with an interval of
            // 100 gives 30. An explicit timeout overrides getTimeout.
            val searchCount = ((timeout ?: getTimeout()) / getInterval()).toInt()
            dataBufferWritePosition = 0
            var readDataCount = 0
            while (!isBreakReadData()) {
                val receive = TransparentManager.exportBytes()
                if (receive != null) {
                    if ((dataBufferWritePosition + receive.size) > dataBufferLength) { //如果缓冲区溢出，直接覆盖
                        // On overflow the earlier bytes are dropped and only the newest chunk is
                        // kept from index 0, at most its last 512 bytes.
                        val copyLength = minOf(receive.size, dataBufferLength)
                        System.arraycopy(receive, receive.size - copyLength, dataBuffer, 0, copyLength)
                        dataBufferWritePosition = copyLength
                    } else {
                        System.arraycopy(receive, 0, dataBuffer, dataBufferWritePosition, receive.size)
                        dataBufferWritePosition += receive.size
                    }

                    var offset = 0
                    val availableLength = dataBufferWritePosition - miniPackageLength
                    while (offset < availableLength) {
                        //获取包头信息
                        if (dataBuffer[offset].and(0xFF) == 0x55 && dataBuffer[offset + 1].and(0xFF) == 0xAA
                            && dataBuffer[offset + 2].and(0xFF) == 0xF8 && dataBuffer[offset + 3].and(0xFF) == 0xF0
                        ) {
                            // 读取长度字段
                            val valueLength = dataBuffer[offset + 4].and(0xFF) * 256 + dataBuffer[offset + 5].and(0xFF)
                            // 计算完整包的总长度
                            val packageLength = valueLength + packageHeadTailLength
                            // The length is big-endian from bytes 4 and 5, so 0x00 0x05 gives a
                            // 12-byte frame. A header whose frame is incomplete, over 4099 value
                            // bytes or under 10 bytes is skipped one byte at a time.
                            if (offset + packageLength > dataBufferWritePosition || valueLength > 4099
                                || packageLength < miniPackageLength
                            ) {
                                offset++
                                continue
                            }

                            val result = ByteArray(packageLength)
                            // The result starts at 0xFF, so it reaches 0 only when the frame bytes
                            // XOR to 0xFF.
                            var sum: Byte = 0xFF.toByte()
                            // 缓存帧数据，并计算检验和（异或操作）
                            for (i in 0 until result.size) {
                                result[i] = dataBuffer[offset + i]
                                sum = sum.xor(result[i])
                            }
                            // The payload leaves out the first 9 bytes and the last byte, so a
                            // 12-byte frame gives bytes 9 and 10.
                            val validLength = packageLength - miniPackageLength
                            if (sum.toInt() == 0) {
                                ELMLog.v("response = " + bytesToHexString(result))

                                // Byte 7 must be the first command byte plus 0x40 and byte 8 the
                                // second, so command 0x21 0x05 expects 0x61 0x05.
                                if (result[7].and(0xFF) == this.cmdData[0] + 0x40 && result[8].and(0xFF).toByte() == this.cmdData[1]) {
                                    response = ByteArray(validLength)
                                    // 复制packageLength - miniPackageLength长度的正文数据，校验码除外
                                    System.arraycopy(result, 9, response, 0, validLength)
                                } else if (checkCommand) {
                                    response = ByteArray(validLength)
                                    System.arraycopy(result, 9, response, 0, validLength)
                                }
                                // 将包之后的剩余数据移到缓冲区开头
                                var index = offset + packageLength
                                var newIndex = 0
                                val needMoveLength = dataBufferWritePosition
                                while (index < needMoveLength) {
                                    dataBuffer[newIndex] = dataBuffer[index]
                                    index++
                                    newIndex++
                                }
                                dataBufferWritePosition = newIndex + 1
                                // The scan stops after any frame with a valid checksum, and that
                                // frame is removed from the buffer.
                                break
                            } else {
                                offset++
                                continue
                            }
                        }
                        offset++
                    }
                    // Any new data resets the idle counter, so the timeout counts empty polls in a
                    // row.
                    readDataCount = 0
                }

                if (response != null || readDataCount >= searchCount) {
                    break
                }
                readDataCount++
                try {
                    Thread.sleep(getInterval())
                } catch (ignore: InterruptedException) {
                    // An interrupted sleep ends only this attempt, and the remaining repeats can
                    // still run.
                    break
                }
            }
            if (response != null) {
                break
            }
        }

        isBreakReadData()
        return response
    }

    abstract fun onResponse(result: ByteArray?)

    companion object {
        // Gives lowercase hex with two digits per byte, so the bytes 0x05 and 0xAB give "05ab".
        fun bytesToHexString(src: ByteArray): String {
            val stringBuilder = java.lang.StringBuilder("")
            if (src.isEmpty()) {
                return ""
            }
            for (i in src.indices) {
                val v = src[i].toInt() and 0xFF
                val hv = Integer.toHexString(v)
                if (hv.length < 2) {
                    stringBuilder.append(0)
                }
                stringBuilder.append(hv)
            }
            return stringBuilder.toString()
        }
    }
}
