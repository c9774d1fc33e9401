/*
 * Runs a multi-step sensor programming exchange with a Bluetooth tool, and also loads localized
 * relearn text and assembles report metadata. sendProgrammeCommand reads a firmware asset into a
 * hex string, cuts it into slices, and sends one step. Each reply's step number decides the next
 * recursive call, until the last step starts an activate command. The firmware text, the slice
 * offsets, fastMode and programmeMode are shared across these recursive calls, so the sequence
 * must begin at step 1 or 2 and not run twice at once. The listeners registered in init turn
 * device replies into tire-position LiveData, and onCleared releases both helpers.
 */
package com.zenmeno.tpms.future.mvvm.programme.child

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.ProgrammeResult
import com.zenmeno.tpms.entity.ReportInfo
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.read.TpmsGunBleReadApi
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteApi
import com.zenmeno.tpms.util.ByteHexHelper
import com.zenmeno.tpms.util.DateUtil
import com.zenmeno.tpms.util.LanguageUtil
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.tt.baseres.R
import java.io.File
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

class ProgrammeViewModel : BaseViewModel() {
    // 加载状态：(标志, 步骤)，-1 表示结束，8 表示失败
    var programmeLoadingMsg: MutableLiveData<Pair<Boolean, Int>> = MutableLiveData()
    /**
     * Gets the position from activate replies that arrive while selectTireAfter is false, and from
     * onSwitchTire. It starts at 1.
     */
    var selectedTirePositionFromDevice: MutableLiveData<Int> = MutableLiveData(1)


    /**
     * Gets the position from only the first activate reply after selectTireAfter is set, which is
     * the reply to the activation that follows programming.
     */
    var selectedTirePositionAfter: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Offset of the next unsent slice, counted in hex characters of programmeData. Both reply
     * handlers compare it with programmeData.length to decide whether the data step must repeat.
     */
    var nowPackageBytesIndex = 0
    /**
     * One-shot routing flag. It is set just before sendActivateAfterProgramme and cleared by the
     * next activate reply or by the activation error.
     */
    var selectTireAfter = false
    /**
     * Whole firmware file as a hex string, two characters per byte. An empty value means not
     * loaded, so steps 5 and 6 load the file again before slicing.
     */
    var programmeData = ""

    /**
     * The step 5 frame divides nowPackageBytesIndex by this value to get its package number.
     */
    val singlePackageBytes = 384  // 每包的十六进制字符数（两个字符一个字节）

    /**
     * Start offset in hex characters of the type 5 step 6 slices, which are 96 characters each.
     * Mode selection sets it to 16320, 12288 or 0, and non-type-5 steps other than 2 and 5 reset
     * it to 0.
     */
    var nowIndex: Int = 12288

    companion object {
        private const val FILE_BIN_NAME = "BIN"
        private const val FILE_BIN_NAME88 = "BIN88"
        private const val FILE_BIN_JINJIE_NAME = "BIN_JINJIE"
    }

    /**
     * Hex of the first non-empty mode bytes a type 5 reply carries. It is held until programmeData
     * is loaded, then matched against the file and cleared.
     */
    var programmeMode: String = ""
    /**
     * Chooses which offset step 6 subtracts when it numbers its slices.
     */
    var fastMode: String = "00b5"
    var startIndex: Int = 12288

    // 当前语言对应的学习文本文件
    private fun getText3(): String {
        // The stored locale is lowercased with Locale.ROOT, so "ZH" and "zh" both pick the CN
        // file. "tw" picks the HK file, and any unlisted value falls back to the English file.
        val atRu = MmkvUtils.getInstance().locale
        return when (atRu.lowercase(Locale.ROOT)) {
            "de" -> {
                "OE/TEXT3/TPMS_DE_Relearn.txt"
            }
            "en" -> {
                "OE/TEXT3/TPMS_EN_Relearn.txt"
            }

            "fr" -> {
                "OE/TEXT3/TPMS_FR_Relearn.txt"
            }

            "es" -> {
                "OE/TEXT3/TPMS_ES_Relearn.txt"
            }

            "it" -> {
                "OE/TEXT3/TPMS_IT_Relearn.txt"
            }

            "tr" -> {
                "OE/TEXT3/TPMS_TR_Relearn.txt"
            }

            "nl" -> {
                "OE/TEXT3/TPMS_NL_Relearn.txt"
            }

            "pl" -> {
                "OE/TEXT3/TPMS_PL_Relearn.txt"
            }

            "ar" -> {
                "OE/TEXT3/TPMS_AR_Relearn.txt"
            }

            "pt" -> {
                "OE/TEXT3/TPMS_PT_Relearn.txt"
            }

            "zh" -> {
                "OE/TEXT3/TPMS_CN_Relearn.txt"
            }

            "tw" -> {
                "OE/TEXT3/TPMS_HK_Relearn.txt"
            }

            "ko" -> {
                "OE/TEXT3/TPMS_KO_Relearn.txt"
            }

            "ru" -> {
                "OE/TEXT3/TPMS_RU_Relearn.txt"
            }

            else -> {
                "OE/TEXT3/TPMS_EN_Relearn.txt"
            }
        }
    }


