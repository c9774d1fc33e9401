/*
 * Tracks one Bluetooth adapter link and, once a broadcast reports it connected, runs a chain of
 * device jobs that identify the adapter and what it supports. The chain's state is kept in fields
 * and read through getters and events. Each job's onResponse chooses the next job to post. The
 * usual path is pre-init, diag-mode or reset checks, letter and number serial, versions, ELM327
 * pre-init, DPN, then VIN, ending in finishCheck. Most handlers return early when isBreakReadData
 * is set. Connecting, failed or lost broadcasts call resetCheck, so a new link starts from cleared
 * fields, and the checking/checkTarget pair lets only one chain run per link.
 */
package com.belrelix.welderen.basic.manager

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.welderen.basic.diagjob.CheckDIAGModeJob
import com.belrelix.welderen.basic.diagjob.Password2Job
import com.belrelix.welderen.basic.diagjob.PasswordJob
import com.belrelix.welderen.basic.diagjob.ReadDownloadVerJob
import com.belrelix.welderen.basic.diagjob.ReadSN03Job
import com.belrelix.welderen.basic.diagjob.ReadSN33Job
import com.belrelix.welderen.basic.diagjob.ReadState14Job
import com.belrelix.welderen.basic.diagjob.ReadVINJob
import com.belrelix.welderen.basic.diagjob.RenameJob
import com.belrelix.welderen.basic.diagjob.ResetJob
import com.belrelix.welderen.basic.diagjob.ResetState2AJob
import com.belrelix.welderen.basic.diagjob.Set327ModeJob
import com.belrelix.welderen.basic.elm327job.DPNJob
import com.belrelix.welderen.basic.elm327job.DescJob
import com.belrelix.welderen.basic.elm327job.ELM327PreJob
import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.basic.elm327job.PreInitJob
import com.belrelix.welderen.basic.elm327job.ReadVoltageJob
import com.belrelix.welderen.basic.elm327job.VINJob
import com.belrelix.welderen.basic.event.alarm.AlarmChangeEvent
import com.belrelix.welderen.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.welderen.basic.event.constate.RenameChangeEvent
import com.belrelix.welderen.basic.event.constate.SupportModeEvent
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.belrelix.welderen.basic.event.linkaction.BTStrategyEvent
import com.belrelix.welderen.basic.event.obd.FuelChangeEvent
import com.belrelix.welderen.basic.event.obd.VoltageChangeEvent
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.basic.util.ELMLog
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV
import com.belrelix.welderen.elm327.bean.PIDW
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.utils.scopeNet
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.bluetooth.BluetoothManager
import com.evtavo.connect.physics.bluetooth.remote.BluetoothManagerImpl
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.baselib.utils.MLog
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat

import java.util.concurrent.TimeUnit

import app.obd.pid2.PidFormatter
import app.elm327.pids.PidRegistry
import app.elm327.pids.PidDefaults

import obdpid.AuxPidCache
import obdpid.ExtendedPidCache
import app.elm327.pids.PidTable
import obdpid.ResultCache

import obdscan.ScanCache

import org.json.JSONException
import org.json.JSONObject

import obd.protocol.ObdProtocol

import kotlinx.coroutines.delay

class LinkManagerProxy {
    /**
     * Identify the target adapter; connect needs at least one of them and may fill address from a
     * bonded device whose name matches exactly.
     */
    private var name: String? = null
    private var address: String? = null
    /**
     * letterSN comes from readSN33Job's ASCII reply or from a 12-character device name; numberSN
     * and key come from readSN03Job.
     */
    private var letterSN: String? = null
    private var numberSN: String? = null
    private var key: String? = null

    private var bootVer: String? = null
    private var downloadVer: String? = null

    private var vin: String? = null

    /**
     * "0" means no protocol was found; it must match ObdProtocol.protocolCode, so assign it only
     * through setDpn.
     */
    private var dpn = "0"
    /**
     * Copied from elm327PreJob.preInitSuccess; false sends the chain straight to finishCheck with
     * dpn "0".
     */
    private var firmwareNormal = false

    /**
     * Display strings for the live reads: LinkManager.na when a read gives nothing, and voltage
     * has any "V" removed.
     */
    private var voltage: String? = null
    private var mile: String? = null
    private var fule: String? = null

    /**
     * support327 is set only by finishCheck from its argument; supportDiag is set true by several
     * steps and false by descJob when the adapter gives no diag answer.
     */
    private var support327 = false
    private var supportDiag = false

