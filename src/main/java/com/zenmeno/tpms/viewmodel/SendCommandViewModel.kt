/*
 * Builds and checks the framed hex commands sent to a lower-level device, and turns its replies
 * into LiveData values for the screen. formatCommandBytes and formatCommandHexString build each
 * frame, and analysis checks a reply against the frame that was sent. readData takes a sent frame
 * and its reply, compares the whole sent frame's hex with the COMMAND_ fields, and picks one
 * parser and one LiveData. The send methods run their writes through bleWriteHelper in IO
 * coroutines. Programming and firmware update keep their position in shared fields, so their calls
 * must come in order, and programming and activate replies are appended to a log file.
 */
package com.zenmeno.tpms.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.AnalysisData
import com.zenmeno.tpms.entity.ProgrammeResult
import com.zenmeno.tpms.entity.ReportInfo
import com.zenmeno.tpms.entity.TpmsVersionInfo
import com.zenmeno.tpms.entity.UploadProgrammeInfo
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteApi
import com.zenmeno.tpms.net.HttpService
import com.zenmeno.tpms.util.ByteHexHelper
import com.zenmeno.tpms.util.DateUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.net.FileDownLoadObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.Constants
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.tt.baseres.R
import java.io.File
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendCommandViewModel : BaseViewModel() {

    /**
     * Receives true when the download started by sendFixCommand succeeds, and false from either of
     * its error callbacks or its failure callback.
     */
    val downloadFinish = MutableLiveData<Boolean>()

    //帧头
    private val startCode = "55aa"
    /**
     * target and source become frame bytes 2 and 3, right after the 55 AA header. Both also feed
     * the checksum, together with the length, counter, command word and data area.
     */
    private val target = "F0"
    private val source = "F8"

    /**
     * needFeedback compares this against COMMAND_PROGRAMME and COMMAND_ACTIVATE, ignoring case.
     */
    var sendCommand = ""

    /**
     * Holds the whole programming binary as hex text, two characters per byte. Step 5 of
     * sendProgrammeCommand loads it from assets when it is empty, and every other step clears it.
     */
    var programmeData = ""
    /**
     * sendProgrammeCommand stores firmwareId and sensorId so that readData can send the next
     * programming step with the same firmware and sensor.
     */
    var firmwareId = 0
    /**
     * Counted in hex characters of programmeData, so one chunk is 384 characters, or 192 bytes,
     * matching the c0 length field in the step 5 data area.
     */
    val singlePackageBytes = 384
    /**
     * Offset, in hex characters, of the next unsent chunk of programmeData. readData leaves step 5
     * only once this reaches programmeData.length.
     */
    var nowPackageBytesIndex = 0
    var sensorId = ""

    /**
     * Set by sendActivateCommand. needFeedback counts the activate frame only while this is true,
     * and the no-match tip is posted with it as its flag.
     */
    var activateIsProgrammeSuccess = false

    /**
     * Hex of the first three or five bytes of a connect reply, type byte included, captured by
     * formatRequestConnectResult. sendVerifyVerificationCodeCommand sends it, and it is cleared
     * when a firmware update starts.
     */
    var verificationCode = ""
    /**
     * Raw firmware file loaded by sendFirmwareUpdatePackageNameAndLengthCommand.
     * formatUpdateFileBytes slices it into frames and sendMD5VerifyCommand hashes it, so both need
     * that call first.
     */
    var updateFirmwareBytes: ByteArray? = null
    /**
     * Byte offset of the next firmware frame. Each frame's offset field is written from this
     * before it advances.
     */
    var nowUpdateFirmwareBytesIndex = 0
    /**
     * Counted in raw bytes of updateFirmwareBytes, unlike singlePackageBytes, which counts hex
     * characters.
     */
    val UPDATE_FIRMWARE_FRAME_SIZE = 4096

    //页面需要用到的变量

    var COMMAND_GET_VERSION = ""
    /**
     * Each COMMAND_ field must hold the full hex of the frame just sent, counter and checksum
     * included, because readData compares it with the hex of the whole sent frame. The counter
     * changes with every frame, so these fields have to be reassigned for each send.
     */
    var COMMAND_GET_BOOT_MODE = ""
    var COMMAND_SWITCH_BOOT_MODE = ""
    var COMMAND_REQUEST_CONNECT = ""
    var COMMAND_VERIFY_VERIFICATION_CODE = ""
    var COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH = ""
    var COMMAND_SEND_FIRMWARE_UPDATE_DATA = ""
    var COMMAND_SEND_MD5_VERIFY = ""
    var COMMAND_ACTIVATE = ""
    var COMMAND_PROGRAMME = ""
    var COMMAND_LIGHT = ""

    /**
     * Created on first use, with this view model passed in. onCleared calls release on it, which
     * creates it at that point if no command was ever sent.
     */
    internal val bleWriteHelper by lazy {
        TpmsGunBleWriteApi(this)
    }

    /**
     * Counter of the last frame built, as hex text. The next counter is drawn again until it
     * differs, so two frames built one after the other never share a counter.
     */
    var counter = ""

    //连续收到空回复的次数
    private var errCount = 0

    /**
     * loadingMsg carries progress text, such as the firmware byte position. programmeLoadingMsg
     * carries the programming step about to be sent.
     */
    var loadingMsg = MutableLiveData<String?>()
    var programmeLoadingMsg = MutableLiveData<Int?>()

    var toastMsg = MutableLiveData<String?>()
    var needActivate = MutableLiveData<Unit?>()

    /**
     * Holds the message and a flag. The flag is true for programming errors and for failed update
     * data, false for a missing update file, and the needFeedback result for a malformed reply.
     */
    var tipDialogMsg = MutableLiveData<Pair<String, Boolean>?>()


    /**
     * 获取到的下位机固件版本号
     */
    var tpmsVersionResult: MutableLiveData<TpmsVersionInfo?> = MutableLiveData()

    /**
     * 获取到的激活结果
     */
    var activateResult: MutableLiveData<ActivateResult?> = MutableLiveData()

    /**
     * 获取到的下位机固件bootMode
     */
    var firmwareBootModeResult: MutableLiveData<Int?> = MutableLiveData()

    /**
     * 切换boot模式的结果。
     */
    var switchFirmwareBootModeResult: MutableLiveData<Int?> = MutableLiveData()

    /**
     * 连接制定的下位机请求结果
     */
    var firmwareConnectResult: MutableLiveData<Int?> = MutableLiveData()

    /**
     * 连接制定的下位机后发送验证码的结果
     */
    var verifyVerificationCodeResult: MutableLiveData<Int?> = MutableLiveData()

    /**
     * 校验升级文件的文件名和文件长度发送和的结果。
     */
    var sendFirmwareUpdatePackageNameAndLengthResult: MutableLiveData<Int?> = MutableLiveData()


    /**
     * 发送升级文件数据的结果
     */
    var sendFirmwareUpdateDataResult: MutableLiveData<Int?> = MutableLiveData()

    /**
     * 发送升级的MD5包的结果。
     */
    var sendMD5VerifyResult: MutableLiveData<Int?> = MutableLiveData()

    /**
     * 上传编程失败的数据的结果
     */
    val uploadFailProgrammeResult =  MutableLiveData<String?>()

    /**
     * 校验命令字
     */
    fun analysis(sendCommand: ByteArray, receive: ByteArray): AnalysisData {
        // Returns with state false at the first check that fails, in this order: a non-empty
        // reply, first byte 55, second byte AA, more than six bytes, a declared length that fits,
        // a matching counter, and a matching command word. The buffers and the command word are
        // filled only when every check passes.
        val data = AnalysisData()
        // The sent command word sits at bytes 7 and 8, after the header (2), target, source,
        // length (2) and counter.
        val sentCommandWord = ByteHexHelper.bytesToHexString(
            byteArrayOf(
                sendCommand[6 + 1], sendCommand[6 + 2]
            )
        )
        println("发送的命令字：" + sentCommandWord)

        // 发送指令计数器
        val length = ByteHexHelper.byteToInt(sendCommand[6])
        // packLength
        val packLength = if (sendCommand.size > 6) ByteHexHelper.intPackLength(
            byteArrayOf(
                sendCommand[4], sendCommand[5]
            )
        ) else 0

        // The declared length covers the counter, the command word and the data, so the data is
        // length minus 3 bytes starting at index 9. Example: length 5 gives data bytes 9 and 10,
        // the checksum at 11, and a 12-byte frame, which is length plus 7. The result stays null
        // when the sent frame is shorter than that.
        val requestData =
            if (sendCommand.size > 6 && packLength > 0 && sendCommand.size >= packLength + 7) {
                val sendData = ByteArray(packLength - 3)
                var j = 0
                // Copies from index 9 up to, but not including, length plus 6, which leaves out
                // the trailing checksum byte.
                for (i in 9..<packLength + 6) {
                    sendData[j] = sendCommand[i]
                    j++
                }
                sendData
            } else {
                null
            }
        println("发送指令计数器值 = " + length)
        println("开始校验相应字节数组...")

        // An empty reply increments errCount and returns at once. Any non-empty reply resets it
        // further down, so it counts only consecutive empty replies.
        if (receive.isEmpty()) {
            data.setState(false)
            println("接收指令为空！")

            errCount++
            return data
        }

        // The reset comes before the header checks, so a non-empty but malformed reply still
        // clears the empty-reply count.
        errCount = 0
        /////检测reply指令///////////////
        if (receive.size > 1 && ByteHexHelper.byteToHexString(receive[0])
                .equals("55", ignoreCase = true)
        ) {
            println("首字节 0x55 OK!")

            if (receive.size > 2 && ByteHexHelper.byteToHexString(
                    receive[1].toInt().toByte()
                ).equals("aa", ignoreCase = true)
            ) {
                println("包头校验 OK!")

                //////////////////////           包数据     /////
                //////////////////////       包长度：2 byte   ///////
                if (receive.size > 6) {
                    // The reply's length is read from bytes 4 and 5, the same positions and the
                    // same intPackLength conversion used for the sent frame.
                    val lowIdx = 4
                    val highIdx = 5
                    //包长度
                    val temp = byteArrayOf(receive[lowIdx], receive[highIdx])
                    val iPackLength = ByteHexHelper.intPackLength(temp)

                    println("包长度为：" + iPackLength)
                    // A frame holds a 2-byte header, target, source, a 2-byte length, the bytes
                    // counted by the length, and 1 checksum byte, so the reply needs at least
                    // length plus 7 bytes. Extra trailing bytes are accepted and ignored.
                    if (iPackLength > 0 && receive.size >= iPackLength + 7) {

                        //////////////////////     计数器校验    /////
                        //////////////////////       计数器(1 Byte)    ///////
                        val cRecvCounter = receive[6].toInt().toByte()

                        // The reply counter at byte 6 must equal the sent counter, which is held
                        // in the variable named length. This ties the reply to the exact frame
                        // sent.
                        if (ByteHexHelper.byteToInt(cRecvCounter) == length) {
                            println("计数器校验 OK!")

                            //////////////////////         命令字     /////
                            //////////////////////     命令字(2 byte)    ///////

                            val cRecvTag = byteArrayOf(receive[7], receive[8])
                            val sRecvTag = ByteHexHelper.bytesToHexString(cRecvTag)
                            // A reply word passes when its first hex digit is 6 and its other
                            // three digits equal the last three of the sent word, ignoring case.
                            // Example: a sent 0103 expects 6103, while 6104 or 7103 fail the
                            // check.
                            val sBit = sRecvTag.substring(0, 1)
                            val sNo = sRecvTag.substring(1)
                            var sAck = sentCommandWord.substring(1)
                            if (sBit.equals("6", ignoreCase = true) && sNo.equals(
                                    sAck,
                                    ignoreCase = true
                                )
                            ) {
                                println("命令字校验 OK!")
                                //////////////////////         接收数据     /////
                                //////////////////////         接收数据     ///////

                                //数据长度
                                val iDataLength = iPackLength - 3
                                // Like the sent data area, this copies length minus 3 bytes
                                // starting at index 9, without the checksum.
                                val pFinalData = ByteArray(iDataLength)
                                var index = 0
                                for (i in 9..<iPackLength + 6) {
                                    pFinalData[index] = receive[i]
                                    index++
                                }
                                println("收到命令数据成功!")
                                // On success the result carries the reply data, the sent data area
                                // (null when the sent frame was short) and the sent command word,
                                // which the connect and verify parsers use.
                                data.setState(true)
                                data.setpReceiveBuffer(pFinalData)
                                // sendCommand
                                data.setpRequestBuffer(requestData)
                                data.setRequestWordStr(sentCommandWord)
                                return data
                            } else {
                                data.setState(false)

                                println("命令字校验 fail!")

                                return data
                            }
                        } else {
                            data.setState(false)

                            println("计数器校验 fail!")

                            return data
                        }
                    } else {
                        data.setState(false)

                        println("命令获取不完整")

                        return data
                    }
                } else {
                    data.setState(false)

                    println("命令获取不完整，没有获取到包长度！")

                    return data
                }
            } else {
                data.setState(false)

                println("包头校验fail!")

                return data
            }
        } else {
            data.setState(false)

            println("首字节 0x55 fail!")

            return data
        }
    }

    /**
     * 过滤去掉命令字和数据区域的数据。只给状态命令
     */
    fun filterOutCmdParameters(data: ByteArray): ByteArray {
        // First cuts the input to the declared frame length, then drops the last byte, which is
        // the checksum. The input must hold at least one byte, or the new array's size would be
        // negative.
        val realReceivedData = filterReturnDataPackage(data)
        //去掉最后一个字节
        val pFinalData = ByteArray(realReceivedData.size - 1)
        var index = 0
        for (i in pFinalData.indices) {
            pFinalData[i] = realReceivedData[index]
            index++
        }
        return pFinalData
    }


    /**
     * 计算包数据 检查包头个包长，然后只去掉包数据区域的。包数据区域包含命令字和数据区。
     */
    fun filterReturnDataPackage(data: ByteArray): ByteArray {
        // Returns the input unchanged when it is empty or does not start with 55 AA.
        // formatTpmsVersion passes a reply's data area here, so the input is only shortened when
        // that data itself begins with 55 AA.
        if (data.isEmpty() || !isValidPackageHeader(data)) {
            return data
        }
        val lowIdx = 4
        val highIdx = 5
        // Here byte 4 is taken as the high byte and byte 5 as the low byte, plus 7 for the bytes
        // outside the declared length. Example: 00 05 gives a frame of 12 bytes.
        val iDataPackLength =
            (((data[highIdx].toInt()) or ((data[lowIdx].toInt()) shl 8)) + 7)
        //包数据,去掉包头（2B）、包长度（2B）、计数器（1B）、校验和（1B）

        //实际数据比理论包长度长时，截取到理论包长度
        if (iDataPackLength < data.size) {
            // Keeps only the first frame-length bytes and drops anything after the checksum. Input
            // of exactly that length or shorter is returned as it is.
            val pFinalData = ByteArray(iDataPackLength)
            var index = 0
            for (i in pFinalData.indices) {
                pFinalData[i] = data[i]
                index++
            }
            return pFinalData
        }
        return data

    }

    /**
     * 校验是否为有效的包头
     */
    fun isValidPackageHeader(data: ByteArray): Boolean {
        // 85 and -86 are the signed byte values of 0x55 and 0xAA, the header that startCode
        // writes. data must hold at least two bytes.
        return data[0] == 85.toByte() && data[1] == (-86).toByte()
    }

    /**
     *格式化激活结果。返回激活结果。否则空。
     */
    fun formatActivateResult(bytes: ByteArray?): ActivateResult? {
        // Needs at least 43 bytes, which is where the optional block at 23 to 42 ends. Null or
        // shorter input yields null, and byte indexes here count within the reply's data area, not
        // the whole frame.
        if (bytes != null && bytes.size >= 43) {
            val result = ActivateResult()
            //通道位
            result.position = ByteHexHelper.byteToInt(bytes[3])
            //传感器id范围[5，9]
            result.sensorId =
                ByteHexHelper.hexStringToDec(
                    ByteHexHelper.bytesToHexString(
                        bytes.copyOfRange(
                            5,
                            9
                        )
                    )
                )
            //温度范围[9，13]
            result.temperature =
                ByteHexHelper.hexStringToDec(
                    ByteHexHelper.bytesToHexString(
                        bytes.copyOfRange(
                            9,
                            13
                        )
                    )
                )
                    .toInt()
            //压力范围[13，17]
            result.pressure =
                ByteHexHelper.hexStringToDec(
                    ByteHexHelper.bytesToHexString(
                        bytes.copyOfRange(
                            13,
                            17
                        )
                    )
                )
                    .toInt()
            //低压报警值
            result.lowVoltageWarningValue = ByteHexHelper.byteToInt(bytes[17])
            //电压
            result.voltage1 = ByteHexHelper.byteToInt(bytes[18])
            // Bytes 18 to 21 each fill one voltage field through byteToInt. No multi-byte value is
            // formed from them.
            result.voltage2 = ByteHexHelper.byteToInt(bytes[19])
            result.voltage3 = ByteHexHelper.byteToInt(bytes[20])
            result.voltage4 = ByteHexHelper.byteToInt(bytes[21])
            //是否是高频学习
            if (bytes[22].toInt() == 58) {
                // The 20 bytes from 23 to 42 are copied only when byte 22 is 58. Otherwise
                // highFrequencyLearning keeps whatever default ActivateResult gives it.
                val copyOfRange = bytes.copyOfRange(23, 43)
                result.highFrequencyLearning = copyOfRange
            }

            // The parsed result is logged as JSON through Gson before it is returned.
            Log.e("收到的激活数据", "格式化之后" + Gson().toJson(result))
            return result
        }
        return null
    }

    /**
     * 给发送命令进行包装。
     * 添加包头，包长度，计数器，校验和。并返回byte[]
     */
    fun formatCommandBytes(commandWord: String, dataArea: String = ""): ByteArray {
        //确保不会和上一次的值相同。
        var randomCounter = ByteHexHelper.RandomMethod()
        // Draws again until the counter differs from the previous one, ignoring case. This keeps
        // two consecutive frames from sharing the counter that analysis and readData compare.
        while (randomCounter == counter || randomCounter.equals(counter, ignoreCase = true)) {
            randomCounter = ByteHexHelper.RandomMethod()
        }
        // The counter is stored before the length and checksum are computed, so both use the new
        // value. formatCommandHexString shares this field, and calling either one advances it.
        counter = randomCounter

        // package_len(2B)  包长度
        val packageLength: String = ByteHexHelper.packLength(counter + commandWord + dataArea)

        // package 和校验
        val verify = ByteHexHelper.packVerify(
            target,
            source,
            packageLength,
            counter, commandWord, dataArea
        )

        // 封装
        val sendData = startCode + target + source + packageLength + counter + commandWord + dataArea + verify
        // The parts are joined as hex text in wire order and turned into bytes only at the end. So
        // each part must already be whole hex bytes, or the fields after it would shift.
        return ByteHexHelper.hexStringToBytes(sendData)
    }

    /**
     * 给发送命令进行包装。
     * 添加包头，包长度，计数器，校验和。
     * 返回16进制字符串
     */
    fun formatCommandHexString(commandWord: String, dataArea: String = ""): String {
        //确保不会和上一次的值相同。
        var randomCounter = ByteHexHelper.RandomMethod()
        // Follows the same counter rule as formatCommandBytes, over the same shared counter field.
        while (randomCounter == counter || randomCounter.equals(counter, ignoreCase = true)) {
            randomCounter = ByteHexHelper.RandomMethod()
        }
        // The frame is returned as hex text, the same form in which readData compares the COMMAND_
        // fields.
        counter = randomCounter

        // package_len(2B)  包长度
        val packageLength: String = ByteHexHelper.packLength(counter + commandWord + dataArea)

        // package 和校验
        val verify = ByteHexHelper.packVerify(
            target,
            source,
            packageLength,
            counter, commandWord, dataArea
        )

        // 封装
        return startCode + target + source + packageLength + counter + commandWord + dataArea + verify
    }

    /**
     * 获取得到字节中的值。
     */
    fun formatGetBootModeResult(receivedBytes: ByteArray): Int? {
        // Returns null for an empty data area, otherwise the value of its first byte through
        // byteToInt.
        if (receivedBytes.isEmpty()) {
            return null
        }
        return ByteHexHelper.byteToInt(receivedBytes[0])

    }

    /**
     * 格式化MD5值为固定字节长度发送。
     */
    fun formatMD5Verify(md5: String): ByteArray {
        // The MD5 text is encoded with Kotlin's default UTF-8 charset and returned as it is.
        val toByteArray: ByteArray = md5.toByteArray()

        return toByteArray
    }

    /**
     * 获取到连接下位机结果的验证码
     */
    fun formatRequestConnectResult(sendBytes: ByteArray, receivedBytes: ByteArray): Int {
        // Returns -1 when either data area is empty. Otherwise it returns the sent type byte,
        // whether or not the reply's type matched.
        if (sendBytes.isEmpty() || receivedBytes.isEmpty()) {
            return -1
        }
        val sentDataType = ByteHexHelper.byteToInt(sendBytes[0])
        val receivedDataType = ByteHexHelper.byteToInt(receivedBytes[0])
        if (sentDataType == receivedDataType) {
            // The stored code includes the type byte: type 1 keeps three bytes and type 2 keeps
            // five. Example: the reply 02 11 22 33 44 stores the hex of all five bytes. Any other
            // type, or a type mismatch, leaves verificationCode as it was.
            if (receivedDataType == 0x01) {
                verificationCode =
                    ByteHexHelper.bytesToHexString(receivedBytes.copyOfRange(0, 3))
            } else if (receivedDataType == 0x02) {
                verificationCode =
                    ByteHexHelper.bytesToHexString(receivedBytes.copyOfRange(0, 5))
            }
        }

        return sentDataType
    }

    /**
     * 获取到发送升级数据的反馈结果
     */
    fun formatSendFirmwareFileDataResult(receivedBytes: ByteArray): Int {
        // Returns -1 for an empty data area, else the value of its first byte.
        if (receivedBytes.isEmpty()) {
            return -1
        }
        return ByteHexHelper.byteToInt(receivedBytes[0])

    }

    /**
     * 获取到发送升级文件名和内容长度的结果
     */
    fun formatSendFirmwareFileNameAndContentLengthResult(receivedBytes: ByteArray): Int {
        // Uses the same rule as the other single-byte results: -1 when empty, else the value of
        // byte 0.
        if (receivedBytes.isEmpty()) {
            return -1
        }
        return ByteHexHelper.byteToInt(receivedBytes[0])
    }

    /**
     * 获取切换下位机boot模式的结果。
     */
    fun formatSwitchBootModeResult(receivedBytes: ByteArray): Int {
        // Returns -1 when empty, else the value of byte 0. readData also posts -1 when analysis
        // itself fails.
        if (receivedBytes.isEmpty()) {
            return -1
        }
        return ByteHexHelper.byteToInt(receivedBytes[0])

    }

    /**
     * 格式化下位机返回的代表着版本号的响应数据为string数组。
     */
    fun formatTpmsVersion(analysisData: AnalysisData): java.util.ArrayList<String> {
        // Only a successful analysis yields data. A failed one returns an empty list, just like a
        // data area shorter than 3 bytes.
        val realReceivedData = analysisData.getState()
        if (realReceivedData) {
            //只取命令请求之后的实际返回数据包区域数据
            val dataPackage = filterReturnDataPackage(analysisData.getpReceiveBuffer())
            // Fewer than 3 bytes gives an empty list, not an error.
            return if (dataPackage.size >= 3) {
                ByteHexHelper.toStringArray(dataPackage)
            } else arrayListOf()
        }
        return arrayListOf()
    }

    /**
     * 获取到要发送的固件升级文件的下一帧内容。
     * 每帧最多UPDATE_FIRMWARE_FRAME_SIZE字节，全为0xFF的帧会被跳过。
     */
    fun formatUpdateFileBytes(): ByteArray {
        // With no firmware loaded, returns an empty array. sendFirmwareUpdateDataCommand then
        // posts an error instead of sending it.
        val frameBytes = ByteArray(0)
        if (updateFirmwareBytes == null) {
            return frameBytes
        }
        val singleFrameSize = UPDATE_FIRMWARE_FRAME_SIZE


        //剩余未发送的长度。
        val unsentLengthLess = updateFirmwareBytes!!.size - nowUpdateFirmwareBytesIndex

        //说明已经到最后一帧了
        if (unsentLengthLess < singleFrameSize) {
            // Takes the final, shorter frame. Example: a 10000-byte file gives 4096 bytes at 0 and
            // 4096, then 1808 bytes at 8192. Once the index reaches the end, a further call lands
            // here with zero bytes left and returns only a header with length 0.
            val currentFrameBytes =
                updateFirmwareBytes!!.copyOfRange(
                    nowUpdateFirmwareBytesIndex,
                    nowUpdateFirmwareBytesIndex + unsentLengthLess
                )

            // The frame number in the log is the offset divided by 4096.
            Log.e("最后一帧", "第${nowUpdateFirmwareBytesIndex / UPDATE_FIRMWARE_FRAME_SIZE}帧 位置${nowUpdateFirmwareBytesIndex}")
            val formatedBytes = formatUpdateFileBytes2(currentFrameBytes)
            nowUpdateFirmwareBytesIndex += unsentLengthLess
            return formatedBytes

        } else {
            val currentFrameBytes =
                updateFirmwareBytes!!.copyOfRange(
                    nowUpdateFirmwareBytesIndex,
                    nowUpdateFirmwareBytesIndex + singleFrameSize
                )

            //说明已经到了无效帧了
            val singleFrameMaxBytes = ByteArray(UPDATE_FIRMWARE_FRAME_SIZE)
            // A full frame made only of 0xFF is skipped. The index moves on and the method calls
            // itself, so it returns the next frame that is not all 0xFF, or the final remainder,
            // each with its own offset.
            java.util.Arrays.fill(singleFrameMaxBytes, 0xFF.toByte())
            if (Arrays.equals(currentFrameBytes, singleFrameMaxBytes)) {
                Log.e(
                    "无效帧",
                    "第${nowUpdateFirmwareBytesIndex / UPDATE_FIRMWARE_FRAME_SIZE}帧 位置${nowUpdateFirmwareBytesIndex}"
                )
                nowUpdateFirmwareBytesIndex += singleFrameSize
                return formatUpdateFileBytes()
            }
            // The frame is formatted before the index advances, so its offset field holds the
            // frame's start.
            val formatedBytes = formatUpdateFileBytes2(currentFrameBytes)
            nowUpdateFirmwareBytesIndex += singleFrameSize
            return formatedBytes
        }

    }

    /**
     * 数据帧格式：[偏移地址（4Byte）][数据长度（2Byte）][实际数据]，高字节在前。
     */
    fun formatUpdateFileBytes2(originalBytes: ByteArray): ByteArray {
        // The offset is the current read position, written big-endian. Example: 8192 becomes 00 00
        // 20 00, and a length of 1808 becomes 07 10, for 4 + 2 + 1808 bytes in all.
        val counterData = nowUpdateFirmwareBytesIndex
        //计数1-4Byte 高字节在前 低字节在后
        val offsetBytes = byteArrayOf(
            (counterData shr 24).toByte(),
            (counterData shr 16).toByte(),
            (counterData shr 8).toByte(),
            counterData.toByte()
        )

        // Only the low 16 bits of the length are written, which is enough for frames of at most
        // 4096 bytes.
        val length = originalBytes.size
        //数据长度5-6Byte，高字节在前，低字节在后
        val lengthBytes = byteArrayOf(
            (length shr 8).toByte(),
            length.toByte()
        )
        //实际数据

        val lengthAndData = ByteArray(2 + originalBytes.size)
        // The length goes in front of the data first, then the offset goes in front of both,
        // giving offset, length, data.
        System.arraycopy(lengthBytes, 0, lengthAndData, 0, 2)
        System.arraycopy(
            originalBytes,
            0,
            lengthAndData,
            2,
            originalBytes.size
        )

        //整合计数据加包数据

        // 创建一个新的字节数组，其长度是两个数组长度的总和
        val combinedArray = ByteArray(offsetBytes.size + lengthAndData.size)

        // 将第一个字节数组复制到合并数组的开始位置
        System.arraycopy(offsetBytes, 0, combinedArray, 0, offsetBytes.size)

        // 将第二个字节数组复制到合并数组的第一个数组之后
        System.arraycopy(lengthAndData, 0, combinedArray, offsetBytes.size, lengthAndData.size)

        return combinedArray
    }

    /**
     * 获取要发送的固件升级文件名加上文件的长度数据。
     * 格式：[文件名长度（2Byte，高字节在前）][大写文件名（以\0结尾）][文件总长度（4Byte，高字节在前）]
     */
    fun formatUpdateFileNameAndLength(file: File): ByteArray {
        // The result is empty when the file does not exist or is a directory.
        val nameLengthData = ByteArray(0)

        if (!file.exists() || file.isDirectory) {
            return nameLengthData
        }
        var fileName = file.name

        //文件名后追加一个\0结束符
        fileName += "\u0000"

        // Uppercasing after the terminator is appended leaves the terminator as it is, and the
        // terminator counts toward the name length.
        fileName = fileName.uppercase()

        // This counts the encoded bytes of the name written below.
        val nameLength = fileName.toByteArray().size
        // Example: a file named a.bin with 5000 bytes becomes A.BIN plus the terminator, 6 bytes.
        // The result is 00 06, those 6 bytes, then 00 00 13 88, 12 bytes in all.
        val fileLength = file.length()

        // Only the low 32 bits of the file length are written, high byte first.
        val nameAndFileLength =
            fileName.toByteArray() + byteArrayOf(
                ((fileLength shr 24).toInt().toByte()),
                (fileLength shr 16).toInt().toByte(),
                (fileLength shr 8).toInt().toByte(),
                fileLength.toInt().toByte()
            )


        //2个字节代表着名字长度，高字节在前，低字节在后
        val nameLengthTowBytes =
            byteArrayOf(((nameLength shr 8).toByte()), nameLength.toByte())
        //名字和剩下的字节代表着文件长度，分别是4个字节，高字节在前，低字节在后。

        val combinedArray = ByteArray(
            nameAndFileLength.size + nameLengthTowBytes.size
        )

        // 将第一个字节数组复制到合并数组的开始位置
        System.arraycopy(nameLengthTowBytes, 0, combinedArray, 0, nameLengthTowBytes.size)

        // 将第二个字节数组复制到第一个数组之后
        System.arraycopy(
            nameAndFileLength,
            0,
            combinedArray,
            nameLengthTowBytes.size,
            nameAndFileLength.size
        )

        return combinedArray
    }

    /**
     * 获取发送的固件升级md5包的结果。
     */
    fun formatVerifyMd5DataResult(receivedBytes: ByteArray): Int {
        // Returns -1 when empty, else the value of the MD5 reply's first byte.
        if (receivedBytes.isEmpty()) {
            return -1
        }
        return ByteHexHelper.byteToInt(receivedBytes[0])

    }

    /**
     * 获取到校验请求连接下位机验证码的结果
     */
    fun formatVerifyVerificationCodeResult(sendBytes: ByteArray, receivedBytes: ByteArray): Int {
        if (sendBytes.isEmpty() || receivedBytes.isEmpty()) {
            return -1
        }
        // Returns byte 1 only when the reply's first byte equals the sent first byte and a second
        // byte exists. Every other case returns -1.
        val sentDataType = ByteHexHelper.byteToInt(sendBytes[0])
        val receivedDataType = ByteHexHelper.byteToInt(receivedBytes[0])
        if (sentDataType == receivedDataType) {
            if (receivedBytes.size > 1) {
                return ByteHexHelper.byteToInt(receivedBytes[1])
            }
        }
        return -1
    }

    /**
     * 判断是不是需要编程或者激活
     */
    fun needFeedback(): Boolean {
        // && binds tighter than ||, so this is true for the programming frame, or for the activate
        // frame only when activateIsProgrammeSuccess is set.
        return sendCommand.equals(COMMAND_PROGRAMME, ignoreCase = true) ||
                (sendCommand.equals(COMMAND_ACTIVATE, ignoreCase = true)) && activateIsProgrammeSuccess
    }

    override fun onCleared() {
        super.onCleared()
        bleWriteHelper.release()
    }

    /**
     * 编程时的的异常
     * 根据传感器个数给出编程失败的提示。
     */
    fun postSensorExcept(programmeResult: ProgrammeResult): String {
        // A count of 0 and a count above 1 each get their own message. A count of 1, or anything
        // else, gets the generic failure text.
        val sensorCount = programmeResult.sensorCount
        val programFail = TpmsApplication.getString(R.string.program_fail)
        return if (sensorCount == 0) {
            //没有传感器
            TpmsApplication.getString(R.string.program_fail_cannot_find_sensor)
        } else if (sensorCount > 1) {
            TpmsApplication.getString(R.string.program_fail_find_more_sensor)
        } else {
            programFail
        }
    }

    /**
     * 读取数据
     */
    fun readData(path: String, sendBytes: ByteArray, receivedByte: ByteArray, size: Int) {
        // Both frames are logged as hex before any check, so even a rejected reply leaves a trace.
        Log.e(
            "收到的回复--发送的命令", ByteHexHelper.bytesToHexString(
                sendBytes
            ) + " "
        )
        Log.e(
            "收到的回复--收到的数据", (ByteHexHelper.bytesToHexString(
                receivedByte
            ) + " ")
        )
        //收到的队列异常判断
        if ((receivedByte.size <= 9 || sendBytes.size <= 9) || receivedByte[6] != sendBytes[6]) {
            // Both frames must be longer than nine bytes and carry the same counter at byte 6.
            // Otherwise a data error tip, flagged with needFeedback, is posted and nothing else
            // runs.
            tipDialogMsg.postValue(Pair("数据异常", needFeedback()))
            return
        }
        // The whole sent frame's hex picks the branch. Only the first COMMAND_ field equal to it,
        // ignoring case, is handled, and a frame that matches none is dropped without a result.
        val sendCmd = ByteHexHelper.bytesToHexString(sendBytes)
        if (COMMAND_GET_VERSION.equals(sendCmd, ignoreCase = true)) {
            val analysisData = analysis(sendBytes, receivedByte)
            var result: TpmsVersionInfo? = null
            if (analysisData.getState()) {
                //成功
                val formatTpmsVersion = formatTpmsVersion(analysisData)
                result = TpmsVersionInfo(formatTpmsVersion)
                Log.e("获取到的版本号", Gson().toJson(result))
            }
            // Posts null when analysis fails, so observers see a failure as a null version.
            tpmsVersionResult.postValue(result)
        } else if (ByteHexHelper.bytesToHexString(sendBytes)
                .equals(COMMAND_ACTIVATE, ignoreCase = true)
        ) {
            Log.e(
                "收到激活结果-字节数组", "串口 " + path + " -获取数据" + Arrays.toString(
                    receivedByte
                )
            )
            val hexData = ByteHexHelper.bytesToHexString(receivedByte)
            Log.e(
                "收到激活结果-16进制字符串", "串口 " + path + " -获取数据" + ByteHexHelper.bytesToHexString(
                    receivedByte
                )
            )
            // Analysis is done against the sent activate frame, so the reply's counter and command
            // word have to match it.
            val analysisData = analysis(sendBytes, receivedByte)
            var activateData: ActivateResult? = null
            if (analysisData.getState()) {
                //成功
                val buffer = analysisData.getpReceiveBuffer()
                activateData = formatActivateResult(buffer)
                Log.e("收到激活结果字符串", "格式化之后" + Gson().toJson(activateData))
            }


            // Each activate reply that reaches this branch, parsed or not, is appended to the log
            // with its hex and the analysis JSON before the result is posted.
            val time = DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())
            val json = Gson().toJson(analysisData)
            val text = "激活回复\n发送时间：" + time + "\n十六进制" + hexData + "\n" + "JSON:" + json + "\n\n"
            saveProgrammeAndActivateLog(text)
            // activateData is null when analysis fails or when the data area is shorter than 43
            // bytes.
            activateResult.postValue(activateData)
        } else if (ByteHexHelper.bytesToHexString(sendBytes)
                .equals(COMMAND_PROGRAMME, ignoreCase = true)
        ) {
            Log.e(
                "收到编程结果-字节数组", "串口 " + path + " -获取数据" + Arrays.toString(
                    receivedByte
                )
            )
            Log.e(
                "收到编程结果-16进制字符串", "串口 " + path + " -获取数据" + ByteHexHelper.bytesToHexString(
                    receivedByte
                )
            )
            val analysisData = analysis(sendBytes, receivedByte)
            var programmeResult: ProgrammeResult? = null
            if (analysisData.getState()) {
                //成功
                val recvBytes = analysisData.getpReceiveBuffer()
                // Fewer than six data bytes leave programmeResult null, and that is handled as a
                // failure further down.
                if (recvBytes.size >= 6) {
                    programmeResult = ProgrammeResult()
                    // Byte 0 is not read. Bytes 1 to 5 become mode, step, status, sensor type and
                    // sensor count.
                    programmeResult.mode = ByteHexHelper.byteToInt(recvBytes[1])
                    programmeResult.step = ByteHexHelper.byteToInt(recvBytes[2])
                    programmeResult.status = ByteHexHelper.byteToInt(recvBytes[3])
                    programmeResult.sensorCount = ByteHexHelper.byteToInt(recvBytes[5])
                    programmeResult.sensorType = ByteHexHelper.byteToInt(recvBytes[4])


                    val programStep = programmeResult.step
                    val str = "收到的编程第${programmeResult.step}步数据"
                    Log.e(str, "格式化之后" + Gson().toJson(programmeResult))
                    val time = DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())
                    val saveLogStr = "编程回复步骤$programStep" + "\n接收时间：" + time + "\n十六进制" + ByteHexHelper.bytesToHexString(receivedByte) + "\n" + "JSON:" + Gson().toJson(programmeResult) + "\n\n"
                    // Each parsed programming reply is logged, success or not, before the next
                    // step is decided.
                    saveProgrammeAndActivateLog(
                        saveLogStr
                    )
                    if (programmeResult.isSuccess) {
                        //成功
                        var programmeStep = programmeResult.step
                        //第1步时只有检测到1个传感器才继续
                        if (programmeResult.sensorCount == 1 && programmeStep == 1 || programmeStep != 1) {
                            //BIN数据输出完毕
                            if (programmeStep == 5 && nowPackageBytesIndex >= programmeData.length) {
                                programmeStep++
                            } else if (programmeStep != 5) {
                                programmeStep++
                            }
                            // After step 6 succeeds the next step would be 7, so nothing more is
                            // sent.
                            if (programmeStep <= 6) {
                                //还没到退出boot模式。那就进行步骤发送。否则不继续了
                                sendProgrammeCommand(
                                    firmwareId,
                                    programmeStep,
                                    sensorId,
                                    programmeResult.sensorType
                                )
                            }
                        } else {
                            // Step 1 succeeded but the sensor count is not 1. The count-specific
                            // tips further down are posted as well.
                            tipDialogMsg.postValue(Pair("编程失败", true))
                        }
                    }
                }
            }

            // Null means the reply failed analysis or was too short. It is logged with the
            // analysis JSON, reported as a programming failure, and the method stops.
            if(programmeResult == null) {
                val time = DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())
                val hexData = ByteHexHelper.bytesToHexString(receivedByte)
                val json = Gson().toJson(analysisData)
                val text =
                    "编程回复\n错误:编程信息为空" + "\n接收时间：" + time + "\n十六进制" + hexData + "\n" + "JSON:" + json + "\n\n"
                saveProgrammeAndActivateLog(text)
                tipDialogMsg.postValue(Pair("编程失败", true))
                return
            }

            // From here on programmeResult is not null, and the !! only restates that.
            val programStep = programmeResult!!.step


            //没有成功的走这里~
            if (!programmeResult.isSuccess) {
                val errorReason: String
                // Step 1 uses the sensor count to pick its text. Step 0 and unknown steps give
                // fail.
                when (programStep) {
                    1 -> {
                        errorReason = (postSensorExcept(programmeResult))

                    }

                    2 -> {

                        errorReason = ("进入boot模式失败")
                    }

                    3 -> {
                        errorReason = ("进入Boot运行模式失败")
                    }

                    4 -> {

                        errorReason = ("擦除Flash区失败")
                    }

                    5 -> {

                        errorReason = ("升级Flash文件失败")
                    }

                    6 -> {

                        errorReason = ("退出Boot模式失败")
                    }

                    0 -> {

                        errorReason = ("fail")
                    }

                    else -> {

                        errorReason = ("fail")
                    }
                }

                val time = DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())
                val hexData = ByteHexHelper.bytesToHexString(receivedByte)
                val json = Gson().toJson(programmeResult)
                val text =
                    "编程回复步骤$programStep" + "\n错误:" + errorReason + "\n接收时间：" + time + "\n十六进制" + hexData + "\n" + "JSON:" + json + "\n\n"
                // The failure is logged with its step and reason before the tip is shown.
                saveProgrammeAndActivateLog(text)
                // Reported with true, like every other programming error here, and the method
                // stops, so the step 6 and step 1 checks below run only after a success.
                tipDialogMsg.postValue(Pair(errorReason, true))
                return
            }

            //退出boot模式成功。编程完成
            if (programStep == 6) {
                // A successful step 6 posts needActivate, which is the only signal here that
                // programming has finished.
                needActivate.postValue(Unit)
            }


            //传感器返回检测
            if (programStep == 1) {

                // Reached only after a successful step 1. A count of 0 or above 1 is reported and
                // logged. With exactly one sensor nothing is posted here, because step 2 was
                // already sent above.
                val sensorCount = programmeResult.sensorCount

                if (sensorCount == 0) {
                    //没有传感器
                    tipDialogMsg.postValue(
                        Pair(
                            TpmsApplication.getString(R.string.program_fail_cannot_find_sensor),
                            true
                        )
                    )
                    val time =
                        DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())
                    val hexData = ByteHexHelper.bytesToHexString(receivedByte)
                    val json = Gson().toJson(programmeResult)
                    val text =
                        "编程回复\n错误:编程终止:没有检测到传感器" + "\n接收时间：" + time + "\n十六进制" + hexData + "\n" + "JSON:" + json + "\n\n"
                    saveProgrammeAndActivateLog(text)
                    return
                } else if (sensorCount > 1) {
                    tipDialogMsg.postValue(
                        Pair(
                            TpmsApplication.getString(R.string.program_fail_find_more_sensor),
                            true
                        )
                    )

                    val time =
                        DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())
                    val hexData = ByteHexHelper.bytesToHexString(receivedByte)
                    val json = Gson().toJson(programmeResult)
                    val text =
                        "编程回复\n错误:编程终止:检测到多个传感器" + "\n接收时间：" + time + "\n十六进制" + hexData + "\n" + "JSON:" + json + "\n\n"
                    saveProgrammeAndActivateLog(text)

                    tipDialogMsg.postValue(
                        Pair(
                            TpmsApplication.getString(R.string.program_fail_find_more_sensor),
                            true
                        )
                    )
                    return
                }
            }
        } else if (ByteHexHelper.bytesToHexString(sendBytes)
                .equals(COMMAND_GET_BOOT_MODE, ignoreCase = true)
        ) {
            val analysisData = analysis(sendBytes, receivedByte)
            var mode: Int? = null
            if (analysisData.getState()) {
                //成功
                mode = formatGetBootModeResult(analysisData.getpReceiveBuffer())

                Log.e("获取到的boot模式全数据", Gson().toJson(analysisData))
                Log.e("获取到的boot模式", mode.toString())
            }
            // Posts null unless analysis succeeds and the data area is non-empty.
            firmwareBootModeResult.postValue(mode)

        } else if (ByteHexHelper.bytesToHexString(sendBytes)
                .equals(COMMAND_SWITCH_BOOT_MODE, ignoreCase = true)
        ) {
            val analysisData = analysis(sendBytes, receivedByte)
            // Starts at -1, so a failed analysis posts -1 here and in the branches that follow.
            var state = -1
            if (analysisData.getState()) {
                val recvBytes = analysisData.getpReceiveBuffer()
                state = formatSwitchBootModeResult(recvBytes)

                Log.e("获取到的切换boot模式的状态全数据", Gson().toJson(analysisData))
                Log.e("获取到的切换boot模式的状态", state.toString())
            }

            switchFirmwareBootModeResult.postValue(state)
        } else if (ByteHexHelper.bytesToHexString(sendBytes)
                .equals(COMMAND_REQUEST_CONNECT, ignoreCase = true)
        ) {
            val analysisData = analysis(sendBytes, receivedByte)
            var state = -1
            if (analysisData.getState()) {

                // Both the sent and the received data areas are needed, because the connect result
                // compares their first bytes. A matching reply of type 1 or 2 also sets
                // verificationCode.
                val sendByte = analysisData.getpRequestBuffer()
                val recvByte = analysisData.getpReceiveBuffer()

                state = formatRequestConnectResult(sendByte, recvByte)

                Log.e("连接下位机的全数据", Gson().toJson(analysisData))
                Log.e("连接下位机的状态", state.toString())
            }

            firmwareConnectResult.postValue(state)
        } else if (ByteHexHelper.bytesToHexString(sendBytes)
                .equals(COMMAND_VERIFY_VERIFICATION_CODE, ignoreCase = true)
        ) {
            val analysisData = analysis(sendBytes, receivedByte)
            var state = -1
            if (analysisData.getState()) {
                val sendByte = analysisData.getpRequestBuffer()
                val recvByte = analysisData.getpReceiveBuffer()

                // Checks the verify reply's type against the sent type and returns its second
                // byte.
                state = formatVerifyVerificationCodeResult(sendByte, recvByte)

                Log.e("验证请求连接下位机获取的验证码的全数据", Gson().toJson(analysisData))
                Log.e("验证请求连接下位机获取的验证码的状态", state.toString())

            }
            verifyVerificationCodeResult.postValue(state)
        } else if (ByteHexHelper.bytesToHexString(sendBytes).equals(
                COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH, ignoreCase = true
            )
        ) {

            val analysisData = analysis(sendBytes, receivedByte)
            var state = -1
            if (analysisData.getState()) {


                val recvByte = analysisData.getpReceiveBuffer()
                state = formatSendFirmwareFileNameAndContentLengthResult(recvByte)

                Log.e("发送升级文件的文件名和文件长度的全数据", Gson().toJson(analysisData))
                Log.e("发送升级文件的文件名和文件长度的状态", state.toString())

            }
            // Posts the name-and-length reply's first byte, or -1.
            sendFirmwareUpdatePackageNameAndLengthResult.postValue(state)

        } else if (ByteHexHelper.bytesToHexString(sendBytes)
                .equals(COMMAND_SEND_FIRMWARE_UPDATE_DATA, ignoreCase = true)
        ) {

            val analysisData = analysis(sendBytes, receivedByte)
            var state = -1
            if (analysisData.getState()) {
                // 成功


                val recvByte = analysisData.getpReceiveBuffer()
                state = formatSendFirmwareFileDataResult(recvByte)

                Log.e("发送升级文件数据的全数据", Gson().toJson(analysisData))
                Log.e("发送升级文件数据的状态", state.toString())

            }
            // Posts the first byte of each data-frame reply, or -1.
            sendFirmwareUpdateDataResult.postValue(state)

        } else if (ByteHexHelper.bytesToHexString(sendBytes)
                .equals(COMMAND_SEND_MD5_VERIFY, ignoreCase = true)
        ) {

            val analysisData = analysis(sendBytes, receivedByte)
            var state = -1
            if (analysisData.getState()) {
                // 成功


                val recvByte = analysisData.getpReceiveBuffer()
                state = formatVerifyMd5DataResult(recvByte)

                Log.e("校验MD5的回复的全数据", Gson().toJson(analysisData))
                Log.e("校验MD5的回复的状态", state.toString())

            }
            // Posts the first byte of the MD5 reply, or -1.
            sendMD5VerifyResult.postValue(state)

        }


    }


    /**
     * Clears the programming and activate frames and the activate flag, so readData and
     * needFeedback no longer match the frames last stored in them.
     */
    fun restoreNeedFeedbackData() {
        COMMAND_PROGRAMME = ("")
        COMMAND_ACTIVATE = ("")
        activateIsProgrammeSuccess = (false)
    }


    fun sendSelectTire(position: Int) {
    }

    /**
     * 激活
     */
    fun sendActivateCommand(
        id: Int,
        position: Int,
        isProgrammeSuccess: Boolean = false
    ) {
        // The flag is stored before the lookup, so it also flags the tip posted below.
        activateIsProgrammeSuccess = isProgrammeSuccess;
        val activateMap =
            TpmsUtil.getInstance().getActivateMap()[id]
        // When the activate map has an entry for this id, the method returns here without logging.
        // The log entry and tip below run only when there is no entry.
        if (activateMap != null) {
            return;
        }

        //没有找到对应的激活文件。不进入激活
        val time = DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())

        val text = "激活" + "\n发送时间：" + time + "\n没有匹配的激活文件" + "\n\n"
        // The missing match is appended to the shared log before the tip is posted.
        saveProgrammeAndActivateLog(text)
        tipDialogMsg.postValue(
            Pair(
                TpmsApplication.getString(R.string.no_activate_file_match),
                activateIsProgrammeSuccess
            )
        )
    }

    /**
     * 发送编程指令。
     * firmwareId: 固件id
     * step: 编程第几步
     * sensorId: 传感器id
     */
    fun sendProgrammeCommand(
        firmwareId: Int, step: Int, sensorId: String, sensorType: Int = 0, binIsUpcase: Boolean = false
    ) {
        // Stored so that readData can send the next step with the same firmware and sensor.
        this.firmwareId = firmwareId
        this.sensorId = sensorId

        //第5步需要发送的固件数据区
        var data = "";
        if (step == 5) {
            //如果需要发送文件数据文件。需要先判断有没有数据。没有的话去读一次数据
            if (programmeData.isEmpty()) {
                // The binary is read from assets only when programmeData is empty, which every
                // step other than 5 ensures, so each run of step 5 starts from freshly read data.
                try {
                    val cx = TpmsApplication.context
                    // The path is BIN, plus _JINJIE for sensor type 4, then the id padded to three
                    // digits. Example: id 7 with type 4 gives BIN_JINJIE/007.bin, and
                    // BIN_JINJIE/007.BIN on the retry.
                    val sensorTypeStr = if (sensorType == 4) "_JINJIE" else ""
                    val lastBinName = String.format("%03d", firmwareId)
                    val binName = lastBinName + "." + if (binIsUpcase) "BIN" else "bin"
                    val fileName = "BIN$sensorTypeStr/${binName}"
                    val open = cx.resources.assets.open(fileName)
                    // Stored as hex text, so every length and offset below counts hex characters,
                    // not bytes.
                    programmeData =
                        ByteHexHelper.bytesToHexString(open.readBytes())
                    open.close()
                } catch (e: java.lang.Exception) {
                    //还是文件不存在试着去找一次大写的
                    if (binIsUpcase) {
                        // The uppercase attempt failed as well, so the user is asked to retry and
                        // nothing is sent.
                        tipDialogMsg.postValue(
                            Pair(
                                TpmsApplication.getString(R.string.please_retry),
                                true
                            )
                        )
                        return
                    }
                    // Retries once with an uppercase extension. That call sends the command
                    // itself, so this one returns.
                    sendProgrammeCommand(firmwareId, step, sensorId, sensorType, true)
                    return
                }
            }
            // The end of this chunk, capped at the end of the hex text, which gives a shorter
            // final chunk.
            val copySize: Int =
                if (nowPackageBytesIndex + singlePackageBytes > programmeData.length) {
                    programmeData.length
                } else {
                    nowPackageBytesIndex + singlePackageBytes
                }

            //固件
            val element = programmeData.substring(nowPackageBytesIndex, copySize)

            //step5的数据区包含：
            //sensorId
            //index 16进制
            //data总长度16进制
            //data
            val size: Int = Math.ceil((nowPackageBytesIndex.toFloat() / singlePackageBytes).toDouble()).toInt()
            // The step 5 data area is sensorId + chunk index + chunk length + hex chunk. The index
            // is nowPackageBytesIndex / 384, so 0, 384 and 768 give 00, 01 and 02. The length
            // field is the chunk's byte count: c0 (192 bytes), or less for a shorter final chunk.
            data = sensorId + String.format("%02x", size) +
                    String.format(
                        "%02x",
                        element.length / 2
                    ) +
                    element

            // The next call resumes here, and readData compares this against programmeData.length
            // to decide when to leave step 5.
            nowPackageBytesIndex = copySize
        } else {
            // Every other step resets the chunk position and drops the binary, so the next step 5
            // reloads it from offset 0.
            nowPackageBytesIndex = 0
            programmeData = ""
        }

        // Posted before the command is launched, on every call that gets this far.
        programmeLoadingMsg.postValue(step)
        viewModelScope.launch(Dispatchers.IO) {
            runProgrammeCommand(step, data, firmwareId, sensorId)
        }
    }

    /**
     * 获取boot模式命令。
     */
    fun sendGetBootModeCommand() {
        // Each send method runs its write in an IO coroutine in viewModelScope, which is cancelled
        // when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendGetBootModeCommand(SendGetBootModeCallback(this@SendCommandViewModel))
        }
    }

    /**
     * 切换boot模式的命令。
     */
    fun sendSwitchBootModeCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendSwitchBootModeCommand(SwitchBootModeCallback(this@SendCommandViewModel))
        }
    }

    /**
     * 获取连接下位机的验证码命令。
     */
    fun sendRequestConnectCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendRequestConnectCommand(FirmwareConnectCallback(this@SendCommandViewModel))
        }
    }

    /**
     * 验证请求链接下位机返回的验证码命令
     */
    fun sendVerifyVerificationCodeCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            // Sends whatever verificationCode holds at the time, so a connect reply must have been
            // processed first.
            bleWriteHelper.sendVerifyVerificationCodeCommand(verificationCode,VerifyVerificationCodeCallback(this@SendCommandViewModel))
        }
    }

    /**
     * 发送固件升级文件的文件头和名字。
     */
    fun sendFirmwareUpdatePackageNameAndLengthCommand(file: File) {

        // Update state is reset before the file check, so a missing file leaves no old bytes or
        // position behind.
        verificationCode = ""

        nowUpdateFirmwareBytesIndex = 0

        updateFirmwareBytes = null
        if (!file.exists() || file.isDirectory) {
            tipDialogMsg.postValue(
                Pair(
                    TpmsApplication.getString(R.string.firmware_update_file_not_exist),
                    false
                )
            )
            return
        }

        // The whole file is read here, and later data frames and the MD5 use it.
        updateFirmwareBytes = FileUtil.readFileByteStream(file)

        loadingMsg.postValue(TpmsApplication.getString(R.string.update_firmware_info_sending))

        // The file name and length are sent as the hex text of formatUpdateFileNameAndLength.
        val updateFileNameAndLength =
            ByteHexHelper.bytesToHexString(formatUpdateFileNameAndLength(file))
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendFirmwareUpdateInfoCommand(
                updateFileNameAndLength,
                SendFirmwareUpdatePackageNameAndLengthCallback(this@SendCommandViewModel)
            )
        }

    }

    /**
     * 发送固件升级文件的具体数据。
     */
    fun sendFirmwareUpdateDataCommand() {
        // Formatting advances nowUpdateFirmwareBytesIndex, so the progress text shows the position
        // after this frame.
        val bytes = formatUpdateFileBytes()
        val hexBytesString = ByteHexHelper.bytesToHexString(bytes)
        if (updateFirmwareBytes != null) {
            loadingMsg.postValue("正在发送固件升级文件(${nowUpdateFirmwareBytesIndex}/${updateFirmwareBytes!!.size})...")

            viewModelScope.launch(Dispatchers.IO) {
                bleWriteHelper.sendFirmwareUpdateDataCommand(
                    hexBytesString,
                    SendFirmwareUpdateDataCallback(this@SendCommandViewModel)
                )
            }
        } else {
            // Without loaded firmware, the empty frame is not sent and an error tip is posted
            // instead.
            tipDialogMsg.postValue(Pair("升级数据异常", true))
        }
    }

    /**
     * 发送固件升级文件的MD5包的具体数据。
     */
    fun sendMD5VerifyCommand() {
        loadingMsg.postValue("正在校验升级文件...")

        // Hashes the whole loaded file, so it needs updateFirmwareBytes from the name-and-length
        // step.
        val formatMD5Verify = formatMD5Verify(FileUtil.getFileMD5(updateFirmwareBytes))
        val bytes = ByteHexHelper.bytesToHexString(formatMD5Verify)


        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendMD5VerifyCommand(bytes,SendMD5VerifyCallback(this@SendCommandViewModel))
        }
    }

    /**
     * 获取下位机软件版本回调
     */
    fun sendGetVersionCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.getDeviceVersion(SendGetVersionCallback(this@SendCommandViewModel))
        }
    }

    /**
     * 发送随机数指令
     */
    fun sendGetRandomCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            requestRandomCommand()
        }
    }

    /**
     * 发送获取固件SN指令
     */
    fun sendGetSnCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            requestSnCommand()
        }
    }

    /**
     * 发送四代复位指令
     */
    fun sendGetResetCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            requestResetCommand()
        }
    }

    /**
     * 获取四代下位机固件
     */
    fun sendFixCommand(commandWord: String, version: String, random: String) {
        // 指令

        viewModelScope.launch(Dispatchers.IO) {

            // The command word is sent as given, and the reply handler casts its value to String.
            bleWriteHelper.sendFixCommand(commandWord){
                LogUtils.e("agnb", it)
                val regex5 = "640600"
                // A reply whose text contains 640600 anywhere starts the download. A failed
                // download posts false to downloadFinish.
                if ((it as String).contains(regex5)) {
                    // version sets the saved file name, while random and the stored SN are passed
                    // along with the request.
                    HttpService.getInstance()
                        .downLoadFirmware(
                            "https://firmware.example/api/api/softInfo/getApkFirmware",
                            SystemUtil.getFormatFirmwareBinPath(),
                            SystemUtil.getFormatFirmwareBinName(version),
                            random,
                            MmkvUtils.getInstance()
                                .sn,
                            object : FileDownLoadObserver<File>() {
                                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                                    // Both error callbacks and the failure callback post false.
                                    // Start and progress are ignored.
                                    downloadFinish.postValue(false)
                                }

                                override fun onDownLoadStart() {}

                                override fun onDownLoadProgress(readLength: Long, countLength: Long) {}

                                override fun onDownLoadFail(throwable: Throwable?) {
                                    downloadFinish.postValue(false)
                                }

                                override fun onError(e: kotlin.Throwable) {
                                    downloadFinish.postValue(false)
                                }

                                // Only this callback posts true to downloadFinish.
                                override fun onDownLoadSuccess(t: File?) {
                                    //下载成功后执行
                                    downloadFinish.postValue(true)
                                }
                            })
                }
            }
        }
    }

    /**
     * Copies the report fields one to one. repairFactoryAddress takes the same address as address.
     */
    fun translationUploadInfo(reportInfo: ReportInfo): UploadProgrammeInfo {
        val uploadInfo = UploadProgrammeInfo()
        uploadInfo.detectData = reportInfo.activateResults
        uploadInfo.latitude =  reportInfo.latitude
        uploadInfo.longitude = reportInfo.longitude
        uploadInfo.address = reportInfo.address
        uploadInfo.province =  reportInfo.province
        uploadInfo.repairFactoryAddress = reportInfo.address
        uploadInfo.ip = reportInfo.ip
        uploadInfo.date = reportInfo.date
        uploadInfo.phone = reportInfo.phone
        uploadInfo.phoneModel = reportInfo.phoneModel
        uploadInfo.userName= reportInfo.userName
        uploadInfo.path = reportInfo.path


        val tpmsMenuAll = reportInfo.vehicleInfo
        // Vehicle fields are copied only when vehicleInfo is present. Null numeric fields become 0
        // and null text fields become an empty string.
        if(tpmsMenuAll != null){
            uploadInfo.area = tpmsMenuAll.area
            uploadInfo.make = tpmsMenuAll.make
            uploadInfo.make_cn = tpmsMenuAll.make_cn
            uploadInfo.model = tpmsMenuAll.model
            uploadInfo.model_cn= tpmsMenuAll.model_cn
            uploadInfo.year= tpmsMenuAll.year
            uploadInfo.frequency= tpmsMenuAll.frequency
            uploadInfo.type= tpmsMenuAll.type
            uploadInfo.firmware_id = tpmsMenuAll.firmware_id?.toInt()?:0
            uploadInfo.activate_class = tpmsMenuAll.activate_class?:""
            uploadInfo.condition = tpmsMenuAll.condition?:""
            uploadInfo.id_byte = tpmsMenuAll.id_byte?.toInt()?:0
            uploadInfo.manufacturer = tpmsMenuAll.manufacturer?:""
            uploadInfo.oe_part_number = tpmsMenuAll.oe_part_number?:""
            uploadInfo.number_on_sensor = tpmsMenuAll.number_on_sensor?:""
            uploadInfo.wheel = tpmsMenuAll.wheel?.toInt()?:0
            uploadInfo.menu_enable = tpmsMenuAll.menu_enable?:""
            uploadInfo.is_ev = tpmsMenuAll.is_ev?:""
            uploadInfo.is_launch = tpmsMenuAll.is_launch?:""

        }
        return uploadInfo
    }

    /**
     * 上传编程失败数据。
     */
    fun uploadFailProgramme(info: UploadProgrammeInfo) {
        // The result is null on code 200 and the server's msg otherwise. onError posts the
        // exception message.
        HttpService.getInstance().uploadFailProgramme(
            info,
            object : BaseObserver<BaseResult<*>>() {
                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                }
                override fun onError(e: Throwable) {
                    Log.e("上传失败的编程数据", "onError:" + e.message)
                    uploadFailProgrammeResult.postValue(e.message)
                }

                override fun onNext(t: BaseResult<*>) {
                    Log.e("上传失败的编程数据", "onNext:" + Gson().toJson(t))
                    if(t.code == "200"){
                        uploadFailProgrammeResult.postValue(null)
                    }else{
                        uploadFailProgrammeResult.postValue(t.msg)
                    }
                }
            }
        )
    }

    fun uploadSuccessProgramme(info: UploadProgrammeInfo) {
    }

    /**
     * Appends the text to the file at Constants.logPath. Every activate and programming log entry
     * in this class goes here.
     */
    private fun saveProgrammeAndActivateLog(text: String) {
        FileUtil.saveFileAppend(
            text,
            Constants.logPath
        )
    }
}
