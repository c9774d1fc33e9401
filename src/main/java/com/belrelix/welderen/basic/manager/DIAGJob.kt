/*
 * Frames diagnostic commands, sends them through TransparentManager and polls TransparentManager
 * for a matching reply frame. A caller first sets the two command bytes and an optional payload
 * with send. Each receive attempt then rebuilds and writes that frame with a new sequence byte,
 * gathers incoming chunks in a 512-byte buffer, and scans it for a reply whose header, length and
 * XOR checksum hold. The sequence counter lives in the companion, so every job shares it, while
 * the buffer, its write position and the pending command belong to one job.
 */
package com.belrelix.welderen.basic.manager

import com.belrelix.welderen.basic.util.ELMLog
import kotlin.experimental.xor

abstract class DIAGJob: TransparentManager.Job() {

    companion object {
        private var count = 0.toByte()
        /**
         * Advances the shared counter and returns the new value, which build puts at index 6 of
         * each outgoing frame.
         */
        private fun getCount(): Byte {
            if (count < 0xff) {
                count++
            } else {
                count = 0
            }
            return count
        }

        /**
         * Renders each byte as two lowercase hex digits, padding values under 0x10 with a leading
         * zero; for example bytes 0x05 and 0xFF give "05ff".
         */
        fun bytesToHexString(src: ByteArray): String {
            var stringBuilder = StringBuilder("")
            if (src.isEmpty()) {
                return ""
            }
            for (element in src) {
                var value = element.toInt()
                value = value and 0xFF
                if (value < 0x10) {
                    stringBuilder.append("0" + Integer.toHexString(value))
                } else {
                    stringBuilder.append(Integer.toHexString(value))
                }
            }
            return stringBuilder.toString()
        }


        /**
         * Copies up to len bytes of src, starting at spos, into dest at pos, and zero-fills the
         * rest of the len window when src runs short; with a 3-byte src, spos 1 and len 4, two
         * bytes are copied and two zeros written. dest must hold pos + len bytes.
         */
        fun memcpy(dest: ByteArray, pos: Int, src: ByteArray, spos: Int, len: Int) {
            var copyLen = src.size - spos
            if (copyLen > len) {
                copyLen = len
            }
            for (i in 0 until copyLen) {
                dest[pos + i] = src[i + spos]
            }
            for (i in copyLen until len) {
                dest[pos + i] = 0.toByte()
            }
        }

        /**
         * Writes the low 16 bits big-endian: 0x0103 puts 0x01 at pos and 0x03 at pos + 1.
         */
        fun u16endian(buf: ByteArray, pos: Int, datas: Int) {
            buf[pos + 1] = (datas and 0xFF).toByte()
            buf[pos] = (datas shr 8 and 0xFF).toByte()
        }
    }


    /**
     * Size of a frame with no payload: four header bytes, two length bytes, the sequence byte, two
     * command bytes and the checksum.
     */
    private val miniPackageLength = 10

    /**
     * Added to the length field to get the whole frame size, since that field counts only the
     * sequence byte, the command bytes and the payload.
     */
    private val packageHeadTailLength = 7

    private val dataReceiveLength = 128

    /**
     * Four times dataReceiveLength, so 512 bytes of reply data not yet parsed.
     */
    private val dataBufferLength = dataReceiveLength * 4
    private val dataBuffer: ByteArray = ByteArray(dataBufferLength)

    private var dataBufferWritePosition = 0

    private var command1 = 0
    private var command2 = 0
    private var sendDatas: ByteArray? = null

    /**
     * Lays out the header, the length field (payload size + 3), the sequence byte, the command
     * bytes, the payload and the checksum. The checksum seed 0xF0 equals byte 2, so the result is
     * the XOR of bytes 2 through the last payload byte. With no payload, commands 0x10 and 0x01
     * and sequence 5, the frame is 55 AA F0 F8 00 03 05 10 01 1F.
     */
    private fun build(command1: Int, command2: Int, datas: ByteArray? = null): ByteArray {
        var command: ByteArray
        if (datas != null) {
            command = ByteArray(miniPackageLength + datas.size)
        } else {
            command = ByteArray(miniPackageLength)
        }
        command[0] = 0x55.toByte()
        command[1] = 0xAA.toByte()
        command[2] = 0xF0.toByte()
        command[3] = 0xF8.toByte()
        if (datas != null) {
            u16endian(command, 4, datas.size + 3)
        } else {
            u16endian(command, 4, 3)
        }
        command[6] = (getCount().toInt() and 0xFF).toByte()
        command[7] = command1.toByte()
        command[8] = command2.toByte()
        var sum: Byte = 0xF0.toByte()
        if (datas != null) {
            memcpy(command, 9, datas, 0, datas.size)
            for (i in 3 until 9 + datas.size) {
                sum = sum xor command[i]
            }
            command[9 + datas.size] = sum
        } else {
            for (i in 3 until 9) {
                sum = sum xor command[i]
            }
            command[9] = sum
        }
        ELMLog.log("command = " + bytesToHexString(command))
        return command
    }


    abstract fun onResponse(result: ByteArray?)

    /**
     * Waits only for a reply that echoes the sent command bytes.
     */
    fun receive(timeout: Int? = null): ByteArray? {
        return receive(timeout, false)
    }