    /**
     * Set by finishCheck: 1 diag plus 327 on a DND-named device, 2 diag otherwise, 3 327 without
     * diag, 0 neither.
     */
    private var snState = 0
    /**
     * checking is true while a chain runs and checkTarget once finishCheck has run; the receiver
     * starts a chain only when both are false, and resetCheck clears both.
     */
    private var checking = false
    private var checkTarget = false
    /**
     * Keeps a second device upload from starting while one is in flight; set before the request
     * and cleared when it ends or fails.
     */
    private var isUpload = false

    /**
     * 1.读取预初始化结果
     */
    private val preInitJob = object : PreInitJob() {

        // Picks the first step. A pending rename leaves 327 mode and reads the password. A CDL
        // name goes to the diag-mode check. A 12-character name passing isBluetoothInterceptor2505
        // becomes the letter serial and skips to the number serial read. Any other name, such as a
        // 12-character one failing that test, tries resetJob.
        override fun onResponse() {
            when {
                DiagnoseConstants.bleRename -> {
                    LinkManager.exit327Mode()
                    password2Job.post()
                }

                // When isBreakReadData is true here the chain still posts the diag-mode check,
                // whose handler tests the flag again and stops if it is still set.
                isBreakReadData() -> {
                    checkDIAGModeJob.post()
                }

                !TextUtils.isEmpty(name) && DiagNameUtil.isCDL(name!!) -> {
                    checkDIAGModeJob.post()
                }

                !TextUtils.isEmpty(name) && name?.length == 12 -> {
                    if (DiagNameUtil.isBluetoothInterceptor2505(name!!)) {
                        letterSN = name
                        supportDiag = true
                        readSN03Job.post()
                    } else {
                        resetJob.post()
                    }
                }
                else -> {
                    resetJob.post()
                }
            }
            // Cleared after every dispatch, so a rename request is acted on by one pre-init reply
            // only.
            DiagnoseConstants.bleRename = false
        }
    }

    /**
     * 读取打开diag模式结果
     */
    private val checkDIAGModeJob = object : CheckDIAGModeJob() {

        // A null reply means no diag-mode answer, yet the letter serial read is still tried. Any
        // reply marks diag support. CDL devices are first switched to 327 mode with isCdl set, and
        // that job then reads the letter serial.
        override fun onResponse(result: ByteArray?) {
            if (isBreakReadData()) {
                return
            }

            if (result == null) {
                readSN33Job.post()
                return
            }

            supportDiag = true

            if (!TextUtils.isEmpty(name) && DiagNameUtil.isCDL(name!!)) {
                set327ModeJob.isCdl = true
                set327ModeJob.post()
                return
            }

            readSN33Job.post()
        }
    }

    /**
     * 重命名结果监听
     */
    private val renameJob: RenameJob = RenameJobImpl()

    /**
     * 读密码
     */
    private val password2Job: Password2Job = object : Password2Job() {

        // Only a non-null password reply continues to writing the password; the post runs inside a
        // scopeNet coroutine scope.
        override fun onResponse(result: ByteArray?) {
            if (result == null) return
            scopeNet {
                passwordJob.post()
            }
        }
    }

    /**
     * 写密码 重命名
     */
    private val passwordJob = PasswordJobImpl()

    /**
     * 切换到327模式结果读取
     */
    private val set327ModeJob = object : Set327ModeJob() {

        // The repeat count and timeout given here bound the switch attempt; the reply itself is
        // not inspected, so the chain moves on to the letter serial whether or not the switch
        // answered.
        override fun getRepeatCount(): Int {
            return 5
        }

        override fun getTimeout(): Int {
            return 1000
        }

        override fun onResponse(result: ByteArray?) {
            if (isBreakReadData()) {
                return
            }

            readSN33Job.post()
        }
    }

    private val descJob = object : DescJob() {

        override fun getRepeatCount(): Int {
            return 6
        }

        override fun getTimeout(): Int {
            return 1000
        }

        override fun isRepeatProtocol(): Boolean {
            return false
        }

        // Reached when resetJob got no reply. A null result ends the check with neither 327 nor
        // diag support. Text holding either of the two marker strings or the diag-mode tip counts
        // as a diag adapter and reads the letter serial. Any other text, for example a plain
        // ELM327 banner, clears supportDiag and tries ELM327 pre-init.
        override fun onResponse(result: String?, succ: Boolean, errorCode: String?) {
            if (isBreakReadData()) {
                return
            }

            if (result == null) {
                supportDiag = false
                finishCheck(false)
                return
            }

            if (result.isNotEmpty() && (result.contains("(evtavo.cn)") || result.contains("(dnd.cn)")) || result.isNotEmpty() && result.contains(
                    "Tip: Diag mode"
                )
            ) {
                supportDiag = true
                readSN33Job.post()
            } else {
                supportDiag = false
                elm327PreJob.post()
            }
        }
    }

