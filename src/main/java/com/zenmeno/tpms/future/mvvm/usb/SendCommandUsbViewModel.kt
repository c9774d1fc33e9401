/*
 * Builds hex command frames for a TPMS tool on a USB serial link, checks each reply against the
 * request that produced it, and posts the parsed result of the reply's data area through LiveData.
 * Frames built by formatCommandHexString are 55 AA, target F0, source F8, a two-byte length, a
 * one-byte counter, a two-byte command word, the data area, then the packVerify value. Each send
 * method builds its frame, stores the hex text in a COMMAND_ field and passes it to sendCommand;
 * readData later picks its branch by comparing the sent bytes' hex with those fields, runs
 * analysis and posts one result. The firmware update methods expect this order: boot mode, switch
 * boot mode, request connect (which fills verificationCode), verify, name and length (which loads
 * the image and resets the index), data frames of up to 4096 bytes, then MD5. Report and upload
 * helpers copy vehicle, shop and device details into ReportInfo and UploadProgrammeInfo.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.app.Activity
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.AnalysisData
import com.zenmeno.tpms.entity.ProgrammeResult
import com.zenmeno.tpms.entity.ReportInfo
import com.zenmeno.tpms.entity.TpmsVersionInfo
import com.zenmeno.tpms.entity.UploadProgrammeInfo
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.CommandConst
import com.zenmeno.tpms.net.HttpService
import com.zenmeno.tpms.util.ByteHexHelper
import com.zenmeno.tpms.util.DateUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.util.Constants
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.tt.baseres.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.Locale

class SendCommandUsbViewModel : BaseViewModel() {
    /**
     * The first two frame bytes; isValidPackageHeader and analysis look for the same 55 AA at the
     * start of a reply.
     */
    private val startCode = "55aa"

    /**
     * Target and source are frame bytes 2 and 3 and are also passed to packVerify, so changing
     * either changes the check value of every frame built here.
     */
    private val target = "F0"
    private val source = "F8"
    /**
     * needFeedback compares this text with COMMAND_PROGRAMME and COMMAND_ACTIVATE, ignoring case.
     */
    var sendCommand = ""

    var firmwareId = 0
    var updateFirmwareBytes: ByteArray? = null
    /**
     * Offset in updateFirmwareBytes of the next byte to send: reset to 0 when the name-and-length
     * frame is built, moved on by formatUpdateFileBytes, written as the offset header by
     * formatUpdateFileBytes2, and divided by the image size for updateProgress.
     */
    var nowUpdateFirmwareBytesIndex = 0
    var nowPackageBytesIndex = 0
    var programmeData = ""
    var startIndex = 0

    // 一包数据的大小
    val singlePackageBytes = 384
    var sensorId = ""
    /**
     * Hex text taken from the request-connect reply by formatRequestConnectResult and sent as the
     * data area of the verify command, so the connect reply must be handled before
     * sendVerifyVerificationCodeCommand runs.
     */
    var verificationCode = ""
    /**
     * 4096 is 0x1000, so a full data frame carries the length bytes 10 00 in its header.
     */
    val UPDATE_FIRMWARE_FRAME_SIZE = 4096

    /**
     * Each COMMAND_ field holds the full hex text of the last frame built for that request;
     * readData recognises a reply only by comparing the sent frame with these, so a field must be
     * set before its frame is sent, and a newer frame of the same kind replaces the older one.
     */
    var COMMAND_GET_VERSION = ""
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
    var COMMAND_GET_SN = ""

    /**
     * Set to the loading text when an activation frame is about to be sent.
     */
    var loadingMsg: MutableLiveData<String> = MutableLiveData()
    /** The programming step shown (second) and whether its progress counts from [startIndex] (first). */
    var programmeLoadingMsg: MutableLiveData<Pair<Boolean, Int>> = MutableLiveData()
    var toastMsg: MutableLiveData<String> = MutableLiveData()
    var needActivate: MutableLiveData<Unit> = MutableLiveData()
    /**
     * The message text, paired with activateIsProgrammeSuccess as it was when the message was
     * posted.
     */
    var tipDialogMsg: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()

    /**
     * The result fields are filled from readData with postValue, so observers get them on the main
     * thread; null or -1 marks a reply that failed analysis or had no data.
     */
    var tpmsVersionResult: MutableLiveData<TpmsVersionInfo> = MutableLiveData()
    var activateResult: MutableLiveData<ActivateResult?> = MutableLiveData()
    var firmwareBootModeResult: MutableLiveData<Int> = MutableLiveData()
    var switchFirmwareBootModeResult: MutableLiveData<Int> = MutableLiveData()
    var firmwareConnectResult: MutableLiveData<Int> = MutableLiveData()
    var verifyVerificationCodeResult: MutableLiveData<Int> = MutableLiveData()
    var sendFirmwareUpdatePackageNameAndLengthResult: MutableLiveData<Int> = MutableLiveData()
    var sendFirmwareUpdateDataResult: MutableLiveData<Int> = MutableLiveData()
    var sendMD5VerifyResult: MutableLiveData<Int> = MutableLiveData()

    /**
     * Cancelled at the start of sendActivateCommand before the activation frame is built.
     */
    private var countDownLight: CountDownTimer? = null

    // 是否是编程成功后发送的激活，激活的反馈需要改成编程
    var activateIsProgrammeSuccess = false


    /**
     * Posted null when the upload answer has code "200", otherwise the server message or the error
     * message.
     */
    val uploadFailProgrammeResult: MutableLiveData<String> = MutableLiveData()

    fun checkUsb(doNext: ()->Unit) {
    }

    fun setOnUsbcomDataReceivedListener(){
    }

    fun sendCommand(command: String,showTip:Boolean=true) {
    }

    /**
     * Appends to the file at Constants.logPath; the activation paths write one entry when the
     * frame is sent or no activation data matches, and one when the reply is parsed.
     */
    private fun saveProgrammeAndActivateLog(content: String) {
        FileUtil.saveFileAppend(content, Constants.logPath)
    }


    /**
     * Checks a reply against the frame that was sent. On success it returns state true with the
     * reply's data area, the sent frame's data area and the sent command word; any failed check
     * returns state false with no buffers set. The checks run in this order: non-empty, first byte
     * 55, second byte AA, length field present, frame long enough for it, same counter byte,
     * matching command word.
     */
    fun analysis(
        sendCommand: ByteArray,
        receive: ByteArray
    ): AnalysisData {
        val analysisData = AnalysisData()
        var index = 0
        var sendBuffer: ByteArray? = null
        val sendWordBuffer = ByteArray(2)
        // The sent frame must hold at least 9 bytes, since bytes 7 and 8 are read before any size
        // check.
        sendWordBuffer[0] = sendCommand[7]
        sendWordBuffer[1] = sendCommand[8]
        //获取发送的命令字的16进制字符串
        val requestWordStr: String = ByteHexHelper.bytesToHexString(sendWordBuffer)
        System.out.println("发送的命令字：" + requestWordStr)

        //发送的命令计数器
        val sendCntVal: Int = ByteHexHelper.byteToInt(sendCommand[6])

        //发送的数据有效字节数
        val dataLenMSB = sendCommand[4]
        // Bytes 4 and 5 form the length field, which packLength builds over counter, command word
        // and data area, so it is 3 more than the data area size.
        val dataLenLSB = sendCommand[5]
        val dataLen = byteArrayOf(dataLenMSB,dataLenLSB)
        /**发送包长度 */
        var iRequestPackLen = 0
        // When the sent frame is shorter than its length field says, sendBuffer stays null and the
        // request buffer of the result is null.
        if (sendCommand.size > 6) {
            iRequestPackLen = ByteHexHelper.intPackLength(dataLen)
        }

        /**
         * 读取发送的数据区
         */
        if (sendCommand.size > 6 && iRequestPackLen > 0 &&
            sendCommand.size >= iRequestPackLen + 7
        ) {
            // The data area is length minus 3 bytes, copied from index 9 up to, not including,
            // length + 6; for length 5 that is bytes 9 and 10.
            sendBuffer = ByteArray(iRequestPackLen - 3)
            for (i in 9 until iRequestPackLen + 6) {
                sendBuffer[index++] = sendCommand[i]
            }
        }

        System.out.println("发送指令计数器值 = " + sendCntVal)
        System.out.println("开始校验相应字节数组...")
        // errCount counts empty replies in a row; any non-empty reply resets it to 0 before the
        // other checks.
        if (receive.size == 0){
            analysisData.state = false
            System.out.println("接收指令为空！")
            errCount++
            return analysisData
        }else{
            errCount = 0
        }



        //(3.2) 检查首字节标志’0x55‘
        if (receive.size > 1 && ByteHexHelper.byteToHexString(receive[0]).equals("55", true))
        {
            System.out.println("首字节 0x55 OK!")
        }
        else
        {
            // A reply of one byte also ends here, since the first-byte check needs more than one
            // byte.
            analysisData.state = false
            System.out.println("首字节 0x55 fail!")
            return analysisData
        }

        //(3.3) 检查包头校验为'aa’
        if (receive.size > 2 && ByteHexHelper.byteToHexString(receive[1]).equals("AA", true))
        {
            System.out.println("包头校验 OK!");
        }
        else
        {
            analysisData.state = false
            System.out.println("包头校验fail!");
            return analysisData
        }

        //开始解析返回包长度
        if (receive.size > 6)
        {
            //(1)获取包长度
            val packLen = byteArrayOf(receive[4], receive[5])
            // intPackLength decodes the two length bytes taken from the reply.
            val iPackLen = ByteHexHelper.intPackLength(packLen)
            System.out.println("包长度为：" + iPackLen);

            //(6)检查包大小是否合法及数据包是否完整
            if (!(iPackLen > 0 && receive.size >= iPackLen + 7))
            {
                // A complete frame needs length + 7 bytes: six bytes before the counter plus one
                // after the data area. For length 5 the reply must hold at least 12 bytes.
                analysisData.state = false
                System.out.println("命令获取不完整");
                return analysisData
            }

            //(7)接收命令计数器校验为发送命令计数器
            if (ByteHexHelper.byteToInt(receive[6]) == sendCntVal)
            {
                // The reply must carry the same counter byte that formatCommandHexString put into
                // the request.
                System.out.println("计数器校验 OK!");
            }
            else
            {
                analysisData.state = false
                System.out.println("计数器校验 fail!");
                return analysisData
            }

            // Reply bytes 7 and 8 are the reply's command word, compared as hex text below.
            val bytes = byteArrayOf(receive[7],receive[8])
            val responseWordStr = ByteHexHelper.bytesToHexString(bytes)
            // The reply word must start with hex digit 6 and match the rest of the request word,
            // ignoring case: for request 2114 the reply word must be 6114, while 2114 or 6115
            // fail.
            if (responseWordStr.substring(0,1).equals("6",true) && responseWordStr.substring(1).equals(requestWordStr.substring(1),true)){
                System.out.println("命令字校验 OK!");
            }else{
                analysisData.state = false
                System.out.println("命令字校验 fail!");
                return analysisData
            }

            //(12)接收到的包数据有效字节数
            val iReceivedDataLen = iPackLen - 2 - 1

            //(13)将数据拷贝到接收缓冲区......
            val pData = ByteArray(iReceivedDataLen)
            var dataIndex = 0
            for (i in 9 until iPackLen + 6)
            {
                // Copies the same byte range as for the sent frame: index 9 up to, not including,
                // length + 6, giving length - 3 bytes.
                pData[dataIndex++] = receive[i]
            }
            System.out.println("收到命令数据成功!");
            analysisData.state = true

            // After this, getpReceiveBuffer is non-null whenever state is true, which the readData
            // branches rely on for their !! calls.
            analysisData.setpReceiveBuffer(pData)
            analysisData.setpRequestBuffer(sendBuffer)
            analysisData.requestWordStr=requestWordStr
            return analysisData
        }
        // Reached by replies of 3 to 6 bytes that start 55 AA but are too short to hold the length
        // field.
        analysisData.state = false
        System.out.println("命令获取不完整，没有获取到包长度！");
        return analysisData
    }

    /**
     * Cuts a buffer that starts 55 AA down to the frame its length field describes, dropping
     * trailing bytes; buffers without that start, or no longer than the frame, are returned
     * unchanged.
     */
    fun filterReturnDataPackage(buffer: ByteArray): ByteArray {
        if (buffer.isEmpty() || !isValidPackageHeader(buffer)) {
            return buffer
        }

        // Length field read big-endian from bytes 4 and 5 plus 7 bytes outside it: for 00 05 the
        // frame is 12 bytes, so a 15-byte buffer becomes its first 12. A buffer that starts 55 AA
        // must hold at least 6 bytes here, or the index read throws.
        val expectedSize = ((buffer[5].toInt() and 0xFF) or ((buffer[4].toInt()and 0xFF) shl 8)) + 7

        // Equal size means the buffer is exactly one frame, so it is returned without copying.
        if (expectedSize >= buffer.size) {
            return buffer
        }

        val packageBytes = ByteArray(expectedSize)
        System.arraycopy(buffer, 0, packageBytes, 0, expectedSize)
        return packageBytes
    }

    /**
     * Reads bytes 0 and 1, so the buffer must hold at least two bytes.
     */
    fun isValidPackageHeader(buffer: ByteArray): Boolean {
        return buffer[0] == 0x55.toByte() && buffer[1] == 0xaa.toByte()
    }

    /**
     * Returns the trimmed frame without its last byte; for a 12-byte frame that is bytes 0 to 10.
     * An empty buffer gives a negative array size and throws.
     */
    fun filterOutCmdParameters(buffer: ByteArray): ByteArray {
        val packageBytes = filterReturnDataPackage(buffer)
        val cmdParametersByteList = ByteArray(packageBytes.size - 1)
        var index = 0
        for (i in cmdParametersByteList.indices) {
            cmdParametersByteList[i] = packageBytes[index++]
        }
        return cmdParametersByteList
    }

    /**
     * Changed only by analysis: incremented on an empty reply, reset to 0 on any other.
     */
    private var errCount = 0

    /**
     * Entry point for one reply. It logs both frames, drops the reply unless both frames are
     * longer than 9 bytes and share the counter byte at index 6, then dispatches on the sent
     * frame's hex text. Every branch except COMMAND_GET_SN posts one value to its LiveData: the
     * parsed result, or null or -1 when analysis fails.
     */
    fun readData(
        path: String,
        sendBytes: ByteArray,
        receivedByte: ByteArray,
        size: Int
    ) {
        Log.e("收到的回复--发送的命令",ByteHexHelper.bytesToHexString(sendBytes)+" ")
        Log.e("收到的回复--收到的数据",ByteHexHelper.bytesToHexString(receivedByte)+" ")
        // This cheap counter check repeats one that analysis does, so mismatched replies are
        // dropped before any branch runs or posts.
        val isPackageValid = receivedByte.size>9 && sendBytes.size >9 && receivedByte[6] == sendBytes[6]
        // The stored COMMAND_ text mixes upper and lower case hex, so each branch compares
        // ignoring case; an empty field never matches, since the sent frame here is at least 10
        // bytes.
        val command = ByteHexHelper.bytesToHexString(sendBytes)
        if (!isPackageValid) return
        when {
            // The first field equal to the sent frame wins; a sent frame equal to no field, such
            // as the fixed reset frame, is ignored.
            COMMAND_GET_VERSION.equals(command, true) -> {
                val data = analysis(sendBytes,receivedByte)
                var result: TpmsVersionInfo? =null
                if (data.state) {
                    val versionList = formatTpmsVersion(data)
                    result = TpmsVersionInfo(versionList)
                    Log.e("获取到的版本号",Gson().toJson(result))
                }
                // Posts null when analysis fails, and an empty version list when the data area is
                // under 3 bytes.
                tpmsVersionResult.postValue(result)
            }
            COMMAND_ACTIVATE.equals(command, true) -> {
                var activateResults: ActivateResult? = null
                Log.e("收到激活结果-字节数组","串口 $path -获取数据${Arrays.toString(receivedByte)}")
                Log.e("收到激活结果-16进制字符串", "串口 $path -获取数据${ByteHexHelper.bytesToHexString(receivedByte)}")
                val analysis = analysis(sendBytes, receivedByte)
                if (analysis.state) {
                    // formatActivateResult returns null when the data area is under 43 bytes, so a
                    // valid but short reply also posts null.
                    activateResults = formatActivateResult(analysis.getpReceiveBuffer())
                    Log.e("收到激活结果字符串", "格式化之后" + Gson().toJson(activateResults))
                }
                // The log entry is written whether or not the reply parsed, with the raw hex and
                // the analysis result as JSON.
                saveProgrammeAndActivateLog(
                    "激活回复\n发送时间：" + DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis()) +
                            "\n十六进制" + ByteHexHelper.bytesToHexString(receivedByte) +
                            "\nJSON:" + Gson().toJson(analysis) + "\n\n")
                activateResult.postValue(activateResults)
            }
            COMMAND_GET_BOOT_MODE.equals(command, true) -> {
                val analysis = analysis(sendBytes, receivedByte)
                var mode: Int? = null
                if (analysis.state) {
                    // Posts null both for a failed analysis and for an empty data area.
                    mode = formatGetBootModeResult(analysis.getpReceiveBuffer()!!)
                    Log.e("获取到的boot模式全数据",Gson().toJson(analysis))
                    Log.e("获取到的boot模式",mode.toString())
                }
                firmwareBootModeResult.postValue(mode)
            }
            COMMAND_SWITCH_BOOT_MODE.equals(command, true) -> {
                val analysis = analysis(sendBytes, receivedByte)

                // -1 stays when analysis fails; the format methods also return -1 for an empty
                // data area.
                var result: Int =-1
                if (analysis.state) {
                    result = formatSwitchBootModeResult(analysis.getpReceiveBuffer()!!)
                    Log.e("获取到的切换boot模式的状态全数据",Gson().toJson(analysis))
                    Log.e("获取到的切换boot模式的状态",result.toString())
                }
                switchFirmwareBootModeResult.postValue(result)
            }
            COMMAND_REQUEST_CONNECT.equals(command, true) -> {
                val analysis = analysis(sendBytes, receivedByte)
                var result: Int =-1
                if (analysis.state) {
                    // Uses the sent data area too, because the reply's first byte must echo the
                    // byte the request sent; a sent frame shorter than its length field leaves
                    // that buffer null and this throws.
                    result = formatRequestConnectResult(analysis.getpRequestBuffer()!!, analysis.getpReceiveBuffer()!!)
                    Log.e("连接下位机的全数据",Gson().toJson(analysis))
                    Log.e("连接下位机的状态",result.toString())
                }
                firmwareConnectResult.postValue(result)
            }
            COMMAND_VERIFY_VERIFICATION_CODE.equals(command, true) -> {
                val analysis = analysis(sendBytes, receivedByte)
                var result: Int =-1
                if (analysis.state) {
                    // The sent data area here is the verification code, so its first byte is the
                    // status byte echoed in the connect reply.
                    result = formatVerifyVerificationCodeResult(analysis.getpRequestBuffer()!!, analysis.getpReceiveBuffer()!!)
                    Log.e("验证请求连接下位机获取的验证码的全数据",Gson().toJson(analysis))
                    Log.e("验证请求连接下位机获取的验证码的状态",result.toString())
                }
                verifyVerificationCodeResult.postValue(result)
            }
            COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH.equals(command, true) -> {
                val analysis = analysis(sendBytes, receivedByte)
                var result: Int =-1
                if (analysis.state) {
                    result = formatSendFirmwareFileNameAndContentLengthResult(analysis.getpReceiveBuffer()!!)
                    Log.e("发送升级文件的文件名和文件长度的全数据",Gson().toJson(analysis))
                    Log.e("发送升级文件的文件名和文件长度的状态",result.toString())
                }
                sendFirmwareUpdatePackageNameAndLengthResult.postValue(result)
            }
            COMMAND_SEND_FIRMWARE_UPDATE_DATA.equals(command, true) -> {
                val analysis = analysis(sendBytes, receivedByte)
                var result: Int =-1
                if (analysis.state) {
                    result = formatSendFirmwareFileDataResult(analysis.getpReceiveBuffer()!!)
                    Log.e("发送升级文件数据的全数据",Gson().toJson(analysis))
                    Log.e("发送升级文件数据的状态",result.toString())
                }
                sendFirmwareUpdateDataResult.postValue(result)
            }
            COMMAND_SEND_MD5_VERIFY.equals(command, true) -> {
                val analysis = analysis(sendBytes, receivedByte)
                var result: Int =-1
                if (analysis.state) {
                    result = formatVerifyMd5DataResult(analysis.getpReceiveBuffer()!!)
                    Log.e("校验MD5的回复的全数据",Gson().toJson(analysis))
                    Log.e("校验MD5的回复的状态",result.toString())
                }
                sendMD5VerifyResult.postValue(result)
            }
            // analysis runs only for its logging and errCount; its result is not used here and
            // nothing is posted.
            COMMAND_GET_SN.equals(command, true) -> {

                analysis(sendBytes, receivedByte)
                // Byte 8 is the low byte of the reply's command word, 0x33 for a reply to the 2133
                // request.
                if (receivedByte[8]==0x33.toByte()){
                    val uid = ByteArray(receivedByte.size-10)
                    System.arraycopy(receivedByte,10,uid,0,uid.size-2)
                }
            }
        }
    }

    /**
     * Returns an empty list when the reply failed, or when its data area has fewer than 3 bytes.
     */
    fun formatTpmsVersion(analysisData: AnalysisData):ArrayList<String>{
        // Filled by ByteHexHelper.toStringArray from the data area when state is true and it holds
        // at least 3 bytes.
        val list =  ArrayList<String>()
        if (analysisData.state) {
            // The data area is returned unchanged unless it begins with 55 AA itself, in which
            // case it is cut to the length its bytes 4 and 5 give.
            val cmdParametersByteList = filterReturnDataPackage(analysisData.getpReceiveBuffer()!!)
            if (cmdParametersByteList.size >= 3) {
                return ByteHexHelper.toStringArray(cmdParametersByteList)
            }
        }
        return list
    }

    /**
     * Reads fixed offsets of the activation reply's data area: 43 bytes are needed, so shorter
     * buffers and null give null instead of an index error.
     */
    fun formatActivateResult(buffer: ByteArray?):ActivateResult?{
        if (buffer==null || buffer.size<43) return null
        val cmdParametersByteList = buffer
        val activateResults = ActivateResult()
        // Byte 3 is the position, read as an unsigned value.
        activateResults.position = (ByteHexHelper.byteToInt(cmdParametersByteList[3]))
        // Bytes 5 to 8 are turned into hex text and then into a decimal value for the sensor id;
        // byte 4 is skipped.
        activateResults.sensorId = (ByteHexHelper.hexStringToDec(ByteHexHelper.bytesToHexString(
            cmdParametersByteList.copyOfRange(5, 9))))
        // Bytes 9 to 12 give temperature and bytes 13 to 16 pressure, each decoded from four bytes
        // of hex text and cut to Int.
        activateResults.temperature = (ByteHexHelper.hexStringToDec(ByteHexHelper.bytesToHexString(
            cmdParametersByteList.copyOfRange(9, 13))).toInt())
        activateResults.pressure = (ByteHexHelper.hexStringToDec(ByteHexHelper.bytesToHexString(
            cmdParametersByteList.copyOfRange(13, 17))).toInt())
        // Bytes 17 to 21 are single unsigned values: the warning level and then four voltages.
        activateResults.lowVoltageWarningValue = (ByteHexHelper.byteToInt(cmdParametersByteList[17]))
        activateResults.voltage1 = (ByteHexHelper.byteToInt(cmdParametersByteList[18]))
        activateResults.voltage2 = (ByteHexHelper.byteToInt(cmdParametersByteList[19]))
        activateResults.voltage3 = (ByteHexHelper.byteToInt(cmdParametersByteList[20]))
        activateResults.voltage4 = (ByteHexHelper.byteToInt(cmdParametersByteList[21]))

        // highFrequencyLearning is set only when byte 22 is 0x3A, to the 20 bytes at 23 to 42;
        // otherwise it is left as ActivateResult sets it.
        if (cmdParametersByteList[22] == 0x3A.toByte())
            activateResults.highFrequencyLearning = (cmdParametersByteList.copyOfRange(23, 43))

        Log.e("收到的激活数据", "格式化之后" + Gson().toJson(activateResults))
        return activateResults
    }

    /**
     * Returns the first data byte as an unsigned value, or null when the data area is empty.
     */
    fun formatGetBootModeResult(receivedBytes: ByteArray): Int? {
        if (receivedBytes.isEmpty()) return null
        return ByteHexHelper.byteToInt(receivedBytes[0])
    }

    /**
     * Returns the first data byte as an unsigned value, or -1 for an empty buffer.
     */
    fun formatGetSnResult(receivedBytes: ByteArray): Int {
        if (receivedBytes.isEmpty()) return -1
        return ByteHexHelper.byteToInt(receivedBytes[0])
    }

    fun formatSwitchBootModeResult(receivedBytes: ByteArray): Int {
        if (receivedBytes.isEmpty()) return -1
        return ByteHexHelper.byteToInt(receivedBytes[0])
    }

    /**
     * Returns the first byte of the sent data area (02 for sendRequestConnectCommand), or -1 when
     * either buffer is empty. verificationCode changes only when the reply echoes that byte.
     */
    fun formatRequestConnectResult(sendBytes: ByteArray,receivedBytes: ByteArray): Int {
        if (sendBytes.isEmpty() || receivedBytes.isEmpty()) return -1
        val sendStatus = ByteHexHelper.byteToInt(sendBytes[0])
        val revStatus = ByteHexHelper.byteToInt(receivedBytes[0])
        // On a mismatch verificationCode keeps its older value, and the sent byte is still
        // returned.
        if (sendStatus != revStatus){
            return sendStatus
        }
        // The code is the hex of the reply's first 3 bytes for mode 01 or first 5 bytes for mode
        // 02, including the echoed mode byte itself; the reply must be at least that long or
        // copyOfRange throws. Other modes leave verificationCode as it was.
        when (revStatus){
            0x01 -> {
                verificationCode = ByteHexHelper.bytesToHexString(receivedBytes.copyOfRange(0, 3))
            }
            0x02 -> {
                // For a reply starting 02 with 5 or more bytes, verificationCode becomes the hex
                // of bytes 0 to 4, ten hex digits.
                verificationCode = ByteHexHelper.bytesToHexString(receivedBytes.copyOfRange(0, 5))
            }
        }
        return sendStatus
    }

    /**
     * Returns the reply's second byte when its first byte echoes the first byte of the sent code;
     * -1 for an empty buffer, a mismatch or a one-byte reply.
     */
    fun formatVerifyVerificationCodeResult(sendBytes: ByteArray,receivedBytes: ByteArray): Int {
        if (sendBytes.isEmpty() || receivedBytes.isEmpty()) return -1
        val sendStatus = ByteHexHelper.byteToInt(sendBytes[0])

        val revStatus = ByteHexHelper.byteToInt(receivedBytes[0])
        // The sent data area is verificationCode, so its first byte is the mode byte from the
        // connect reply.
        if (sendStatus == revStatus){
            if (receivedBytes.size>1) {
                return ByteHexHelper.byteToInt(receivedBytes[1])
            }
        }
        return -1
    }

    fun formatSendFirmwareFileNameAndContentLengthResult(receivedBytes: ByteArray): Int {
        if (receivedBytes.isEmpty()) return -1
        return ByteHexHelper.byteToInt(receivedBytes[0])
    }

    fun formatSendFirmwareFileDataResult(receivedBytes: ByteArray): Int {
        if (receivedBytes.isEmpty()) return -1
        return ByteHexHelper.byteToInt(receivedBytes[0])
    }


    fun formatVerifyMd5DataResult(receivedBytes: ByteArray): Int {
        if (receivedBytes.isEmpty()) return -1
        return ByteHexHelper.byteToInt(receivedBytes[0])
    }


    /**
     * The counter byte of the last frame built, as hex text; both frame builders read and replace
     * it, so two frames built one after another never share a counter.
     */
    var counter: String = ""

    /**
     * 发送激活指令
     * @param isProgrammeSuccess 是否是编程成功后发送的激活
     */
    fun sendActivateCommand(
        id: Int,
        position: Int,
        isProgrammeSuccess: Boolean = false
    ) {
        // Cancelling the timer first keeps it from firing once the activation frame is underway.
        countDownLight?.cancel()
        // Set before the USB check so needFeedback and the tip dialog see the flag for this
        // activation.
        activateIsProgrammeSuccess = isProgrammeSuccess
        checkUsb {
            // The map entry for id is hex text that becomes the data area; with no entry nothing
            // is sent and the tip dialog is posted instead.
            TpmsUtil.getInstance().getActivateMap()[id]?.let {
                loadingMsg.postValue(TpmsApplication.getString(R.string.loading))
                // Position is written as two lowercase hex digits, 1 as 01 and 10 as 0a; values
                // above 255 give more digits and move every later field in the frame.
                COMMAND_ACTIVATE = formatCommandHexString("2701612a03c80000" + String.format("%02x", position) + "000027340000ea60", it)
                Log.e("发送激活指令", COMMAND_ACTIVATE)
                saveProgrammeAndActivateLog(
                    "激活" + "\n发送时间：" +
                            DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis()) +
                            "\n指令：" + COMMAND_ACTIVATE + "\n\n")
                // Stored in COMMAND_ACTIVATE before sending so readData can match the reply to the
                // activation branch.
                sendCommand(COMMAND_ACTIVATE, false)
            } ?: run {
                saveProgrammeAndActivateLog(
                    "激活" + "\n发送时间：" +
                            DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis()) +
                            "\n没有匹配的激活文件" + "\n\n")
                // The second value tells the screen whether this activation followed a programming
                // run.
                tipDialogMsg.postValue(TpmsApplication.getString(R.string.no_activate_file_match) to activateIsProgrammeSuccess)
            }
        }
    }

    /** 发送获取固件SN指令 */
    fun sendGetSnCommand() {
        checkUsb {
            // The command word 2133 is what the COMMAND_GET_SN branch checks for as 0x33 in reply
            // byte 8.
            COMMAND_GET_SN = formatCommandHexString("2133")
            sendCommand(COMMAND_GET_SN, false)
        }
    }

    // region Firmware update over USB: each step's reply comes back through readData

    /** Share of the firmware image sent so far (0..1). */
    val updateProgress: MutableLiveData<Float> = MutableLiveData()

    /** Whether the firmware image for the tool could be fetched; the screen then asks for the boot mode. */
    val downloadFinish: MutableLiveData<Boolean> = MutableLiveData()

    /** 重置 (the same frame as over Bluetooth) */
    fun sendGetResetCommand() {
        checkUsb {
            // A fixed frame that is not built by formatCommandHexString, so counter stays as it
            // was and no COMMAND_ field holds it; readData matches no branch for its reply.
            sendCommand("55AAf0f800030224072A", false)
        }
    }

    /** 获取升级模式 */
    fun sendGetBootModeCommand() {
        checkUsb {
            // Its reply is parsed by formatGetBootModeResult and posted to firmwareBootModeResult.
            COMMAND_GET_BOOT_MODE = formatCommandHexString("2114")
            sendCommand(COMMAND_GET_BOOT_MODE, false)
        }
    }

    /** 切换升级模式 */
    fun sendSwitchBootModeCommand() {
        checkUsb {
            COMMAND_SWITCH_BOOT_MODE = formatCommandHexString("2407")
            sendCommand(COMMAND_SWITCH_BOOT_MODE, false)
        }
    }

    /** 请求连接下位机: the reply carries the verification code (formatRequestConnectResult) */
    fun sendRequestConnectCommand() {
        checkUsb {
            // Data area 02 selects the five-byte code case in formatRequestConnectResult.
            COMMAND_REQUEST_CONNECT = formatCommandHexString("2502", "02")
            sendCommand(COMMAND_REQUEST_CONNECT, false)
        }
    }

    /** 校验下位机 with the code the connect reply gave */
    fun sendVerifyVerificationCodeCommand() {
        checkUsb {
            // Uses whatever verificationCode holds; if no connect reply was handled it is still
            // empty and the frame has no data area.
            COMMAND_VERIFY_VERIFICATION_CODE = formatCommandHexString("2503", verificationCode)
            sendCommand(COMMAND_VERIFY_VERIFICATION_CODE, false)
        }
    }

    /** Reads the firmware image and sends its name and length; the data follows frame by frame. */
    fun sendFirmwareUpdatePackageNameAndLengthCommand(file: File) {
        checkUsb {
            // A path that is not a regular file leaves no image, so later data and MD5 calls
            // return without sending.
            updateFirmwareBytes = if (file.isFile) file.readBytes() else null
            nowUpdateFirmwareBytesIndex = 0
            // The name-and-length bytes become hex text; for a missing file or a directory they
            // are empty and the frame carries only the command word.
            COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH = formatCommandHexString(
                "2402", ByteHexHelper.bytesToHexString(formatUpdateFileNameAndLength(file)) ?: "")
            sendCommand(COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH, false)
        }
    }

    /** The next frame of the image (formatUpdateFileBytes moves the index on). */
    fun sendFirmwareUpdateDataCommand() {
        checkUsb {
            // Leaves the USB block without sending when no image is loaded.
            val bytes = updateFirmwareBytes ?: return@checkUsb
            COMMAND_SEND_FIRMWARE_UPDATE_DATA = formatCommandHexString(
                "2403", ByteHexHelper.bytesToHexString(formatUpdateFileBytes()) ?: "")
            sendCommand(COMMAND_SEND_FIRMWARE_UPDATE_DATA, false)
            // Posted after formatUpdateFileBytes has moved the index, so it counts this frame and
            // any all-0xFF frames skipped; after a 4096-byte first frame of a 10000-byte image it
            // is 0.4096.
            updateProgress.postValue(nowUpdateFirmwareBytesIndex.toFloat() / bytes.size)
        }
    }

    /** MD5 of the whole image, checked by the tool once every frame is in. */
    fun sendMD5VerifyCommand() {
        checkUsb {
            val bytes = updateFirmwareBytes ?: return@checkUsb
            // The digest string's characters are sent as bytes, not the decoded digest.
            COMMAND_SEND_MD5_VERIFY = formatCommandHexString(
                "2404", ByteHexHelper.bytesToHexString(formatMD5Verify(FileUtil.getFileMD5(bytes))) ?: "")
            sendCommand(COMMAND_SEND_MD5_VERIFY, false)
        }
    }

    // endregion

    /**
     * 发送编程指令 (step 1 from the screen; the sensor id is kept for the step that writes it, and the
     * later steps follow the tool's replies).
     */
    fun sendProgrammeCommand(firmwareId: Int, step: Int, sensorId: String) {
        // firmwareId and sensorId are stored before the USB check, for use by later steps.
        this.firmwareId = firmwareId
        this.sensorId = sensorId
        // false means the step is shown without counting from startIndex; it is posted before the
        // USB check runs.
        programmeLoadingMsg.postValue(Pair(false, step))
        checkUsb {
            // Steps 1 to 6 map to their CommandConst codes; any other step gives an empty code, so
            // the frame is the prefix followed by the step byte.
            val stepCode = when (step) {
                1 -> CommandConst.COMMAND_PROGRAMME_STEP_1
                2 -> CommandConst.COMMAND_PROGRAMME_STEP_2
                3 -> CommandConst.COMMAND_PROGRAMME_STEP_3
                4 -> CommandConst.COMMAND_PROGRAMME_STEP_4
                5 -> CommandConst.COMMAND_PROGRAMME_STEP_5
                6 -> CommandConst.COMMAND_PROGRAMME_STEP_6
                else -> ""
            }
            // The step number is added as two hex digits, so step 3 ends the command word with 03.
            COMMAND_PROGRAMME = formatCommandHexString(
                CommandConst.COMMAND_PROGRAMME_PREFIX_USB + stepCode + String.format("%02x", step))
            sendCommand(COMMAND_PROGRAMME, false)
        }
    }

    fun sendLightCommand(isSuccess:Boolean?=true,isOff: Boolean = false){
    }

    /**
     * && binds tighter than ||: true when the last sent frame is the programming frame, or when it
     * is the activation frame and that activation followed programming.
     */
    fun needFeedback() = sendCommand.equals(COMMAND_PROGRAMME, true) ||
            sendCommand.equals(COMMAND_ACTIVATE, true) && activateIsProgrammeSuccess

    /**
     * Fills a ReportInfo from the vehicle entry, the sensor results, stored shop and login data,
     * the device IP and model, and the current time.
     */
    fun createReportInfo(
        activity: Activity,
        entity: TpmsMenuAll?,
        sensorInfoList: ArrayList<ActivateResult>
    ): ReportInfo {
        val reportInfo = ReportInfo()
        reportInfo.vehicleInfo = entity
        reportInfo.activateResults = sensorInfoList
        reportInfo.repairShopInfo = MmkvUtils.getInstance().merchantInfo
        reportInfo.ip = SystemUtil.getIPAddress()
        reportInfo.date = System.currentTimeMillis()
        reportInfo.strTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(reportInfo.date))
        // Null vehicle fields appear as the text null in the name, and slashes in the year become
        // underscores, so 2018/2020 turns into 2018_2020.
        reportInfo.reportName = "${entity?.make_cn}_${entity?.model}_${entity?.year?.replace("/", "_")}_${reportInfo.date}.pdf"
        reportInfo.pdfFileName = "${FileUtil.getAppPath()}${File.separator}${entity?.make_cn}_${entity?.model}_${entity?.year?.replace("/", "_")}_${reportInfo.date}.pdf"

        reportInfo.title = activity.getString(R.string.report_title)
        reportInfo.area = MmkvUtils.getInstance().locale;
        reportInfo.phone = MmkvUtils.getInstance().loginPhone ?: ""
        reportInfo.phoneModel = Build.MODEL
        reportInfo.phoneBrand = Build.BRAND
        reportInfo.userName

        // path is copied only when the caller is an ActivateAndProgrammeActivity.
        if (activity is ActivateAndProgrammeActivity) {
            reportInfo.path = activity.entryPath
        }
        return reportInfo
    }

    /**
     * Joins start code, target, source, length, a fresh counter, command word, data area and check
     * value into one hex string. The data area is appended to the command word as text, so a
     * caller may put part of the data into commandWord, as sendActivateCommand does.
     */
    fun formatCommandHexString(commandWord: String, dataArea: String = ""):String{
        var newCounter = ByteHexHelper.RandomMethod()
        // A new counter is drawn until it differs from the last one, so consecutive frames differ
        // and a late reply to the earlier frame fails the counter checks.
        while (newCounter.equals(counter,true)) {
            newCounter = ByteHexHelper.RandomMethod();
        }
        counter = newCounter;

        // The length covers counter, command word and data area only; analysis relies on this when
        // it takes length - 3 as the data size.
        val packLength: String = ByteHexHelper.packLength(counter + commandWord + dataArea);
        val packVerify = ByteHexHelper.packVerify(target, source, packLength, counter, commandWord, dataArea);

        // The check value goes last; analysis expects exactly one byte after the data area.
        return startCode + target + source + packLength + counter + commandWord + dataArea + packVerify;
    }


    /**
     * Builds the same frame as formatCommandHexString, sharing its counter rule and its counter
     * field, but returns bytes.
     */
    fun formatCommandBytes(commandWord: String, dataArea: String = ""):ByteArray{
        var newCounter = ByteHexHelper.RandomMethod()
        while (newCounter.equals(counter,true)) {
            newCounter = ByteHexHelper.RandomMethod();
        }
        counter = newCounter;

        val packLength: String = ByteHexHelper.packLength(counter + commandWord + dataArea);
        val packVerify = ByteHexHelper.packVerify(target, source, packLength, counter, commandWord, dataArea);

        val command = startCode + target + source + packLength + counter + commandWord + dataArea + packVerify;
        return ByteHexHelper.hexStringToBytes(command)
    }

    /**
     * Sensor count 0 and counts above 1 get their own messages; any other count, 1 or negative,
     * gets the general failure text.
     */
    fun postSensorExcept(programmeResult: ProgrammeResult) :String{
        val error = TpmsApplication.getString(R.string.program_fail)
        val sensorCount = programmeResult.sensorCount
        if (sensorCount == 0) {
            return TpmsApplication.getString(R.string.program_fail_cannot_find_sensor)
        }
        if (sensorCount > 1) {
            return TpmsApplication.getString(R.string.program_fail_find_more_sensor)
        }
        return error
    }

    /**
     * Encodes the digest text with Kotlin's default UTF-8.
     */
    fun formatMD5Verify(md5:String):ByteArray{
        return md5.toByteArray()
    }

    /**
     * Returns the next data-frame payload: a 6-byte header of offset and length, then up to 4096
     * image bytes. Full frames that are all 0xFF are skipped. For a 10000-byte image the calls
     * give offsets 0, 4096 and 8192 with lengths 4096, 4096 and 1808; with no image the result is
     * empty.
     */
    fun formatUpdateFileBytes(): ByteArray {
        var emptyArray = emptyArray<Byte>().toByteArray()

        val byteArray = updateFirmwareBytes ?: return emptyArray

        // Once the whole image is sent this is 0, so a further call gives a six-byte frame with
        // length 0 at the end offset.
        val remainingSize = byteArray.size - nowUpdateFirmwareBytesIndex

        // Only the last part of the image is shorter than a full frame; it is never tested for
        // 0xFF.
        if (remainingSize < UPDATE_FIRMWARE_FRAME_SIZE) {
            // 最后一帧数据只有一部分，从当前索引位置到byte数组结尾的所有字节形成这最后一帧
            emptyArray = byteArray.copyOfRange(nowUpdateFirmwareBytesIndex, nowUpdateFirmwareBytesIndex + remainingSize)

            Log.e("最后一帧","第${nowUpdateFirmwareBytesIndex / UPDATE_FIRMWARE_FRAME_SIZE}帧 位置${nowUpdateFirmwareBytesIndex}")
            emptyArray = formatUpdateFileBytes2(emptyArray)

            // 读取索引加上读取字节数
            nowUpdateFirmwareBytesIndex += remainingSize
        } else {
            // 当前索引位置起的一整帧字节用于形成当前这一帧
            val nextFiveKBytes = byteArray.copyOfRange(nowUpdateFirmwareBytesIndex, nowUpdateFirmwareBytesIndex + UPDATE_FIRMWARE_FRAME_SIZE)

            // A full frame made only of 0xFF bytes is not sent: the index moves past it and the
            // next frame is built instead.
            val areAllFf = nextFiveKBytes.all { it == 0xff.toByte() }

            // 整帧全部为0xff则视为无效帧，跳过
            if (areAllFf){
                Log.e("无效帧","第${nowUpdateFirmwareBytesIndex / UPDATE_FIRMWARE_FRAME_SIZE}帧 位置${nowUpdateFirmwareBytesIndex}")
                // 读取索引加上读取字节数
                nowUpdateFirmwareBytesIndex += UPDATE_FIRMWARE_FRAME_SIZE
                // Recurses once per skipped frame, so a long run of all-0xFF frames adds one call
                // depth each; the returned frame's offset shows the jump, letting the tool place
                // it.
                return formatUpdateFileBytes()
            }else{
                //整一帧数据发走
                emptyArray = formatUpdateFileBytes2(nextFiveKBytes)

                // 读取索引加上读取字节数
                nowUpdateFirmwareBytesIndex += UPDATE_FIRMWARE_FRAME_SIZE
            }
        }

        return emptyArray
    }

    /**
     * Adds a big-endian header to a frame: 4 bytes of nowUpdateFirmwareBytesIndex, then 2 bytes of
     * length. The callers move the index only after this, so the offset is where the frame starts:
     * offset 8192 and length 1808 give 00 00 20 00 07 10.
     */
    fun formatUpdateFileBytes2(originalBytes: ByteArray): ByteArray {
        // 将4字节的偏移量转换为byte数组
        val offsetBytes = ByteArray(4)
        // Each shift keeps one byte of the Int, most significant first.
        offsetBytes[0] = (nowUpdateFirmwareBytesIndex shr 24).toByte()
        offsetBytes[1] = (nowUpdateFirmwareBytesIndex shr 16).toByte()
        offsetBytes[2] = (nowUpdateFirmwareBytesIndex shr 8).toByte()
        offsetBytes[3] = nowUpdateFirmwareBytesIndex.toByte()

        // 将2字节的数据长度转换为byte数组
        val lengthBytes = ByteArray(2)
        val packageLength = originalBytes.size
        // Only two bytes are written, so lengths above 65535 would lose their high bits; frames
        // from formatUpdateFileBytes are at most 4096.
        lengthBytes[0] = (packageLength shr 8).toByte()
        lengthBytes[1] = packageLength.toByte()

        // 按顺序排列，并加入原数组
        val result = ByteArray(4 + 2 + originalBytes.size)
        // Header first, then the data from index 6.
        System.arraycopy(offsetBytes, 0, result, 0, 4)
        System.arraycopy(lengthBytes, 0, result, 4, 2)
        System.arraycopy(originalBytes, 0, result, 6, originalBytes.size)

        return result
    }

    /**
     * Builds the name-and-length data area: 2 bytes of name length, the name bytes, then 4 bytes
     * of file length, all big-endian. A missing path or a directory gives an empty array.
     */
    fun formatUpdateFileNameAndLength(file:File):ByteArray{
        // 创建一个byte数组
        var byteArray = ByteArray(0)

        // 如果文件不存在或者是一个目录，则返回空byte数组
        if (!file.exists() || file.isDirectory) {
            return byteArray
        }

        // The name gets a NUL terminator and is uppercased, the NUL counted in the length: fw.bin
        // becomes FW.BIN plus NUL, 7 bytes, so the header starts 00 07 and the array is 13 bytes.
        val fileName = "${file.name}\u0000".uppercase()
        val nameLength = fileName.toByteArray().size
        val fileLength = file.length()

        val nameLengthBytes = byteArrayOf(
            (nameLength shr 8).toByte(),
            nameLength.toByte()
        )

        val fileNameBytes = fileName.toByteArray()

        // Only the low 32 bits of the file length are sent, in big-endian order.
        val fileSizeBytes = byteArrayOf(
            (fileLength shr 24).toByte(),
            (fileLength shr 16).toByte(),
            (fileLength shr 8).toByte(),
            fileLength.toByte()
        )

        // 6 bytes cover the two fixed length fields around the name.
        byteArray = ByteArray(6 + fileNameBytes.size)
        System.arraycopy(nameLengthBytes, 0, byteArray, 0, 2)
        System.arraycopy(fileNameBytes, 0, byteArray, 2, fileNameBytes.size)
        System.arraycopy(fileSizeBytes, 0, byteArray, 2 + fileNameBytes.size, 4)

        return byteArray
    }

    /**
     * Empties both stored frames and the flag, so later sends of other kinds no longer match them
     * in needFeedback.
     */
    fun restoreNeedFeedbackData(){
        COMMAND_PROGRAMME = ""
        COMMAND_ACTIVATE = ""
        activateIsProgrammeSuccess = false
    }

    fun uploadSuccessProgramme(info: UploadProgrammeInfo) {
    }

    /**
     * Posts to uploadFailProgrammeResult: null on code "200", the server message otherwise, and
     * the error message when the request fails.
     */
    fun uploadFailProgramme(info: UploadProgrammeInfo) {
        HttpService.getInstance().uploadFailProgramme(info, object : BaseObserver<BaseResult<*>>() {
            override fun onNext(t: BaseResult<*>) {
                Log.e("上传失败的编程数据", "onNext:" + Gson().toJson(t))
                // The code is compared as text, so only the exact string "200" counts as success.
                if (t.code == "200") {
                    uploadFailProgrammeResult.postValue(null)
                } else {
                    uploadFailProgrammeResult.postValue(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                Log.e("上传失败的编程数据", "onError:${e.message}")
                uploadFailProgrammeResult.postValue(e.message)
            }

            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                TODO("Not yet implemented")
            }
        })
    }

    /**
     * Copies report fields into an UploadProgrammeInfo; vehicle fields are copied only when
     * vehicleInfo is set, with null strings as empty text and null numbers as 0.
     */
    fun translationUploadInfo(reportInfo: ReportInfo): UploadProgrammeInfo {
        val uploadProgrammeInfo = UploadProgrammeInfo()
        uploadProgrammeInfo.detectData = reportInfo.activateResults
        uploadProgrammeInfo.latitude = reportInfo.latitude
        uploadProgrammeInfo.longitude = reportInfo.longitude


        uploadProgrammeInfo.address = reportInfo.address
        uploadProgrammeInfo.province = reportInfo.province
        // The repair factory address is filled from the same report address field.
        uploadProgrammeInfo.repairFactoryAddress = reportInfo.address

        uploadProgrammeInfo.ip = reportInfo.ip
        uploadProgrammeInfo.date = reportInfo.date
        uploadProgrammeInfo.phone = reportInfo.phone
        uploadProgrammeInfo.phoneModel = reportInfo.phoneModel
        uploadProgrammeInfo.userName = reportInfo.userName
        uploadProgrammeInfo.path = reportInfo.path

        // Without vehicleInfo every vehicle field stays at the UploadProgrammeInfo default.
        reportInfo.vehicleInfo?.let {
            uploadProgrammeInfo.area = it.area
            uploadProgrammeInfo.make = it.make
            uploadProgrammeInfo.make_cn = it.make_cn
            uploadProgrammeInfo.model = it.model
            uploadProgrammeInfo.model_cn = it.model_cn
            uploadProgrammeInfo.year = it.year

            uploadProgrammeInfo.frequency = it.frequency
            uploadProgrammeInfo.type = it.type
            // firmware_id, id_byte and wheel are converted with toInt, so their text must be a
            // plain number.
            uploadProgrammeInfo.firmware_id = it.firmware_id?.toInt() ?: 0
            uploadProgrammeInfo.activate_class = it.activate_class ?: ""
            uploadProgrammeInfo.condition = it.condition ?: ""
            uploadProgrammeInfo.id_byte = it.id_byte?.toInt() ?: 0
            uploadProgrammeInfo.manufacturer = it.manufacturer ?: ""
            uploadProgrammeInfo.oe_part_number = it.oe_part_number ?: ""
            uploadProgrammeInfo.number_on_sensor = it.number_on_sensor ?: ""
            uploadProgrammeInfo.wheel = it.wheel?.toInt() ?: 0
            uploadProgrammeInfo.menu_enable = it.menu_enable ?: ""
            uploadProgrammeInfo.is_ev = it.is_ev ?: ""
            uploadProgrammeInfo.is_launch = it.is_launch ?: ""
        }
        return uploadProgrammeInfo
    }

    /**
     * The USB connection held by TpmsUtil is closed when the view model goes away.
     */
    override fun onCleared() {
        super.onCleared()
        TpmsUtil.getInstance().closeMyUsbComConnectProvider()
    }

}