    /**
     * Maps the text after each line's semicolon to its quoted text. It stays an empty map until
     * getLearning posts.
     */
    val learningList: MutableLiveData<Map<String, String>> = MutableLiveData(mapOf())

    /**
     * Lazy, but init touches it at once, so it is built together with the view model and bound to
     * it.
     */
    private val bleWriteHelper: TpmsGunBleWriteApi by lazy {
        TpmsGunBleWriteApi(this)
    }

    private val bleReadHelper: TpmsGunBleReadApi by lazy {
        TpmsGunBleReadApi(this)
    }

    init {
        // Only failed writes are acted on: they post (false, 8), the failure code, to the loading
        // observer.
        bleWriteHelper.registerListener(object : TpmsGunBleWriteApi.WriteHelperCallback() {
            override fun onWriteResult(isSuccess: Boolean) {
                super.onWriteResult(isSuccess)
                //写指令失败
                if (!isSuccess) {
                    programmeLoadingMsg.postValue(Pair(false, 8))
                }
            }
        })
        bleReadHelper.registerListener(object : TpmsGunBleReadApi.TpmsReadApiListener() {
            override fun onActivateData(activateResult: ActivateResult?) {
                super.onActivateData(activateResult)
                // A null result or a null position falls back to tire 1.
                val receivedPosition = activateResult?.position ?: 1
                // Reset before posting, so only one reply after programming is routed to
                // selectedTirePositionAfter.
                if (selectTireAfter) {
                    selectTireAfter = false
                    selectedTirePositionAfter.postValue(receivedPosition)
                } else {
                    selectedTirePositionFromDevice.postValue(receivedPosition)
                }
            }

            override fun onActivateStart() {
                super.onActivateStart()
                // Shows the loading indicator with empty text when the device reports that
                // activation started.
                showLoading("")
            }

            override fun onSwitchTire(position: Int) {
                super.onSwitchTire(position)
                selectedTirePositionFromDevice.postValue(position)
            }
        })
    }

    /**
     * 显示tpms编程遇到的错误
     * @param currentStep Int 执行什么步骤说出的错误，根据不同的步骤提示不同的文案
     * @param msgIn String 传入的另一个错误消息，在未执行任何步骤时提示出来
     */
    private fun showProgrammingErrorDialog(
        currentStep: Int = -1,
        msgIn: String = TpmsApplication.context.getString(R.string.fail)
    ) {
        // Launched on Main because it shows a dialog. A step-specific text replaces msgIn for
        // steps 2 to 6. For example, a failed step 4 reply shows the erase-flash text even though
        // postSensorExcept supplied a sensor message. Step 1 or -1 keeps msgIn.
        viewModelScope.launch(Dispatchers.Main) {
            val msg: String = when (currentStep) {
                2 -> TpmsApplication.context
                    .getString(R.string.program_fail_in_boot)

                3, 5, 6 -> TpmsApplication.context
                    .getString(R.string.programme_fail)

                4 -> TpmsApplication.context
                    .getString(R.string.program_fail_erase_flash_area)

                else -> msgIn
            }
            showDialogWithSingleBtn("", msg)
            // Posts -1 to end the loading state after any error.
            programmeLoadingMsg.postValue(Pair(false, -1))
        }
    }