    /**
     * 新蓝牙名称读取确认， diag 读蓝牙名称
     */
    private var resetJob = object : ResetJob() {

        // A null reply falls back to the description query. A reply with a 12-character name takes
        // the name as the letter serial and marks diag support. Any other reply goes to the
        // diag-mode check.
        override fun onResponse(result: ByteArray?) {
            if (isBreakReadData()) {
                return
            }

            if (result == null) {
                descJob.post()
                return
            }

            if (!TextUtils.isEmpty(name) && name?.length == 12) {
                letterSN = name
                supportDiag = true
                readSN03Job.post()
                return
            }
            checkDIAGModeJob.post()
        }
    }

    /**
     * Posted only by readState14Job1 and readState14Job2 when the state reads "02"; its reply only
     * sets DiagnoseConstants.deviceFrkReconnect.
     */
    private val resetJob1: ResetJob = ResetJob1Impl()

    /**
     * 读取字母SN
     */
    private val readSN33Job = object : ReadSN33Job() {

        override fun getRepeatCount(): Int {
            return 6
        }

        override fun getTimeout(): Int {
            return 1000
        }

        // A null reply leaves letterSN null; otherwise the bytes are decoded as US-ASCII. Both
        // cases go on to the number serial read, so a missing letter serial does not stop the
        // chain.
        override fun onResponse(result: ByteArray?) {
            if (isBreakReadData()) {
                return
            }

            ELMLog.log("letter SN datas = $result")
            if (result == null) {
                letterSN = null
            } else {
                letterSN = String(result, charset = Charsets.US_ASCII)
                ELMLog.log("letter sn result = $letterSN")
            }

            readSN03Job.post()
        }
    }

    /**
     * 读取falg标志 触发重置
     */
    private val readState14Job = object : ReadState14Job() {
        // The byte overload is left empty; the chain is driven by the string overload below.
        override fun onResponse(result: ByteArray?) {}

        // Used on the main path for 2505 serials. State "02" triggers the reset, then
        // readState14Job1 reads the state again. Any other state goes on to the version read.
        override fun onResponse(model: String) {
            if (model == "02") {
                resetState2AJob.post()
            } else {
                readDownloadVerJob.post()
            }
        }
    }

    /**
     * 读取falg标志 触发重置
     */
    private val readState14Job2 = object : ReadState14Job() {
        override fun onResponse(result: ByteArray?) {}

        // Reached only through resetState; on "02" it posts resetJob1, and any other state ends
        // that side chain without touching the main check.
        override fun onResponse(model: String) {
            if (model == "02") {
                resetJob1.post()
            }
        }
    }

    /**
     * Second state read after resetState2AJob. "02" again posts resetJob1 and ends the main chain
     * there, without reaching finishCheck. Any other state resumes at the version read.
     */
    private val readState14Job1 = object : ReadState14Job() {
        override fun onResponse(result: ByteArray?) {}

        override fun onResponse(model: String) {
            if (model == "02") {
                resetJob1.post()
            } else {
                readDownloadVerJob.post()
            }
        }
    }

    /**
     * 通知BOOT模式重置
     */
    private val resetState2AJob = object : ResetState2AJob() {
        override fun onResponse(result: ByteArray?) {

        }

        // The reply content is not checked; the state is always read again after the reset.
        override fun onResponse(model: String) {
            readState14Job1.post()
        }
    }

    private val resetState2AJob1 = object : ResetState2AJob() {
        override fun onResponse(result: ByteArray?) {

        }

        // Same as above for the side chain started by resetState, which continues with
        // readState14Job2.
        override fun onResponse(model: String) {
            readState14Job2.post()
        }
    }

    /**
     * 读取数字SN
     */
    private val readSN03Job = object : ReadSN03Job() {

        override fun onResponse(result: ByteArray?) {}

        // Stores the number serial and key, with null clearing each. Letter serials passing
        // isBluetoothInterceptor2505 then go through the state check before versions; all others
        // read versions directly.
        override fun onResponse(dkey: String?, sn: String?) {
            if (isBreakReadData()) {
                return
            }

            ELMLog.log("number SN = $sn key = $dkey")
            if (sn == null) {
                numberSN = null
            } else {
                numberSN = sn
                ELMLog.log("number sn result = $numberSN")
            }

            if (dkey == null) {
                key = null
            } else {
                key = dkey
                ELMLog.log("number key result = $key")
            }

            // letterSN is copied to a local so the null check and the call below see the same
            // value.
            val sn = letterSN
            if (sn != null && DiagNameUtil.isBluetoothInterceptor2505(sn)) {
                readState14Job.post()
                return
            }

            readDownloadVerJob.post()
        }
    }

