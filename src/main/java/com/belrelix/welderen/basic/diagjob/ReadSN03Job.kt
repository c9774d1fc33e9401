/*
 * Sends command 21 03 and splits the reply into up to five strings with analysis2103. It wraps
 * those strings in a DPUHardwareInfo and reports its id and serialNo through onResponse(key, sn).
 * If no reply arrives, both values are reported as null.
 */
package com.belrelix.welderen.basic.diagjob

import com.belrelix.welderen.basic.manager.DIAGJob
import com.belrelix.welderen.basic.util.ELMLog
import com.evtavo.connect.physics.entity.DPUHardwareInfo
import com.zenmeno.tpms.util.ByteHexHelper

/**
 * SN方式(三)的数据读取 2103
 */

abstract class ReadSN03Job(
) : DIAGJob() {
    /**
     * Reads up to five chained fields. Each field is a two-byte length followed by its data, and
     * the next length pair starts right after the bytes that length covers. Each string takes the
     * length minus one bytes, so the last covered byte is skipped. The strings are decoded with
     * String(ByteArray), which uses the platform default charset. The method returns the strings
     * found so far once a later length is out of range, and null when none are found.
     */
    fun analysis2103(receiverBuffer: ByteArray): Array<String>? {
        val length = receiverBuffer.size
        val list = ArrayList<String>()
        if (length > 0) {
            if (length > 2) {
                // The value ByteHexHelper.intPackLength gives for bytes 0 and 1 is the first
                // field's length.
                var index = ByteHexHelper.intPackLength(
                    byteArrayOf(receiverBuffer[0], receiverBuffer[1])
                )
                // For example, with index 4 the first string is bytes 2 to 4. The second length
                // then sits at bytes 6 and 7, and its data starts at byte 8.
                if (index >= 1 && length > index + 2) {
                    val tmp1 = ByteArray(index - 1)
                    var index1 = 0
                    for (i in 2 until 1 + index) {
                        tmp1[index1++] = receiverBuffer[i]
                    }
                    // 第一部分
                    val str1 = String(tmp1)
                    list.add(str1)
                    println("====$str1")
                    // This requires the second length pair plus at least one more byte to be
                    // present.
                    if (length > index + 4) {
                        var index2 = ByteHexHelper.intPackLength(
                            byteArrayOf(
                                receiverBuffer[index + 2], receiverBuffer[index + 3]
                            )
                        )
                        // The check ends parsing early when the length is zero or negative, or
                        // when the field would reach past the reply.
                        if (index2 < 1 || index + 3 + index2 > length) {
                            return list.toTypedArray()
                        }
                        var tmp2 = ByteArray(index2 - 1)
                        index1 = 0
                        for (i in index + 4 until index + 4 + index2 - 1) {
                            tmp2[index1++] = receiverBuffer[i]
                        }
                        val str2 = String(tmp2)
                        list.add(str2)
                        // The third, fourth and fifth fields repeat the same pattern. Each offset
                        // adds 2 plus the previous declared length, and the guard before each
                        // field requires the next pair and one more byte.
                        if (length > index + 6 + index2) {
                            var index3 = ByteHexHelper.intPackLength(
                                byteArrayOf(
                                    receiverBuffer[index + 4 + index2],
                                    receiverBuffer[index + 5 + index2]
                                )
                            )
                            if (index3 < 1 || index + 5 + index2 + index3 > length) {
                                return list.toTypedArray()
                            }
                            var tmp3 = ByteArray(index3 - 1)
                            index1 = 0
                            for (i in index + 6 + index2 until index + 6 + index2 + index3 - 1) {
                                tmp3[index1++] = receiverBuffer[i]
                            }
                            val str3 = String(tmp3)
                            list.add(str3)
                            if (length > index + 8 + index2 + index3) {
                                var index4 = ByteHexHelper.intPackLength(
                                    byteArrayOf(
                                        receiverBuffer[index + 6 + index2 + index3],
                                        receiverBuffer[index + 7 + index2 + index3]
                                    )
                                )
                                if (index4 < 1 || index + 7 + index2 + index3 + index4 > length) {
                                    return list.toTypedArray()
                                }
                                var tmp4 = ByteArray(index4 - 1)
                                index1 = 0
                                for (i in index + 8 + index2 + index3 until index + 8 + index2 + index3 + index4 - 1) {
                                    tmp4[index1++] = receiverBuffer[i]
                                }
                                val str4 = String(tmp4)
                                list.add(str4)
                                if (length > index + 10 + index2 + index3 + index4) {
                                    var index5 = ByteHexHelper.intPackLength(
                                        byteArrayOf(
                                            receiverBuffer[index + 8 + index2 + index3 + index4],
                                            receiverBuffer[index + 9 + index2 + index3 + index4]
                                        )
                                    )
                                    if (index5 < 1 || index + 9 + index2 + index3 + index4 + index5 > length) {
                                        return list.toTypedArray()
                                    }
                                    var tmp = ByteArray(index5 - 1)
                                    index1 = 0
                                    for (i in index + 10 + index2 + index3 + index4 until index + 10 + index2 + index3 + index4 + index5 - 1) {
                                        tmp[index1++] = receiverBuffer[i]
                                    }
                                    val str = String(tmp)
                                    list.add(str)
                                }
                            }
                        }
                    }
                }
            } else {
                println("2103返回数据长度==$length")
            }
        } else {
            println("2103===接收数据不正确")
        }
        // An empty list becomes null rather than an empty array.
        val array = if (list.size > 0) list.toTypedArray() else null
        if (array != null) {
            for (i in array.indices) {
                val str = "2013 解析后的数据==" + array[i] + "==="
                println(str)
            }
        }
        return array
    }

    override fun run() {
        send(
            0x21, 0x03
        )
        val receiverBuffer = receive()
        ELMLog.log(
            "NumberSN data = " + if (receiverBuffer == null) null else bytesToHexString(
                receiverBuffer
            )
        )
        var serialNo: String? = null
        var id: String? = null
        if (receiverBuffer != null) {
            // The parsed array, which may be null, is handed to DPUHardwareInfo as is.
            val hardObjNumber = DPUHardwareInfo(analysis2103(receiverBuffer))
            serialNo = hardObjNumber.serialNo
            id = hardObjNumber.id
        }
        onResponse(id,serialNo)
    }

    /**
     * Receives the id as key and the serialNo as sn, both null when there was no reply.
     */
    abstract fun onResponse(key: String?, sn: String?)
}