    /**
     * Fills a ReportInfo from the entity, stored merchant data, the device build and the current
     * time. For OE entries, make, model and name come from the OE fields and year is blank.
     * Otherwise they come from the menu's make_cn, make, model and year.
     */
    fun createReportInfo(
        activity: Activity,
        entity: TpmsOrOE?,
        sensorInfoList: ArrayList<ActivateResult>
    ): ReportInfo {
        val reportInfo = ReportInfo()
        reportInfo.vehicleInfo = entity?.tpmsMenuAll
        reportInfo.activateResults = sensorInfoList
        reportInfo.address = ""
        reportInfo.province = ""
        reportInfo.repairShopInfo = MmkvUtils.getInstance().merchantInfo
        reportInfo.ip = SystemUtil.getIPAddress()
        reportInfo.date = System.currentTimeMillis()
        reportInfo.strTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(reportInfo.date))
        val makeCn = if (entity?.isOE == true) entity.oe?.mfrsName else entity?.tpmsMenuAll?.make_cn
        val make = if (entity?.isOE == true) entity.tpmsMenuAll?.manufacturer else entity?.tpmsMenuAll?.make
        val model = if (entity?.isOE == true) entity.tpmsMenuAll?.oe_part_number else entity?.tpmsMenuAll?.model
        val year = if (entity?.isOE == true) "" else entity?.tpmsMenuAll?.year