    /**
     * 读取boot ver 和 download ver
     */
    private val readDownloadVerJob: ReadDownloadVerJob = object : ReadDownloadVerJob() {
        override fun onResponse(result: ByteArray?) {
            if (isBreakReadData()) {
                return
            }

            // The unqualified bootVer and downloadVer are the job's own properties; the qualified
            // targets are this manager's fields.
            this@LinkManagerProxy.bootVer = bootVer
            this@LinkManagerProxy.setDownloadVer(downloadVer)
            ELMLog.log("bootver = ${this@LinkManagerProxy.bootVer}")
            ELMLog.log("downloadver = ${this@LinkManagerProxy.downloadVer}")

            val sn = letterSN
            val num = numberSN
            // A DND device with a non-empty number serial, or a letter serial that is CDL or
            // ELM327-capable, continues to ELM327 pre-init. Every other device ends the check here
            // with support327 false.
            if (DiagNameUtil.isDNDDevice(sn) && !num.isNullOrEmpty()) {
                elm327PreJob.post()
                return
            }

            if (sn != null && (DiagNameUtil.isCDL(sn) || DiagNameUtil.isSupportElm327(sn))) {
                elm327PreJob.post()
                return
            }

            if (sn != null && DiagNameUtil.isSupportElm327(sn)) {
                elm327PreJob.post()
                return
            }

            finishCheck(false)
        }
    }

    private val elm327PreJob = object : ELM327PreJob() {
        override fun getTimeout(): Int {
            return 2000
        }

        override fun onResponse() {

            if (isBreakReadData()) {
                return
            }

            // On failed pre-init the device still ends with support327 true, but with dpn "0" and
            // the default VIN, so finishCheck sets the live values to LinkManager.na instead of
            // reading them.
            firmwareNormal = preInitSuccess
            ELMLog.log("firmwareNormal = $firmwareNormal")

            if (firmwareNormal) {
                dpnJob.post()
            } else {
                setDpn("0")
                vin = LocalUserManager.defaultVin
                finishCheck(true)
            }
        }
    }

    /**
     * 读取DPN 判定支持的协议
     */
    private val dpnJob = object : DPNJob() {

        override fun getRepeatCount(): Int {
            return 1
        }

        override fun getTimeout(): Int {
            return 2000
        }

        // A null result counts as "0", which ends the check with the default VIN. Any other DPN
        // reads the VIN, by diag command when supportDiag is set and by ELM327 command otherwise.
        // For example, "6" with supportDiag false posts readVin327Job.
        override fun onResponse(result: String?, succ: Boolean, errorCode: String?) {
            if (isBreakReadData()) {
                return
            }
            setDpn(result ?: "0")
            ELMLog.log("DPNJob p = $dpn")

            if (dpn == "0") {
                vin = LocalUserManager.defaultVin
                finishCheck(true)
                return
            }

            if (supportDiag) {
                readVINDiagJob.post()
            } else {
                readVin327Job.post()
            }
        }
    }

    private val readVin327Job = object : VINJob() {

        // The VIN is stored as returned, null included, and the check ends with support327 true.
        override fun onResponse(result: String?, success: Boolean, errorCode: String?) {
            if (isBreakReadData()) {
                return
            }
            vin = result
            finishCheck(true)
        }
    }

    /**
     * 读取VIN
     */
    private val readVINDiagJob = object : ReadVINJob() {

        // The VIN bytes are decoded as US-ASCII; a null reply leaves vin null, and either way the
        // check ends with support327 true.
        override fun onResponse(result: ByteArray?) {
            if (isBreakReadData()) {
                return
            }

            ELMLog.log("vin data's = $result")
            if (result == null) {
                vin = null
            } else {
                vin = String(result, charset = Charsets.US_ASCII)
                ELMLog.log("vin = $vin")
            }

            finishCheck(true)
        }
    }

