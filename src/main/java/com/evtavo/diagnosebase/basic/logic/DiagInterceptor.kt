/*
 * Runs the license check that must pass before a diagnosis session is started. start() launches
 * the device preparation in startLicense() and subscribes to LicenseManager output; each
 * LicenseNewBean result either reports success through callBack, hands server license data to
 * licenseStart() for verification on the connected device, or goes to showErrorDialog().
 * licenseStart() sends the license to the device, stores accepted license bytes as the "lx" file
 * and asks LicenseManager for a follow-up check, or asks for a fresh license via getLicense(). The
 * counters num and licenseRetryCount limit the loops between these methods: the first error reruns
 * the whole flow once, the second shows a blocking dialog.
 */
package com.evtavo.diagnosebase.basic.logic

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.group.GroupScene
import com.renvenix.diagnosemodule.DiagnoseLogicBusiness
import com.renvenix.diagnosemodule.IDiagnoseEdgeLogicCallback
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.manager.DLicenseMessageBean
import com.belrelix.welderen.basic.manager.LicenseManager
import com.belrelix.welderen.basic.manager.LicenseMessageBean
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.entity.LicenseNewBean
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate
import com.evtavo.connect.physics.downloadbin.util.MyFactory
import com.evtavo.connect.physics.impl.IPhysics
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baselib.utils.MLog
import com.evtavo.connect.physics.utils.Tools
import com.evtavo.diagnosebase.bean.DiagnoseRunningInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Description:启动诊断的校验
 *
 */