        // Zh locale gives "makeCn_model", and other locales give "make_model_year" with slashes
        // turned into underscores, so "2015/2016" becomes "2015_2016". When isCN is true the raw
        // time follows without an extension; otherwise the US-style date plus ".pdf" follows.
        reportInfo.reportName =
            (if (LanguageUtil.isLocaleZh()) "${makeCn}_${model}" else "${make}_${model}_${year?.replace("/", "_")}") + "_" +
                    if (CommonUtils.isCN()) reportInfo.strTime else "${DateUtil.strToUsDate(reportInfo.strTime)}.pdf"
        // Same suffix rule as reportName, under the app path, but the zh branch uses only makeCn.
        reportInfo.pdfFileName =
            FileUtil.getAppPath() + File.separator + (if (LanguageUtil.isLocaleZh()) "${makeCn}" else "${make}_${model}_${year?.replace("/", "_")}") +
                    "_" + if (CommonUtils.isCN()) reportInfo.strTime else "${DateUtil.strToUsDate(reportInfo.strTime)}.pdf"
        reportInfo.title = activity.getString(R.string.report_title)
        reportInfo.area = MmkvUtils.getInstance().locale
        reportInfo.phone = MmkvUtils.getInstance().loginPhone
        reportInfo.phoneModel = Build.MODEL
        reportInfo.phoneBrand = Build.BRAND
        reportInfo.userName
        // Only a ProgrammeActivity supplies a path, so for other activities the path keeps
        // whatever ReportInfo sets by default.
        if (activity is ProgrammeActivity) {
            reportInfo.path = activity.entryPath
        }
        return reportInfo
    }

    /**
     * Reads the asset on IO and applies a greedy regex to each line. For a line like A,B "Hello"
     * ;KEY. the key is KEY and the value is Hello. Lines that do not match are dropped, a repeated
     * key keeps its last value, and the flow emits one map.
     */
    private fun getLearningText(context: Context) = flow<Map<String, String>> {
        val text3List = withContext(Dispatchers.IO) {
            val regex = Pattern.compile("(.*),.*\"(.*)\"\\s*;(.*)\\.")
            InputStreamReader(context.assets.open(getText3())).readLines().map { line ->
                val matcher = regex.matcher(line)
                if (matcher.find()) {
                    val key = matcher.group(3) ?: ""
                    val value = matcher.group(2) ?: ""
                    key to value
                } else null
            }.filterNotNull().toMap()
        }
        emit(text3List)
    }

    /**
     * 读取学习文本并发布到 learningList
     */
    suspend fun getLearning(context: Context) {
        // The flow emits once, and postValue lets this suspend call run off the main thread.
        getLearningText(context).collect {
            learningList.postValue(it)
        }
    }

    /**
     * Gives the cannot-find-sensor text unless the reply counts more than one sensor. Only failure
     * replies with a step outside 2 to 6 show it.
     */
    fun postSensorExcept(programmeResult: ProgrammeResult): String {
        var msg = TpmsApplication.context
            .getString(R.string.program_fail_cannot_find_sensor)
        if (programmeResult.sensorCount > 1) {
            msg = TpmsApplication.context
                .getString(R.string.program_fail_find_more_sensor)
        }
        return msg
    }

    /**
     * 发送编程指令，遇到发送指令失败，或者显示
     * @param position Int
     * @param firmwareId Int
     * @param step Int
     */
    fun sendProgrammeCommand(
        position: Int, firmwareId: Int, step: Int, sensorId: String,
        sensorType: Int = 0,
        mode: String = ""
    ) {
        // The first value of the pair is true only for type 5 sensors. The second value is the
        // step being sent, so observers can follow progress.
        programmeLoadingMsg.postValue(Pair(sensorType == 5, step))

        var dataStr = ""

        // Step 2 picks the folder by type: 5 gives BIN88, 4 gives BIN_JINJIE, and others give BIN.
        // The name is firmwareId padded to three digits, so 7 becomes BIN/007.bin. A read failure
        // posts 8, shows a dialog and returns without sending.
        if (step == 2) {
            //读取文件数据
            try {
                var programmeFileName =
                    when (sensorType) {
                        5 -> FILE_BIN_NAME88
                        4 -> FILE_BIN_JINJIE_NAME
                        else -> FILE_BIN_NAME
                    }
                programmeFileName += "/" + String.format(
                    Locale.ENGLISH,
                    "%03d",
                    firmwareId
                ) + ".bin"
                TpmsApplication.context.resources.assets.open(programmeFileName).use {
                    programmeData = ByteHexHelper.bytesToHexString(it.readBytes())
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, "读取编程激活文件异常 ： ${e.message}")
                programmeLoadingMsg.postValue(Pair(sensorType == 5, 8))
                showDialogWithSingleBtn(
                    "",
                    TpmsApplication.context.resources.getString(R.string.program_fail_cannot_find_file)
                )

                return
            }
        }

        // Type 5 data step. It loads BIN88 if needed, then sends 96 hex characters (48 bytes) per
        // call, starting at nowIndex.
        if (step == 6 && sensorType == 5) {
            if (programmeData.isEmpty()) {
                try {
                    var programmeFileName =
                        FILE_BIN_NAME88 + "/" + String.format(
                            Locale.ENGLISH,
                            "%03d",
                            firmwareId
                        ) + ".bin"
                    TpmsApplication.context.resources.assets.open(programmeFileName).use {
                        programmeData = ByteHexHelper.bytesToHexString(it.readBytes())
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, "读取编程激活文件异常 ： ${e.message}")
                    programmeLoadingMsg.postValue(Pair(false, 8))
                    showDialogWithSingleBtn(
                        "",
                        TpmsApplication.context.resources.getString(R.string.program_fail_cannot_find_file)
                    )

                    return
                }
            }


            val endIndex: Int = min(programmeData.length, nowIndex + 96)
            // 每次从nowIndex开始取96个字符
            val packageStr = programmeData.substring(
                nowIndex,
                endIndex
            )
            // Both offsets advance, because the reply handler checks nowPackageBytesIndex to
            // decide whether to stay at step 6.
            nowIndex = endIndex

            // The slice number is counted from the mode's start offset. With "020b" the first
            // slice ends at 16416, so (16416-16416)/96 gives 0, written "00", and the next gives
            // "01". With "0135" the first slice ends at 12384, which also gives 0. The default,
            // starting at 0, ends its first slice at 96, which gives ceil(0/96) = 0.
            var sliceIndex: Float = ceil((endIndex - 96f) / 96f)
            if (fastMode == "020b") {
                sliceIndex = ceil(((endIndex.toFloat() - 16416) / 96))
            } else if (fastMode == "0135") {
                sliceIndex = ceil(((endIndex.toFloat() - 12384) / 96))
            }
            val sliceIndexHex = String.format("%02x", sliceIndex.toInt())
            // The count is always 48, written "30".
            val count = String.format("%02x", 48)

            // This frame holds the slice number, the count and the data, while sensorId and mode
            // are passed to the sender separately.
            dataStr = sliceIndexHex + count + packageStr
            nowPackageBytesIndex = endIndex
        } else if (step == 5 && sensorType != 5) {
            // 第5步分包发送，数据为空时先读取文件
            if (programmeData.isEmpty()) {
                //读取文件数据
                try {
                    var programmeFileName =
                        (if (sensorType == 4) FILE_BIN_JINJIE_NAME else FILE_BIN_NAME) + "/" + String.format(
                            Locale.ENGLISH,
                            "%03d",
                            firmwareId
                        ) + ".bin"
                    TpmsApplication.context.resources.assets.open(programmeFileName).use {
                        programmeData = ByteHexHelper.bytesToHexString(it.readBytes())
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, "读取编程激活文件异常 ： ${e.message}")
                    programmeLoadingMsg.postValue(Pair(false, 8))
                    showDialogWithSingleBtn(
                        "",
                        TpmsApplication.context.resources.getString(R.string.program_fail_cannot_find_file)
                    )
                    return
                }
            }

            // Takes up to 384 hex characters, so the last slice may be shorter.
            val endIndex = min(programmeData.length, nowPackageBytesIndex + singlePackageBytes)
            val repairByteArray =
                programmeData.substring(
                    nowPackageBytesIndex,
                    endIndex
                )
            val repairString = repairByteArray

            // The frame is sensorId, then the package number in hex, then the byte count, then up
            // to 384 hex characters of data. At index 0 the number is "00". At 384 it is ceil(384
            // / 384) = 1, written "01". The count is the slice's bytes: 384 / 2 = 192, written "c0",
            // or less for a shorter final slice.
            dataStr = sensorId +
                    "%02x".format(ceil(nowPackageBytesIndex.toFloat() / singlePackageBytes)
                        .toInt()) +
                    "%02x".format(repairString.length / 2) + repairString
            // Advances so the reply handler can tell whether data remains.
            nowPackageBytesIndex = endIndex
        } else if (sensorType != 5) {
            // For non-type-5 sensors this also runs right after step 2 loads the file, so
            // programmeData is emptied again and step 5 loads it through its own isEmpty check.
            // Type 5 state is not reset here.
            nowPackageBytesIndex = 0
            programmeData = ""
            nowIndex = 0
        }

        // Type 5 uses the 88 sender with the mode string and returns, so the generic sender below
        // is not also called.
        if (sensorType == 5) {
            bleWriteHelper.sendProgrammeCommend88(
                step,
                dataStr,
                sensorId,
                mode,
                receiverListener = {
                    if (it !is ProgrammeResult) {
                        // Any reply that is not a ProgrammeResult ends the chain with a generic
                        // failure dialog.
                        showProgrammingErrorDialog(msgIn = TpmsApplication.context.getString(R.string.program_fail))
                        return@sendProgrammeCommend88
                    }
                    var finalStep = it.step
                    // 根据返回的模式数据选择快速模式
                    val modeBytes = it.fastMode
                    programmeMode = if (modeBytes.isEmpty() || programmeMode.isNotEmpty()) {
                        programmeMode
                    } else {
                        ByteHexHelper.bytesToHexString(modeBytes)
                    }

                    if (programmeData.isNotEmpty() && programmeMode.isNotEmpty()) {
                        // This runs before the success check. It searches the file from hex offset
                        // 17248 for the full mode hex, which selects start 16320 and "020b". If
                        // only the first four characters of the mode match, it selects 12288 and
                        // "0135". Otherwise it selects 0 and "00b5".
                        val modeIndex = 17248
                        val modeStr = programmeData.substring(modeIndex)
                        if (modeStr.contains(programmeMode)) {
                            nowIndex = 16320
                            startIndex = 16320
                            fastMode = "020b"
                        } else {
                            if (modeStr.contains(programmeMode.substring(0, 4))) {
                                nowIndex = 12288
                                startIndex = 12288
                                fastMode = "0135"
                            } else {
                                nowIndex = 0
                                startIndex = 0
                                fastMode = "00b5"
                            }
                        }

                        // Clearing the mode lets a later reply that carries mode bytes latch and
                        // run selection again.
                        programmeMode = ""

                    }
                    if (!it.isSuccess) {
                        // The reply's step selects the dialog text, and postSensorExcept is used
                        // only for steps outside 2 to 6.
                        showProgrammingErrorDialog(it.step, postSensorExcept(it))
                        return@sendProgrammeCommend88
                    }

                    if (finalStep == 1) {
                        // The step 1 reply must count exactly one sensor. Zero sensors or more
                        // than one stops the chain with the matching message.
                        val sensorCount = it.sensorCount
                        var postMsg = ""
                        if (sensorCount == 0) {
                            postMsg = TpmsApplication.context
                                .getString(R.string.program_fail_cannot_find_sensor)
                        } else if (sensorCount > 1) {
                            postMsg = TpmsApplication.context
                                .getString(R.string.program_fail_find_more_sensor)
                        }
                        if (sensorCount != 1) {
                            showProgrammingErrorDialog(msgIn = postMsg)
                            return@sendProgrammeCommend88
                        }
                    }
                    // 第6步还有未发送的数据时停留在第6步
                    if (finalStep < 7 && (finalStep != 6 || nowPackageBytesIndex >= programmeData.length)) {
                        // Suppose a step 6 reply arrives while nowPackageBytesIndex is 16416 and
                        // the file is longer. The step stays 6, so the next call sends the next
                        // slice. Once the index reaches the length, the step becomes 7.
                        finalStep++
                    }
                    if (finalStep <= 7 && step != 7) {
                        // Step 7 is sent once. Its own reply arrives with step != 7 false and
                        // falls to the activation branch. fastMode is passed along as the mode.
                        sendProgrammeCommand(
                            position, firmwareId, finalStep, sensorId,
                            sensorType = 5, fastMode
                        )
                    } else if (finalStep == 7) {
                        // Set before activating, so the activation's position reply goes to
                        // selectedTirePositionAfter.
                        selectTireAfter = true
                        bleWriteHelper.sendActivateAfterProgramme(
                            firmwareId,
                            position,
                            receiverListener = {
                                programmeLoadingMsg.postValue(Pair(sensorType == 5, -1))
                            },
                            errorListener = {
                                selectTireAfter = false
                                showProgrammingErrorDialog(msgIn = TpmsApplication.getString(R.string.activate_fail))
                            }
                        )
                    }
                },
                failListener = { showProgrammingErrorDialog(msgIn = TpmsApplication.getString(R.string.activate_fail)) }
            )
            return
        }

        // Non-type-5 path. It has the same reply checks, but the steps end at 6, and each next
        // call uses the sensorType reported in the reply.
        bleWriteHelper.sendProgrammeCommend(
            step,
            dataStr,
            receiverListener = {
                if (it !is ProgrammeResult) {
                    showProgrammingErrorDialog(msgIn = TpmsApplication.context.getString(R.string.program_fail))
                    return@sendProgrammeCommend
                }
                val finalStep = it.step
                if (!it.isSuccess) {
                    showProgrammingErrorDialog(it.step, postSensorExcept(it))
                    return@sendProgrammeCommend
                }
                if (finalStep == 1) {
                    val sensorCount = it.sensorCount
                    var postMsg = ""
                    if (sensorCount == 0) {
                        postMsg = TpmsApplication.context
                            .getString(R.string.program_fail_cannot_find_sensor)
                    } else if (sensorCount > 1) {
                        postMsg = TpmsApplication.context
                            .getString(R.string.program_fail_find_more_sensor)
                    }
                    if (sensorCount != 1) {
                        showProgrammingErrorDialog(msgIn = postMsg)
                        return@sendProgrammeCommend
                    }
                }
                val nextStep = if (!(finalStep == 5 && nowPackageBytesIndex < programmeData.length)) {
                    finalStep + 1
                } else {
                    finalStep
                }
                if (nextStep <= 6) {
                    sendProgrammeCommand(position, firmwareId, nextStep, sensorId, it.sensorType)
                }
                if (finalStep == 6) {
                    selectTireAfter = true
                    bleWriteHelper.sendActivateAfterProgramme(
                        firmwareId,
                        position,
                        receiverListener = {
                            programmeLoadingMsg.postValue(Pair(sensorType == 5, -1))
                        },
                        errorListener = {
                            selectTireAfter = false
                            showProgrammingErrorDialog(msgIn = TpmsApplication.getString(R.string.activate_fail))
                        })
                }
            },
            failListener = { showProgrammingErrorDialog(msgIn = TpmsApplication.getString(R.string.activate_fail)) }
        )
    }

    fun sendSelectTire(position: Int) {
        // Runs on IO. The empty receiver discards this command's direct reply.
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendChooseTire(false, position, receiverListener = {})
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Releases both helpers that were registered with this view model in init.
        bleWriteHelper.release()
        bleReadHelper.release()
    }
}