    /**
     * 接收诊断数据
     * timeout 超时时间
     */
    fun receive(timeout: Int? = null, checkCommand: Boolean): ByteArray? {
        var ret: ByteArray? = null
        // Each attempt resends the frame and then waits. The loop stops early once a reply is
        // taken or isBreakReadData reports true, and the method returns null if every attempt
        // times out.
        val retryTimes = getRepeatCount()
        for (count in 0 until retryTimes) {
            if (isBreakReadData()) {
                break
            }
            TransparentManager.write(build(command1, command2, sendDatas))
            // Idle polls allowed per attempt: for example, a 3000 ms timeout with a 100 ms
            // interval gives 30 polls without new data.
            val timeoutTimes = ((timeout ?: getTimeout()) / getInterval()).toInt()
            // Bytes left from an earlier attempt are discarded before waiting.
            dataBufferWritePosition = 0
            // the wait counter restarts whenever new bytes arrive
            var timeoutTime = 0
            while (!isBreakReadData()) {
                val data = TransparentManager.exportBytes()
                if (data != null) {
                    // If the chunk does not fit after what is already buffered, the buffered bytes
                    // are dropped and the chunk is written at the front.
                    if (dataBufferWritePosition + data.size > dataBufferLength) {
                        System.arraycopy(data, 0, dataBuffer, 0, data.size)
                        dataBufferWritePosition = data.size
                    } else {
                        System.arraycopy(data, 0, dataBuffer, dataBufferWritePosition, data.size)
                        dataBufferWritePosition += data.size
                    }
                    var consumed: Boolean
                    do {
                    consumed = false
                    // Only positions that leave room for a 10-byte minimum frame are tried; with
                    // fewer buffered bytes maxPos is negative and the range is empty.
                    val maxPos = dataBufferWritePosition - miniPackageLength
                    for (position in 0..maxPos) {
                        // Reply frames start 55 AA F8 F0, with the last two header bytes swapped
                        // from the request header.
                        if (0xFF and dataBuffer[position].toInt() != 0x55) {
                            continue
                        }
                        if (0xFF and dataBuffer[position + 1].toInt() != 0xAA) {
                            continue
                        }
                        if (0xFF and dataBuffer[position + 2].toInt() != 0xF8) {
                            continue
                        }
                        if (0xFF and dataBuffer[position + 3].toInt() != 0xF0) {
                            continue
                        }
                        // Whole frame size: a length field of 0x0005 gives 12 bytes.
                        val length =
                            (0xFF and dataBuffer[position + 4].toInt()) * 256 + (0xFF and dataBuffer[position + 5].toInt()) + packageHeadTailLength
                        val packagePositionEnd = position + length
                        // An incomplete frame stays in the buffer so later chunks can finish it.
                        if (packagePositionEnd > dataBufferWritePosition) {
                            continue
                        }
                        // Skips frames shorter than 10 bytes and frames whose length field exceeds
                        // 0xfff + 4.
                        if (length < miniPackageLength || length - packageHeadTailLength > 0xfff + 4) {
                            continue
                        }
                        val respData = ByteArray(length)
                        // Because 0x55 xor 0xAA is 0xFF, the seed cancels the first two header
                        // bytes. A zero result therefore means the last byte matches the XOR of
                        // bytes 2 onward, the same rule build uses.
                        var sum = 0xFF.toByte()
                        for (i in 0 until length) {
                            respData[i] = dataBuffer[position + i]
                            sum = sum xor respData[i]
                        }
                        if (sum.toInt() != 0) {
                            continue
                        }
                        ELMLog.log("response = " + bytesToHexString(respData))
                        // A reply matches when byte 7 is command1 plus 0x40 and byte 8 is
                        // command2; with checkCommand true, any valid frame is accepted. The
                        // returned payload is bytes 9 up to the checksum, which is length minus 10
                        // bytes.
                        if (0xFF and respData[7].toInt() == command1 + 0x40 && 0xFF and respData[8].toInt() == command2
                            || checkCommand
                        ) {
                            ret = ByteArray(length - miniPackageLength)
                            System.arraycopy(respData, 9, ret!!, 0, ret!!.size)
                        }
                        // The frame is consumed whether or not it matched. Trailing bytes move to
                        // the front, and scanning repeats until a reply is taken or no frame remains.
                        var dataBufferPosition = 0
                        for (i in packagePositionEnd until dataBufferWritePosition) {
                            dataBuffer[dataBufferPosition++] = dataBuffer[i]
                        }
                        dataBufferWritePosition = dataBufferPosition
                        consumed = true
                        break
                    }
                    } while (consumed && ret == null)
                    // New data resets the idle poll count.
                    timeoutTime = 0
                }
                if (ret != null || timeoutTime >= timeoutTimes) {
                    break
                }
                timeoutTime++
                try {
                    Thread.sleep(getInterval())
                } catch (e: InterruptedException) {
                    // An interrupt ends the wait for this attempt only; the next retry still runs.
                    break
                }
            }
            if (ret != null) {
                break
            }
        }
        if(isBreakReadData()){

        }
        return ret
    }

    /**
     * 设置要发送的诊断数据
     * command1 命令一
     * command2 命令二
     * sendDatas 参数
     */
    fun send(command1: Int, command2: Int, sendDatas: ByteArray? = null) {
        // Only stores the command; nothing is written until receive, which sends it again on every
        // retry.
        this.command1 = command1
        this.command2 = command2
        this.sendDatas = sendDatas
    }
}