    /**
     * 读取电压
     */
    private val readVoltageJob = object : ReadVoltageJob() {

        override fun getRepeatCount(): Int {
            return 1
        }

        override fun getTimeout(): Int {
            return 2000
        }

        override fun isRepeatProtocol(): Boolean {
            return false
        }

        // A null result becomes LinkManager.na and a unit suffix is stripped, e.g. "12.4V" becomes
        // "12.4". VoltageChangeEvent is posted in both cases.
        override fun onResponse(result: String?, succ: Boolean, errorCode: String?) {
            if (isBreakReadData()) {
                return
            }

            voltage = result ?: LinkManager.na
            if (voltage != null && voltage!!.contains("V")) {
                voltage = voltage?.replace("V", "")
            }

            VoltageChangeEvent().post()
        }
    }

    /**
     * Mode "01" request for the single mileage PID; its "abcd" raw value becomes mile, with null
     * or empty replaced by LinkManager.na. No event is posted here, so readers get it through
     * getMile.
     */
    private val mileDataJob =
        object : PidDataJob("01", arrayListOf(PidTable.mileagePid), true) {

            override fun getRepeatCount(): Int {
                return 1
            }

            override fun getTimeout(): Int {
                return 2000
            }

            override fun isRepeatProtocol(): Boolean {
                return false
            }

            override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
                if (isBreakReadData()) {
                    return
                }