class DiagInterceptor(
    var sn: String,
    var mDiagnoseRunningInfo: DiagnoseRunningInfo?,
    var callBack: IDiagnoseEdgeLogicCallback,
    val groupScene: GroupScene
) :
    ViewModel() {
    /**
     * Holds the scope of the running licenseStart() so that a newer state-2 result can cancel the
     * previous verification before starting its own.
     */
    private var jobLicense: CoroutineScope? = null
    /**
     * Counts showErrorDialog() calls since start(); 0 means the flow is on its first attempt, and
     * a value of 2 or more turns the next error into a dialog instead of a retry.
     */
    private var num = 0
    /**
     * Incremented by each getLicense() call and reset by startLicense(), so one license flow can
     * ask for a new license at most three times.
     */
    private var licenseRetryCount = 0  // 防止无限递归的计数器
    /**
     * Scope of the flow launched by start(); downloadDPUDevice2111() keeps looping only while this
     * scope is active, and jumpDownload() cancels it when no device is connected.
     */
    private var job: CoroutineScope? = null
    var licenseManager: LicenseManager? = null
    /**
     * Retry counter for reset2505(); onCleared() sets it to 3 so that a running reset loop stops
     * at its next check.
     */
    var num2505 = 0
    var jumpNum = 0
    /**
     * When true, a 03/04 device status in licenseStart() no longer leads to a new license request.
     */
    var start = false;


    /**
     * Requests a new license that is bound to the random value reported by the device; the fourth
     * request within one flow shows error 6 instead of asking again.
     */
    fun getLicense(random: String) {
        scopeLife {
            licenseRetryCount++
            if (licenseRetryCount > 3) {
                showErrorDialog(6)
                return@scopeLife
            }
            mDiagnoseRunningInfo?.softPackageEntity?.let { entity ->
                withMain {
                    // The sixth argument false marks this as a repeated request, unlike the first
                    // request in startLicense(), which passes num == 0.
                    licenseManager?.input(
                        LicenseMessageBean(
                            entity.sn,
                            entity.parentSoftPackId,
                            entity.path,
                            entity.versionNo,
                            entity.zyVersion,
                            false,
                            random
                        )
                    )
                }
            }
        }
    }

    /**
     * Verifies the license returned by the server on the connected device, using one of two
     * formats chosen by DiagNameUtil.isDiag2License(sn). The first format only sends the raw bytes
     * and branches on a status byte; the second adds a length prefix and expects the device to
     * return a rewritten license to be stored.
     */
    private fun licenseStart(licenseNetResponseData: LicenseNewBean) {
        jobLicense = scopeLife {
            withIO {
                if (DiagNameUtil.isDiag2License(sn)) {
                    licenseNetResponseData?.let {
                        // Only a successful response that carries data is sent to the device;
                        // otherwise this branch ends without a dialog or callback.
                        if (it.code == 0 && !TextUtils.isEmpty(it.data)) {
                            MLog.d("license= ${it.data}")
                            val datas = ByteHexHelper.hexStringToBytes(it.data)
                            val r = DownloadBinUpdate.seSecurityAuthenticationRequest(
                                DeviceFactoryManager.getInstance().currentDevice, datas
                            )
                            // A null reply means the device did not answer the request, reported
                            // as error 4.
                            if (r == null) {
                                showErrorDialog(4)
                                return@withIO
                            }
                            val str = ByteHexHelper.bytesToHexString(r)
                            MLog.v("xlc", ByteHexHelper.bytesToHexString(r))
                            // The first hex pair of the reply is the device status; for example a
                            // reply starting "01..." takes the accepted branch.
                            val code = str!!.substring(0, 2)
                            MLog.v("xlc", "验证code码=" + code)

                            when (code) {
                                "00", "01" -> {
                                    val licenseData =
                                        FileUtils.getFileByteHexString("${mDiagnoseRunningInfo?.softPackageEntity?.path}/lx")
                                    // The license file is rewritten when the license came from the
                                    // server, or when no local "lx" file could be read, so a
                                    // license already stored locally is not written again.
                                    if (!it.isLocal || TextUtils.isEmpty(licenseData)) {
                                        ByteHexHelper.whiteFileText(
                                            datas,
                                            PathUtils.getDiagLicensePath(
                                                sn, (
                                                    mDiagnoseRunningInfo?.softPackageEntity
                                                )!!.parentSoftPackId,
                                                (
                                                    mDiagnoseRunningInfo?.softPackageEntity
                                                )!!.versionNo
                                            ),
                                            "lx"
                                        )
                                    }
                                    // After acceptance, LicenseManager is asked for the follow-up
                                    // check; its result arrives in start()'s observer as state 3.
                                    mDiagnoseRunningInfo?.softPackageEntity?.let { entity ->
                                        withMain {
                                            licenseManager?.input(
                                                DLicenseMessageBean(
                                                    entity.sn,
                                                    entity.parentSoftPackId,
                                                    entity.path,
                                                    entity.versionNo,
                                                    entity.zyVersion,
                                                )
                                            )
                                        }
                                    }
                                }

                                "02" -> {
                                    showErrorDialog(6)
                                }

                                "05", "06", "07", "08", "09", "0a" -> {
                                    MLog.v("xlc", "验证code码=" + code + "不返会随机码")
                                    showErrorDialog(6)
                                }

                                else -> {
                                    // Takes the four bytes after the status byte as the device's
                                    // random value, so the reply needs at least five bytes; for
                                    // example "03A1B2C3D4" gives "A1B2C3D4", logged together with
                                    // its numeric value.
                                    val random = str.substring(2, 10)
                                    MLog.v(
                                        "xlc",
                                        "随机数" + random + "-" +
                                                random.toLong(16)
                                    )
                                    // Only statuses 03 and 04 ask for a new license; any other
                                    // unlisted status ends the verification without a dialog or
                                    // callback.
                                    if (code == "04" || code == "03") {
                                        MLog.v(
                                            "xlc",
                                            "重新请求=" + code
                                        )
                                        if (start)
                                            return@withIO
                                        getLicense(random.toString())
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Second license format: an empty license is reported as error 8 before
                    // anything is sent to the device.
                    if (TextUtils.isEmpty(licenseNetResponseData.data)) {
                        showErrorDialog(8)
                        return@withIO
                    }
                    MLog.d("license= ${licenseNetResponseData.data}")
                    val srcData = ByteHexHelper.hexStringToBytes(licenseNetResponseData.data)
                    // The device expects a 4-byte big-endian length before the license; for
                    // example 300 bytes of data are sent as 00 00 01 2C followed by the 300 bytes.
                    val licenseBytes = ByteArray(4 + srcData.size)
                    val lengthBytes = ByteHexHelper.intToByteWithBigEndian(srcData.size)
                    System.arraycopy(lengthBytes, 0, licenseBytes, 0, 4)
                    System.arraycopy(srcData, 0, licenseBytes, 4, srcData.size)
                    val datas = DownloadBinUpdate.seSecurityAuthenticationRequest(
                        DeviceFactoryManager.getInstance().currentDevice, licenseBytes
                    )
                    if (datas == null) {
                        showErrorDialog(4)
                    } else {
                        MLog.d("license验证返回=" + ByteHexHelper.bytesToHexString(datas))
                        // A reply shorter than 100 bytes counts as a rejected license: a locally
                        // stored license is replaced by asking the server again with random "0",
                        // while a rejected server license ends with error 6.
                        if (datas.size < 100) {
                            if (licenseNetResponseData.isLocal) {
                                MLog.v(
                                    "xlc",
                                    "本地验证失败重新请求服务器License"
                                )
                                getLicense("0")
                            } else {
                                MLog.d("在线license验证失败")
                                showErrorDialog(6)
                            }
                            return@withIO
                        }
                        // Byte 0 of the reply is the usage count logged here; bytes 1 and 2 hold
                        // the big-endian length of the license that follows.
                        val err = ByteHexHelper.byteToInt(datas[0])
                        MLog.v(
                            "xlc",
                            "使用次数" + err
                        )
                        MLog.d("使用次数$err")
                        val licenseLength = ByteHexHelper.byteToIntWithBigEndian(
                            byteArrayOf(
                                datas[1], datas[2]
                            )
                        )
                        // Rebuilds the stored license as the count byte followed by the returned
                        // license bytes; datas.size - 3 must not exceed the declared length, or
                        // the copy throws. For example a length of 0x0100 gives a 257-byte buffer.
                        val licenseByte = ByteArray(licenseLength + 1)
                        System.arraycopy(datas, 3, licenseByte, 1, datas.size - 3)
                        licenseByte[0] = ByteHexHelper.intToHexByte(err)
                        val s = PathUtils.getDiagLicensePath(
                            sn, (
                                mDiagnoseRunningInfo?.softPackageEntity
                            )!!.parentSoftPackId,
                            (
                                mDiagnoseRunningInfo?.softPackageEntity
                            )!!.versionNo
                        )
                        // The follow-up LicenseManager check below runs whether or not this write
                        // succeeds; the result is only logged.
                        val req = ByteHexHelper.whiteFileText(licenseByte, s, "lx")
                        MLog.v(
                            "xlc",
                            "刷新license数据" + if (req) "成功" else "失败"
                        )
                        MLog.d("刷新license数据" + if (req) "成功" else "失败")
                        mDiagnoseRunningInfo?.softPackageEntity?.let { entity ->
                            withMain {
                                licenseManager?.input(
                                    DLicenseMessageBean(
                                        entity.sn,
                                        entity.parentSoftPackId,
                                        entity.path,
                                        entity.versionNo,
                                        entity.zyVersion
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the 2505 reset command up to three times in total, stopping at the first success, then
     * waits one second before returning the last result.
     */
    private suspend fun reset2505(): Boolean {
        num2505 = 0
        var request =
            DownloadBinUpdate.resetDPUDevice2505(DeviceFactoryManager.getInstance().currentDevice)
        while (!request && num2505 < 2) {
            if (num2505 < 2) {
                request =
                    DownloadBinUpdate.resetDPUDevice2505(DeviceFactoryManager.getInstance().currentDevice)
                num2505 += 1
            }
        }
        delay(1000)
        return request
    }

    /**
     * Handles every license failure code. The first call since start() waits one second and reruns
     * startLicense(); any later call reports the error to statistics and shows a dialog that
     * cannot be dismissed by drag, back press or outside touch.
     */
    fun showErrorDialog(code: Int) {
        scopeLife {
            num++
            if (num >= 2) {
                withMain {
                    val string: String = groupScene.getString(com.evtavo.tt.diagnosebases.R.string.diag_custom_diaglog_title)
                    var diagMsg = ""
                    // Codes 4 and 6 use the license-repair message and 7, 8 and 9 the data-loading
                    // message; for another code the message stays empty.
                    when (code) {
                        4, 6 ->
                            diagMsg = groupScene.getString(R.string.vci_fix_war_till_tip_tile) + ":" + code + "\n" +
                                    groupScene.getString(R.string.vci_license_fix_tip)

                        7, 8, 9 -> diagMsg = groupScene.getString(R.string.vci_failed_to_load_data) + ":" + code + "\n" +
                                groupScene.getString(R.string.vci_dlicense_info_failed)
                    }
                    // The error statistics record the message together with the last command known
                    // to StatisticsUtils, plus the error code and the end time.
                    withIO {
                        val command = StatisticsUtils.getInstance().command
                        StatisticsUtils.getInstance()
                            .diagnosisError(diagMsg + command, "")

                        val baseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        baseParams["error_code"] = code.toString()
                        baseParams["end_timestamp"] =
                            TimeUtils.timestampToBeijingTimeLegacy(System.currentTimeMillis())
                        StatisticsUtils.getInstance().clickEvent(baseParams, StatisticsState.ERROR)
                    }
                    val customDialog = CenterCustomDialog(ActivityUtils.getTopActivity())
                        .setMsg(diagMsg)
                        .setTitle(string)
                        .setOk(R.string.ok)
                        .setCancelVisible(false)
                        .setOnActionListener(object : OnActionListener() {
                            override fun onOk(v: BasePopupView) {
                                // Pressing OK is the only way the dialog closes, and it reports
                                // the failed start to the caller.
                                callBack.diagnoseStartFailed(null, null)
                                v.dismiss()
                            }
                        })
                    XPopup.Builder(groupScene.requireActivity())
                        .enableDrag(false)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(customDialog).show()
                }
            } else {
                delay(1000)
                withIO {
                    startLicense()
                }
            }
        }
    }

    /**
     * Prepares the device and sends the first license request; it runs on the IO dispatcher and is
     * entered from start() or from the first error retry. The 3-second delay gives the reset
     * commands sent before it time to take effect.
     */
    suspend fun startLicense() {
        // Each run starts with a full budget of three getLicense() requests.
        licenseRetryCount = 0  // 重置license检查计数器
        var iso = 0
        if (DiagNameUtil.isNewLicense(sn)) {
            // For new-license devices, waits up to four seconds for the firmware to stop reporting
            // busy before reading the OBD protocol.
            while (isBusy() && iso < 4) {
                delay(1000)
                iso++
            }
            if (mDiagnoseRunningInfo?.softPackageid?.contains("EOBD") == true) {
                setObdISO()
            }
        }
        if (!DiagNameUtil.isBluetoothInterceptor2505()) {
            reset2505()
        }
        if (!DiagNameUtil.isNewLicense(sn)) {
            // The return value of jumpDownload() is not used; the license request follows either
            // way.
            jumpDownload()
        }
        delay(3000L)
        mDiagnoseRunningInfo?.softPackageEntity?.let { entity ->
            licenseManager?.input(
                LicenseMessageBean(
                    entity.sn,
                    entity.parentSoftPackId,
                    entity.path,
                    entity.versionNo,
                    entity.zyVersion,
                    num == 0
                )
            )
        }
    }


    /**
     * Sends the 2111 command and returns the result parsed by analysis2111(), or false when no
     * device, no command, no valid reply or an inactive job. A reply that fails parsing makes it
     * rebuild the command once with a new counter and restart the attempt count, so up to six
     * commands can be written.
     */
    fun downloadDPUDevice2111(physics: IPhysics?): Boolean {
        if (physics == null) {
            return false
        }
        var download2111 = MyFactory.creatorForOrderMontage().download2111()
        if (MLog.isDebug) {
            LogUtils.d(
                "download2111.sendOrder = " + ByteHexHelper.bytesToHexString(
                    download2111
                )
            )
        }
        if (download2111.size <= 0) {
            return false
        }
        var flag = false
        var generateNewCounter = false // 防止重新获取计数器，导致的死循环。
        LogUtils.e("downloadDPUDevice2111")
        var i = 0
        // The loop also ends as soon as job is cancelled or null, for example after onCleared().
        while (i < 3 && job?.isActive == true) {
            LogUtils.e("downloadDPUDevice2111 while")
            Tools.writeDPUCommand(download2111, physics)
            val backOrder: String = physics.command
            if (!TextUtils.isEmpty(backOrder)) {
                if (MLog.isDebug) {
                    LogUtils.d("DownloadBinUpdate" + ".download2111().backOrder = " + backOrder)
                }
                val back = ByteHexHelper.hexStringToBytes(backOrder)
                // 解析
                val analysis = MyFactory.creatorForAnalysis()
                val data = analysis.analysis(download2111, back)
                if (data.state) {
                    val flag1111 = analysis.analysis2111(data)
                    flag = flag1111
                    break
                }
                // 如果是计数器错误，重新获取计数器再来发送一次。
                if (!generateNewCounter) {
                    download2111 = MyFactory.creatorForOrderMontage().download2111()
                    if (MLog.isDebug) {
                        LogUtils.d("DownloadBinUpdate.download2111(). generate NewCounter sendOrder " + " = " + ByteHexHelper.bytesToHexString(download2111))
                    }
                    generateNewCounter = true
                    i = 0
                    continue
                }
            }
            // An empty reply, or a second failed parse after the counter was already rebuilt, uses
            // up one attempt.
            i++
        }

        if (MLog.isDebug) {
            LogUtils.d("DownloadBinUpdate" + ".download2111().deviceinfo = " + flag)
        }
        return flag
    }

    /**
     * Reads the firmware busy state from the reply text: after the first "612a" marker, any byte
     * other than 00 means busy. For example "612a01" returns true, while "612a00", "612aff" or a
     * reply without the marker return false.
     */
    fun isBusy(): Boolean {
        val str =
            DownloadBinUpdate.readFirmwareBusy(DeviceFactoryManager.getInstance().currentDevice)
        MLog.e("qdd", "obd is busy = $str")
        if (str.contains("612a") && !str.contains("612aff")) {
            val index = str.indexOf("612a")
            val iso = str.substring(index + 4, index + 6)
            if (iso != "00") {
                return true
            }
        }
        return false
    }

    /**
     * Sends the 2111 command when a device is connected; without one it cancels job and returns
     * false.
     */
    suspend fun jumpDownload(): Boolean {
        LogUtils.e("jumpDownload")
        return if (DeviceFactoryManager.getInstance().currentDevice == null) {
            job?.cancel()
            false
        } else {
            resetDPUDevice2111(DeviceFactoryManager.getInstance().currentDevice)
        }
    }

    /**
     * Cancels both coroutine scopes and raises the counters to 3, which stops the reset2505()
     * retry loop at its next check.
     */
    public override fun onCleared() {
        super.onCleared()
        LogUtils.e("DiagInterceptor onCleared")
        job?.cancel()
        job = null
        jobLicense?.cancel()
        jobLicense = null
        jumpNum = 3
        num2505 = 3
    }

    /**
     * Writes the 2111 command to the device output stream without reading any reply. A write
     * exception is only printed, so the result is true whenever a device and a command exist; the
     * 200 ms sleep blocks the calling thread.
     */
    fun resetDPUDevice2111(physics: IPhysics?): Boolean {
        val download2111 = MyFactory.creatorForOrderMontage().download2111()
        if (MLog.isDebug) {
            LogUtils.d(
                "DownloadBinUpdate" + ".2111.sendOrder = " + ByteHexHelper.bytesToHexString(
                    download2111
                )
            )
        }
        if (download2111.size <= 0) {
            return false
        }
        if (physics == null) {
            return false
        }
        val outputStream = physics.outputStream
        try {
            val string = ByteHexHelper.bytesToHexString(download2111)
            // The command is recorded in statistics before it is written, so it is recorded even
            // when the write fails.
            StatisticsUtils.getInstance().diagnosisCommand(string)
            outputStream.write(download2111)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            Thread.sleep(200)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Reads the OBD protocol from the device and stores a mapped value under "obd_iso" in
     * SharedPreferences. The hex byte after "6129" maps 1 to 13, 2 to 12, 3 to 16, 4 to 15, 5 to
     * 14 and 6 through 12 to 11; 0, any other value, a missing marker or "6129ff" store 0.
     */
    fun setObdISO() {
        val iso = DownloadBinUpdate.readISOForObd(DeviceFactoryManager.getInstance().currentDevice)
        MLog.e("qdd", "obd 协议 iso = $iso")
        if (iso.contains("6129") && !iso.contains("6129ff")) {
            var isoValue = 0
            val index = iso.indexOf("6129")
            val substring = iso.substring(index + 4, index + 6)
            substring.toInt(16)
            when (substring.toInt(16)) {
                in 0..0 -> {
                }

                in 1..1 -> {
                    isoValue = 13
                }

                in 2..2 -> {
                    isoValue = 12
                }

                in 3..3 -> {
                    isoValue = 16
                }

                in 4..4 -> {
                    isoValue = 15
                }

                in 5..5 -> {
                    isoValue = 14
                }

                in 6..12 -> {
                    isoValue = 11
                }
            }
            MLog.e("qdd", "obd 协议 iso = $iso value = $isoValue")
            // With "im_readiness" set, the value is stored negated; for example "612903" stores
            // -16 instead of 16.
            if (SPUtils.getInstance().getBoolean("im_readiness", false)) {
                SPUtils.getInstance().put("obd_iso", -isoValue)
            } else {
                SPUtils.getInstance().put("obd_iso", isoValue)
            }
        } else {
            SPUtils.getInstance().put("obd_iso", 0)
        }
    }

    /**
     * Entry point for one license flow: resets the error counter, creates the LicenseManager if
     * needed, starts the device preparation and registers the handler for license results. The
     * handler is registered with groupScene, right after the job is launched.
     */
    fun start() {
        num = 0
        if (licenseManager == null) {
            licenseManager = LicenseManager()
        }
        job = scopeLife {
            withIO {
                DiagnoseLogicBusiness.deleteTempSo()
                // When DND mode is supported, the license check is skipped and the start is
                // reported as successful.
                if (LinkManager.isSupportDndMode) {
                    withMain {
                        callBack.diagnoseStartSuccessfully(null, null)
                    }
                } else {
                    startLicense()
                }
            }
        }
        licenseManager?.output(groupScene) { data ->
            if (data is LicenseNewBean) {
                // State 1 is reported as error 7; state 2 carries the license to verify on the
                // device; state 3 is the outcome of the follow-up check after a license was
                // accepted.
                when (data.state) {
                    1 -> {
                        showErrorDialog(7)
                    }

                    2 -> {
                        if (data.code == 0) {
                            // Cancels any verification still running from an earlier result before
                            // starting the new one.
                            jobLicense?.cancel()
                            licenseStart(data)
                        } else {
                            showErrorDialog(8)
                        }
                    }

                    3 -> {
                        if (data.code == 0) {
                            callBack.diagnoseStartSuccessfully(null, null)
                        } else {
                            showErrorDialog(9)
                        }
                    }
                }
            }
        }
    }
}