                mile = pidw?.getPIDV("abcd")?.raw
                if (mile.isNullOrEmpty()) {
                    mile = LinkManager.na
                }
            }
        }

    private val fuelDataJob =
        object : PidDataJob("01", PidTable.fuelPids, true) {

            override fun getRepeatCount(): Int {
                return 1
            }

            override fun getTimeout(): Int {
                return 2000
            }

            override fun isRepeatProtocol(): Boolean {
                return false
            }

            // Per-PID replies are ignored; the fuel value is computed once in onEnd from values
            // cached on the PidTable entries.
            override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
            }

            override fun onEnd() {

                if (isBreakReadData()) {
                    return
                }

                // Fuel is the "ab" value times 100 divided by the "a" scale, formatted with
                // "0.##". For example, 30 and 60 give "50". If either value is missing the result
                // is LinkManager.na, and FuelChangeEvent is posted in both cases.
                val pidv: PIDV? = PidTable.fuelValuePid?.getPIDV("ab")
                val pidv2: IVal? = PidTable.fuelScalePid?.getPIDV("a")

                fule = if (pidv != null && pidv2 != null) {
                    PidFormatter.formatFloat(pidv.value.toFloat() * 100 / Integer.parseInt(pidv2.value), "0.##")
                } else {
                    LinkManager.na
                }

                FuelChangeEvent().post()
            }

        }

    /**
     * Posted alongside the other live reads; P4f50Job leaves both response handlers empty, so this
     * manager adds no handling of its own for these PIDs.
     */
    private val p4f50Job = object : P4f50Job("01", PidTable.p4f50Pids) {}

    /**
     * 新蓝牙名与旧蓝牙名不同，写入本地数据库，如果库中没有则上报并获取ID
     */
    private fun finishCheck(support327Result: Boolean) {
        // Ends a chain. For a DND-named device with both diag and 327 support and a letter serial,
        // it stores the device in the local database and may register it with the server. It then
        // marks the check done, derives snState and starts the live reads or disconnects.
        this.support327 = support327Result

        if (support327Result && supportDiag && DiagNameUtil.isDNDDevice(name)) {

            letterSN?.let {
                val carDeviceListDao = EvtaVoDBManager.db.carDeviceListDao
                val deviceListEntity =
                    carDeviceListDao.getEntityByDeviceSn(it) ?: DeviceListEntity().apply {
                        deviceSn = it
                    }

                // The row is written only when the stored address or name differs from the current
                // one, and null current values leave the stored ones as they are.
                if (deviceListEntity.address != address || deviceListEntity.deviceName != name) {
                    address?.let { deviceListEntity.address = it }

                    name?.let { deviceListEntity.deviceName = it }
                    carDeviceListDao.insertSerialEntity(deviceListEntity)
                }

                //改成default sn
                carDeviceListDao.setDefByDeviceSn(it)

                // Uploads only a row still holding id 0 for a non-default user, and only when no
                // upload is in flight.
                if (deviceListEntity.id == 0 && !LocalUserManager.export()
                        .isDefUid && !isUpload
                ) {
                    isUpload = true
                    scopeNet {
                        try {
                            val response = Post<String>("") {
                                setClient {
                                    callTimeout(30L, TimeUnit.SECONDS)
                                    addInterceptor(RetryInterceptor(2))
                                }
                                param("method", "usercenter.userdevice.store")
                                param("deviceName", deviceListEntity.deviceName)
                                param("deviceSn", deviceListEntity.deviceSn)
                            }.await()
                            val jsonObject = JSONObject(response)
                            val code = jsonObject.getString("code")
                            // Code "10000" takes the new id from "data". Code "40004" with
                            // sub_code "1002" stores id 1. Either result is saved. Any other reply
                            // leaves id 0, so a later check may upload again.
                            if (code == "10000") {
                                deviceListEntity.id = jsonObject.getInt("data")
                                carDeviceListDao.insertSerialEntity(deviceListEntity)
                            } else if (code == "40004") {
                                val subCode = jsonObject.getString("sub_code")
                                if (subCode == "1002") {
                                    deviceListEntity.id = 1
                                    carDeviceListDao.insertSerialEntity(deviceListEntity)
                                }
                            }
                        } catch (_: JSONException) {

                        }
                        // Reached on success and after a JSONException; other failures reset the
                        // flag in the catch block below.
                        isUpload = false

                    }.catch {
                        MLog.e("weq", it.message.toString())
                        isUpload = false
                    }
                }
            }
        }

        // checkTarget is set before checking is cleared, so a repeated connected broadcast for
        // this link does not restart the chain.
        checkTarget = true
        checking = false

        ELMLog.log("support327 = $support327 supportDiag = $supportDiag")

        // For example, supportDiag true and support327 false give 2; supportDiag false and
        // support327 true give 3.
        snState = if (supportDiag) {
            letterSN?.let {
                CarIconUtils.getInstance().checkDefaultSn(it)
            }
            if (support327 && DiagNameUtil.isDNDDevice(name)) 1 else 2
        } else if (support327) 3 else 0

        // States 1 and 3 both require support327, so this branch runs exactly when support327 is
        // true.
        if (snState == 1 || snState == 3 || support327) {
            MLog.e("qdd", "连接上DND或者 327接头")
            SupportModeEvent().post()
            // Without a protocol, the three live values are set to LinkManager.na and both events
            // are posted so listeners still refresh.
            if (dpn != "0") {
                readVoltageJob.post()
                mileDataJob.post()
                fuelDataJob.post()
                p4f50Job.post()
            } else {
                mile = LinkManager.na
                fule = LinkManager.na
                voltage = LinkManager.na
                FuelChangeEvent().post()
                VoltageChangeEvent().post()
            }

        } else if (snState == 2) {
            SupportModeEvent().post()
            MLog.e("qdd", "连接上diag接头")
        } else {
            // Neither mode is supported, so the link is dropped and a strategy event with -1 is
            // posted.
            BTDisconnectAction(false).post()
            BTStrategyEvent(-1, false).post()
        }
    }

    /**
     * Clears all detected values and exits every chained job, so a late reply from the previous
     * link cannot advance a new chain. `setDpn` also resets `ObdProtocol.protocolCode`.
     */
    private fun resetCheck() {
        checkTarget = false
        checking = false
        letterSN = null
        numberSN = null
        key = null
        bootVer = null
        downloadVer = null
        vin = null
        setDpn("0")
        firmwareNormal = false
        supportDiag = false
        support327 = false
        snState = 0

        // name and address are not cleared, so connect can reach the same adapter again; voltage,
        // mile and fule keep their last values until the next reads or finishCheck overwrite them.
        preInitJob.exitJob()
        set327ModeJob.exitJob()
        password2Job.exitJob()
        passwordJob.exitJob()
        renameJob.exitJob()
        checkDIAGModeJob.exitJob()
        descJob.exitJob()
        resetJob.exitJob()
        readSN33Job.exitJob()
        readSN03Job.exitJob()
        readState14Job.exitJob()
        resetState2AJob1.exitJob()
        resetState2AJob.exitJob()
        readState14Job2.exitJob()
        readState14Job1.exitJob()
        readDownloadVerJob.exitJob()
        elm327PreJob.exitJob()
        readVin327Job.exitJob()
        readVINDiagJob.exitJob()
        dpnJob.exitJob()
        readVoltageJob.exitJob()
        mileDataJob.exitJob()
        fuelDataJob.exitJob()
        p4f50Job.exitJob()
    }

    /**
     * Keeps the local dpn and `ObdProtocol.protocolCode` equal; assign dpn only through here.
     */
    private fun setDpn(newDpn: String) {
        dpn = newDpn
        ObdProtocol.protocolCode = newDpn
    }

    fun init() {
        // Only registers the broadcast receiver; every check chain starts from its connected
        // broadcast.
        registerReceiver()
    }

    @SuppressLint("MissingPermission")
    fun connect(): Boolean {
        // Needs an address or a name; with neither, no connection is tried.
        if ((address == null || address!!.isEmpty()) && (name == null || name!!.isEmpty())) {
            return false
        }

        val factory = DeviceFactoryManager.getInstance()
        if (factory.transparentCallback == null) {
            // TransparentManager is installed as the callback only when none is set yet.
            factory.setTransparentCallback(TransparentManager)
        }
        // The current device is closed before a new Bluetooth manager is created, so only one link
        // is active.
        factory.closeCurrentDevice()
        val iPhysics =
            factory.CreateDeviceManager(BaseApplication.mContext, false)
        val btManager = iPhysics as BluetoothManager
        val adapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        // A known address is used directly and the method returns true without waiting for the
        // result. Otherwise bonded devices are searched for an exact name match, and the first
        // match's MAC is stored in address for later calls. With no match it returns false.
        if (address != null && address!!.isNotEmpty()) {
            btManager.autoBluetoothConnect(null, address)
        } else if (name != null && name!!.isNotEmpty()) {
            val bondedDevices = adapter.bondedDevices

            for (device in bondedDevices) {
                val devName = device.name
                if (devName == name) {
                    val mac = device.address
                    address = mac
                    break
                }
            }

            return if (address != null && address!!.isNotEmpty()) {
                btManager.autoBluetoothConnect(null, address)
                true
            } else {
                false
            }
        }
        return true
    }

    fun resetState() {
        // Starts the side reset chain: resetState2AJob1, then readState14Job2, then resetJob1 if
        // the state reads "02".
        resetState2AJob1.post();
    }

    fun registerReceiver() {
        // The five actions below feed the state mapping in onReceive.
        val filter = IntentFilter()
        filter.addAction(BluetoothManagerImpl.ACTION_BT_DEVICE_CON_CONING)
        filter.addAction(BluetoothManagerImpl.ACTION_BT_DEVICE_CON_FAIL)
        filter.addAction(IPhysics.ACTION_DIAG_CONNECTED)
        filter.addAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_SUCCESS)
        filter.addAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_DISCONNECTED)

        val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // a firmware fix's own link (isFix) carries its transfer: not a link this manager checks
                if (intent.getBooleanExtra("isFix", false)) return
                // Maps each action to a state: connecting gives 2, connect failure gives 1, diag
                // connected (or the link's connect success) gives 3. A lost link and any other action stay 0.
                var state = 0
                if (intent.action ==
                    BluetoothManagerImpl.ACTION_BT_DEVICE_CON_CONING
                ) {
                    state = 2
                } else if (intent.action ==
                    BluetoothManagerImpl.ACTION_BT_DEVICE_CON_FAIL
                ) {
                    state = 1
                } else if (intent.action == IPhysics.ACTION_DIAG_CONNECTED ||
                    intent.action == IPhysics.ACTION_DPU_DEVICE_CONNECT_SUCCESS
                ) {
                    state = 3
                }

                // States 0 and 1 reset the check and clear every PID cache and the alarms. State 2
                // only resets the check. State 3 starts a chain once per link.
                when (state) {
                    0, 1 -> {
                        resetCheck()

                        //连接失败或断开时 清空缓存的PID数据
                        if (PidRegistry.initialized) {
                            PidRegistry.o2RelatedPids.clear()
                            PidRegistry.imRelatedPids.clear()
                            PidRegistry.pidWrappers.clear()
                            PidRegistry.milRelatedPids.clear()
                            PidRegistry.customPids.clear()
                            for (e in PidRegistry.pids) {
                                e.init = false
                                e.support = false
                            }
                            PidRegistry.initialized = false
                        }

                        if (PidDefaults.initialized) {
                            PidDefaults.pidWrappers.clear()
                            for (e in PidDefaults.pids) {
                                e.init = false
                                e.support = false
                            }
                            PidDefaults.initialized = false
                        }

                        if (ResultCache.inited) {
                            ResultCache.inited = false
                            ResultCache.results.clear()
                        }

                        if (AuxPidCache.inited) {
                            AuxPidCache.inited = false
                            AuxPidCache.supported.clear()
                            for (e in AuxPidCache.pids) {
                                e.init = false
                                e.support = false
                            }
                        }

                        if (ExtendedPidCache.inited) {
                            ExtendedPidCache.supported.clear()
                            for (e in ExtendedPidCache.pids) {
                                e.init = false
                                e.support = false
                            }
                            ExtendedPidCache.inited = false
                        }

                        if (ScanCache.inited) {
                            ScanCache.current = null
                            ScanCache.cacheList.clear()
                            ScanCache.valueList.clear()
                            ScanCache.inited = false
                        }

                        // These PidTable values are cleared whether or not any cache was
                        // initialized, so fuel and mileage reads start empty.
                        PidTable.cachedPid1.clearPIDV()
                        PidTable.mileagePid.clearPIDV()
                        PidTable.fuelValuePid.clearPIDV()
                        PidTable.cachedPid2.clearPIDV()
                        PidTable.cachedPid3.clearPIDV()
                        PidTable.cachedPid4.clearPIDV()
                        PidTable.fuelScalePid.clearPIDV()
                        PidTable.cachedPid5.clearPIDV()
                        PidTable.cachedPid6.clearPIDV()
                        AlarmManager.resetAlarm()
                        AlarmChangeEvent().post()
                    }

                    2 -> {
                        resetCheck()
                    }

                    3 -> {
                        // A chain starts only when none is running and none has finished for this
                        // link; resetCheck clears both flags on the next connecting or failed
                        // broadcast.
                        if (!checking && !checkTarget) {
                            BTStrategyEvent(2, false).post()
                            checking = true

                            // Transparent mode is switched on before the first job is posted.
                            TransparentManager.transparentMode = true
                            preInitJob.post()
                        }
                    }
                }

                ELMLog.log("action = ${intent.action} linkstate = ${LinkManager.state} state = $state")
                // Posted after handling for every broadcast not marked isFix, with the mapped
                // state, 0 included.
                BTConnectStateChangeEvent(state).post()
            }
        }
        // Registered on the application context, so it lives as long as the process and not one
        // screen.
        ReceiverRegisterCompat.registerReceiver(BaseApplication.mContext, mReceiver, filter)
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getAddress(): String? {
        return address
    }

    fun setAddress(address: String?) {
        this.address = address
    }

    fun getLetterSN(): String? {
        return letterSN
    }

    fun getNumberSN(): String? {
        return numberSN
    }

    fun getKey(): String? {
        return key
    }

    fun getBootVer(): String? {
        return bootVer
    }

    fun getDownloadVer(): String? {
        return downloadVer
    }

    /**
     * Also called by readDownloadVerJob to store the version it read.
     */
    fun setDownloadVer(downloadVer: String?) {
        this.downloadVer = downloadVer
    }

    fun getVoltage(): String? {
        return voltage
    }

    fun getDpn(): String {
        return dpn
    }

    fun getFirmwareNormal(): Boolean {
        return firmwareNormal
    }

    fun getVin(): String? {
        return vin
    }

    fun isChecking(): Boolean {
        return checking
    }

    fun isCheckTarget(): Boolean {
        return checkTarget
    }

    /**
     * 0 to 3 as derived in finishCheck; 0 until a check finishes and again after resetCheck.
     */
    fun getSnState(): Int {
        return snState
    }

    fun isSupport327(): Boolean {
        return support327
    }

    fun isSupportDiag(): Boolean {
        return supportDiag
    }

    fun getMile(): String? {
        return mile
    }

    fun getFule(): String? {
        return fule
    }

    private class RenameJobImpl : RenameJob() {
        /**
         * A null reply is ignored; otherwise the bytes are turned into a hex string by
         * DIAGJob.bytesToHexString and posted as RenameChangeEvent.
         */
        override fun onResponse(result: ByteArray?) {
            if (null == result) {
                return
            }
            val renameName: String = DIAGJob.bytesToHexString(result)
            RenameChangeEvent(renameName).post()
        }
    }

    private class ResetJob1Impl : ResetJob() {
        /**
         * The reply content is not used; any reply, null included, sets
         * DiagnoseConstants.deviceFrkReconnect.
         */
        override fun onResponse(result: ByteArray?) {
            DiagnoseConstants.deviceFrkReconnect = true
        }
    }

    /**
     * Inner class so it can reach renameJob. A non-null reply waits 2000 in a scopeNet coroutine
     * before reading the rename result.
     */
    private inner class PasswordJobImpl : PasswordJob() {
        override fun onResponse(result: ByteArray?) {
            if (null == result) {
                return
            }
            scopeNet {
                delay(2000)
                renameJob.post()
            }
        }
    }

    /**
     * Open inner class with two repeats and a 2000 timeout; its empty handlers leave the response
     * data unused by this manager.
     */
    private open inner class P4f50Job(private val mode: String, private val list: List<PIDW>) :
        PidDataJob(
            mode, list, true
        ) {

        override fun getRepeatCount(): Int {
            return 2
        }

        override fun getTimeout(): Int {
            return 2000
        }

        override fun isRepeatProtocol(): Boolean {
            return false
        }

        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {

        }

        override fun onEnd() {}
    }

}
