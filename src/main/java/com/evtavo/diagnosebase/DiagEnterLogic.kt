/*
 * Runs one vehicle-diagnosis session inside a GroupScene. It connects the diagnostic device over
 * the current link mode, binds the diagnose service through DiagnoseDataBusinessUtil, exchanges
 * Messenger messages with that service, and tears the session down on exit. Requests leave through
 * sendServerMessage with mClientMessenger as replyTo. Replies come back on mClientMessenger's
 * main-thread handler and are routed by message code into UI updates, OBD listener callbacks and
 * device-manager flags. A broadcast receiver registered in init and the WeakReferenceHandler feed
 * connection, VIN and service-watchdog events back into connectDrive, launchDiagnose and the exit
 * paths. State is shared through the static isDiaging flag, DiagnoseConstants and
 * DeviceFactoryManager, and leaving usually runs onExitDiag_OK, unbindDiagnoseServer,
 * disconnectDevice and finish in that order.
 */
package com.evtavo.diagnosebase

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.renvenix.diagnosemodule.JsonConstText
import com.renvenix.diagnosemodule.service.DiagnoseService
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.connect.physics.utils.DiagnoseCommandIService
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.basic.DiagnoseDataBusinessUtil
import com.evtavo.diagnosebase.basic.logic.DiagInterceptor
import com.evtavo.diagnosebase.bean.DiagConnectBean
import com.evtavo.diagnosebase.bean.DiagnoseRunningInfo
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.baisc.utils.DiagnoseLogInfoSearchUtil
import com.evtavo.diagnosebase.toolbar.ToolbarScene
import com.evtavo.diagnosebase.ui.IMReadinessFragment
import com.evtavo.diagnosebase.utils.DiagnoseDeviceConnectManager
import com.evtavo.diagnosebase.view.BaseDialog
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import com.evtavo.diagnosebase.view.InputVINDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagnosebase.view.VinScanSelectVehiclesDialog
import com.evtavo.diagserver.server.OBDFunctionError
import com.evtavo.tt.diagnosebases.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONObject
import android.util.Log
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.net.utils.scopeNet
import com.drake.net.utils.withIO
import com.evtavo.connect.physics.DPULinkSettingsInformation
import com.evtavo.connect.physics.bluetooth.BluetoothManager
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.bean.PlateBean
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.diagnosebase.utils.deleteTempSo
import com.evtavo.diagnosebase.utils.getDealZyOrTyPackageID
import com.evtavo.diagnosebase.utils.getPackageIDByECUAIDCFG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.evtavo.connect.physics.DPUDownloadbinVersionManager
import com.evtavo.diagnosebase.bean.ResultFromAutoSearch
import com.evtavo.diagnosebase.ui.tpms.TpmsGunUtil
import com.evtavo.diagnosebase.utils.getLogsPath
import com.evtavo.diagnosebase.utils.getMaxVersion
import com.evtavo.diagnosebase.utils.getProjectPath
import com.evtavo.diagnosebase.utils.getSpecificLogsPath
import java.util.Locale
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.RemoteException
import com.zenmeno.tpms.util.ByteHexHelper
import com.belrelix.welderen.basic.manager.LinkManager
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import kotlin.text.Charsets
import kotlinx.coroutines.GlobalScope
import android.graphics.Color
import android.view.Gravity
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.navigation.NavigationSceneGetter
import com.renvenix.diagnosemodule.utils.AndroidToLan
import com.renvenix.diagnosemodule.utils.CarSoftPackTools
import com.belrelix.welderen.basic.event.GoAnySceneEvent
import com.evtavo.baisc.BaseApplication
import com.evtavo.diagnosebase.bean.CarIcon
import com.evtavo.diagnosebase.bean.DiagnoseBean
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import com.xiaojinzi.component.impl.Router
import com.blankj.utilcode.util.ActivityUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate
import com.evtavo.connect.physics.impl.IPhysicsConnectedCallback
import com.evtavo.connect.physics.utils.PhysicsCommonUtils
import com.evtavo.connect.physics.utils.Tools
import com.evtavo.diagnosebase.ui.tpms.TpmsUtil
import com.evtavo.diagnosebase.view.BluetoothPop
import java.util.ArrayList
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evtavo.LoginFunction
import com.evtavo.baisc.utils.CarIconUtils
import kotlinx.coroutines.withContext
import android.app.Activity
import androidx.lifecycle.Observer
import com.bytedance.scene.State
import com.bytedance.scene.ktx.getNavigationScene
import com.bytedance.scene.navigation.NavigationScene
import com.renvenix.diagnosemodule.IDiagnoseEdgeLogic
import com.renvenix.diagnosemodule.IDiagnoseEdgeLogicCallback
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.evtavo.connect.physics.utils.DiagnoseCommandHelper
import com.evtavo.diagnosebase.basic.DiagnoseUIDataBusinessCallBack
import com.evtavo.diagserver.server.OBDStateInterface
import java.util.HashMap
import android.os.DeadObjectException
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import com.drake.net.utils.scopeNetLife
import com.evtavo.connect.physics.Constants
import com.evtavo.diagnosebase.basic.logic.TransDiagInfoLogic
import com.evtavo.diagnosebase.listenter.IAutoDiagnoseListener
import com.evtavo.diagnosebase.listenter.IUploadReportListener
import com.evtavo.diagnosebase.listenter.OnDiagnoseDataUpdateListenter
import com.evtavo.diagnosebase.listenter.OnKeyDownListenter
import com.evtavo.diagnosebase.utils.getAssetsPath
import com.evtavo.diagnosebase.utils.getDIAGNOSTICPath
import com.evtavo.diagnosebase.utils.getTempPath
import kotlinx.coroutines.delay
import com.blankj.utilcode.util.ServiceUtils
import com.renvenix.diagnosemodule.bean.MultiPageCompData.MultiPageCompUtils
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import com.belrelix.welderen.basic.dialog.BottomCustomDialog
import com.belrelix.welderen.basic.event.diag.GoFixModelEvent
import com.belrelix.welderen.basic.event.diag.GoDownloadModelEvent
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.zenmeno.tpms.future.mvvm.programme.child.StaticClickListener
import com.evtavo.connect.physics.TPMSModuleControl
import com.evtavo.diagnosebase.cloud.DiagnoseLogAutoUploadHelper
import com.evtavo.diagnosebase.tts.control.VoiceManager
import java.lang.ref.WeakReference

/**
 * mContext is used for dialogs, broadcasts and the receiver, while context is resolved through
 * groupScene on each read. sn is the device serial that the link checks compare against.
 * diagnoseType selects the TPMS, auto-search and default paths in connectDrive and launchDiagnose.
 * As an observer of groupScene's lifecycle, this class clears its handler and the service binding
 * in onDestroy.
 */
@SuppressLint("StaticFieldLeak")
class DiagEnterLogic(
    internal val mContext: Context,
    internal val sn: String,
    val groupScene: GroupScene,
    override var diagnoseType: DiagnoseMode
) : DiagnoseCallback, DefaultLifecycleObserver, DiagnoseCommandIService {

    /**
     * Only doDisconnectedActionInDiagnoseStatus reads this. While it is false, a BT_INT disconnect
     * shows the reconnect dialog and stops there. When it is true, it is cleared and the
     * disconnect carries on to the exit dialog.
     */
    var mIsReconnectOne = false

    /**
     * doReconnectProcess treats this like a live link. While it is set, a Bluetooth-off broadcast
     * during diagnosis only informs the service (when BT_INT is supported) instead of ending the
     * session.
     */
    var isUSBChangeToBluetoothWaitState = false

    /**
     * Created in init. Through it, the methods below reach the service messenger (mService), the
     * running info and the UI business object.
     */
    var mDiagnoseDataBusinessUtil: DiagnoseDataBusinessUtil? = null

    /**
     * After each runtime JSON, this is copied from the UI business object. It decides whether a
     * Bluetooth drop during diagnosis goes through the disconnect handling (true) or ends the
     * session at once (false). disconnectDevice and unbindDiagnoseServer reset it.
     */
    var isDiagnoseFlagAfterMenuIsDisplay = false

    /**
     * The job started by startWaitTimer. Service message 53 of type 1 cancels it, so the timeout
     * toast is not shown once the log has arrived.
     */
    var feedBackWaitTask: CoroutineScope? = null

    /**
     * getLogInfoBundle sets this to the upper-cased package id. The feedback toasts format it into
     * their text, so it stays empty until a start bundle has been built.
     */
    private var carTypeName: String

    /**
     * Copied from the running info in initDiagnoseInfo. getSoftVersion reads it, and finish passes
     * it with the OBD switch report.
     */
    var mSoftPackId: String

    var mDiagnoseDeviceConnectManager: DiagnoseDeviceConnectManager? = null

    /**
     * obd Check if timeout
     */
    var mObdCheckTimeOut: CoroutineScope? = null

    /**
     * Holds the path, language and mode of a launch that is waiting for the device scan.
     * relaunchDiagnose replays it when diagnose_reconnect fires. launchDiagnose and
     * dealWithVinDiagnose clear it, so an older request is not replayed.
     */
    var bean: DiagConnectBean? = null

    /**
     * Set when sending to the service throws, or when no service exists while diagnosing.
     * exitDiagDialog then shows the service-error text, reports error code 11 and clears this
     * flag.
     */
    var errFromDiagnoseService = false

    /**
     * Kept so that onDestroy can call onCleared on the interceptor started by the last
     * launchDiagnose.
     */
    private var mDiagInterceptor: DiagInterceptor? = null

    /**
     * Diagnostic running information
     */
    override val diagnoseRunningInfo: DiagnoseRunningInfo?
        get() {
            // Creates the running info on first read, stamped with the app version and the start
            // time in whole seconds; for example, a clock of 12345 ms stores 12. doOnExitDiagnose
            // clears the info, so the next read starts a new record with a fresh start time. The
            // result is null only when mDiagnoseDataBusinessUtil is null.
            if (mDiagnoseDataBusinessUtil?.mDiagnoseRunningInfo == null) {
                mDiagnoseDataBusinessUtil?.mDiagnoseRunningInfo = DiagnoseRunningInfo().apply {
                    setAppVersion(AppUtils.getAppVersionName())
                    setDiagStartTime(System.currentTimeMillis() / 1000)
                }
            }
            return mDiagnoseDataBusinessUtil?.mDiagnoseRunningInfo
        }

    /**
     * diagnose Exception
     */
    internal var mObdFunctionError: OBDFunctionError = OBDFunctionError.NONE
        get() {
            // Reading maps the stored code to the matching DiagnoseCreate value. Only
            // VEHICLE_ANALYSIS, NO_ERROR_RESPONSE, CONNECT_FAIL and CONNECT_ERROR map through;
            // every other stored value, CONNECT_CANCEL included, reads back as NONE.
            val switchCase: OBDFunctionError
            switchCase = when (field) {
                OBDFunctionError.VEHICLE_ANALYSIS -> DiagnoseCreate.mOclResultFailure
                OBDFunctionError.NO_ERROR_RESPONSE -> DiagnoseCreate.mObdNoResultFailure
                OBDFunctionError.CONNECT_FAIL -> DiagnoseCreate.mConnectFailure
                OBDFunctionError.CONNECT_ERROR -> DiagnoseCreate.mObdPhysicalEquipmentError
                else -> OBDFunctionError.NONE
            }
            return switchCase
        }

    /**
     * Writes the raw backing value; what later reads return is decided by the getter's mapping.
     */
    fun setMObdFunctionError(mObdFunctionError: OBDFunctionError) {
        this.mObdFunctionError = mObdFunctionError
    }

    /**
     * Looked up from the scene scope on the first voltage message. If the lookup fails, this stays
     * null and the voltage is still reported.
     */
    var mToolbarScene: ToolbarScene? = null

    override val context: Context
        get() {
            // Resolved from the scene on every read, unlike mContext, so it fails if the scene has
            // no context at that moment.
            return groupScene.requireContext()
        }

    /**
     * Set when the reconnect dialog is shown; cleared by onExitDiag_OK and onReConnectExitClick.
     */
    private var mIsShowReconnectDialog = false

    /**
     * When this dialog is showing, unbindDiagnoseServer closes it through finish().
     */
    private var currentDialog: BaseDialog? = null


    /**
     * Built once by initWaitDialog and then reused. The connect paths update its text and show it,
     * and most exit paths dismiss it.
     */
    internal var mConnectWaitDialog: DiagnoseWaitDialog? = null

    /**
     * The exit-confirmation dialog built in exitDiagnoseRunning's default case;
     * dismissExitMessageDialog closes it.
     */
    internal var exitMessageDiag: MessageDialog? = null

    /**
     * Both the reconnect dialog and the exit dialog are stored here, so each builder returns early
     * while either one is still showing.
     */
    private var mExitDiagAlertDialog: MessageDialog? = null

    /**
     * Whether the package supports NEW_FRAME. launchDiagnose computes it, and start passes it to
     * the service as IsNewFrame.
     */
    private var mIsNewFrame = false

    private var isFinish = false

    /**
     * Counts consecutive watchdog checks that found the diagnose service stopped while binding. It
     * goes back to 0 whenever the service is seen running.
     */
    private var checkServiceNoRunningTime = 0

    /**
     * Kept in a field so that a repeated serial-port failure does not open a second copy while one
     * is showing.
     */
    private var serialportConnectFailDialog: MessageDialog? = null

    private var mInputVINDialog: InputVINDialog? = null

    /**
     * Stored by setDLicenseCheck and returned by isDLicenseCheck.
     */
    private var dLicenseCommentCheck = false

    private var vinScanSelectVehiclesDialog: VinScanSelectVehiclesDialog? = null

    /**
     * Stored by setTc001Count and returned by getTc001Count.
     */
    private var tc001Count = 0

    /**
     * The last voltage from service message 108, in thousandths of a volt, since the 108 handler
     * divides it by 1000. The voltage property exposes it.
     */
    var mVolatageValue = 0

    /**
     * Removing the observer before adding it keeps it from being registered twice on the scene
     * lifecycle. The receiver lives in the companion, so unRegisterBroadcast first drops any
     * receiver left by an earlier instance before this instance registers its own.
     */
    init {
        groupScene.lifecycle.removeObserver(this)
        groupScene.lifecycle.addObserver(this)
        carTypeName = ""
        mSoftPackId = ""
        mDiagnoseDataBusinessUtil = DiagnoseDataBusinessUtil(mContext, this)
        mDiagnoseDeviceConnectManager = DiagnoseDeviceConnectManager(this)
        unRegisterBroadcast()
        initBroadCastReceiver()
    }

    /**
     * Created lazily. It holds this logic only weakly, so delayed messages in its queue, such as
     * the 20505 watchdog, do not keep the logic alive.
     */
    internal val mHandler by lazy { WeakReferenceHandler(this) }

    /**
     * Receives the diagnose service's replies on the main thread. Every outgoing message carries
     * it as replyTo, so the service knows where to answer. Each case below is keyed by msg.what.
     */
    @SuppressLint("HandlerLeak")
    private val mClientMessenger = Messenger(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                50 -> { //data at run time
                    // Runtime UI data is dropped unless a session is running. A large payload
                    // comes as a file path instead of inline text. That file is read as UTF-8 and
                    // deleted afterwards, so each payload is handled only once.
                    if (isDiaging) {
                        var bundle = msg.data
                        var data: String?
                        if (bundle.getBoolean(
                                DiagnoseService.EXTRA_FROM_FILE,
                                false
                            )
                        ) {
                            val path = bundle.getString(DiagnoseService.EXTRA_FILE_PATH)
                            data = FileIOUtils.readFile2String(path, "UTF-8")
                            FileUtils.delete(path)
                        } else {
                            data = bundle.getString("data")
                        }
                        data?.let { doSthForHandleDiagnoseData(it) }
                    }
                }
                53 -> { //diagnostic service message
                    //information type
                    when (msg.data?.getInt(DiagnoseService.EXTRA_TYPE, 0)) {
                        // Type 0 is plain text to toast, type 1 carries the quick-feedback log
                        // path, and type 2 only logs a path; other types are ignored.
                        0 -> {
                            val data: String = msg.data.getString(DiagnoseService.EXTRA_DATA, "")
                            ToastUtils.showShort(data)
                        }
                        1 -> {
                            // The log has arrived, so the 60-second timeout from startWaitTimer
                            // must not fire. cancelWaitTask then posts what 1 to mHandler with
                            // OUTTIME set to false.
                            feedBackWaitTask?.cancel()
                            var filePath: String =
                                msg.data.getString(DiagnoseService.EXTRA_DATA, "")
                            MLog.i(TAG, "快速反馈诊断日志路径$filePath")
                            cancelWaitTask(false)
                            // Looks for log files under the reported path, scanning with level 0.
                            // If none are found, the user gets a failure toast naming the car type
                            // instead of an upload.
                            val pathList =
                                DiagnoseLogInfoSearchUtil.getDiagnoseLogFile(filePath, 0)
                            if (pathList.size > 0) {
                                // The running-info values are read with !!. This holds because the
                                // getter creates the info whenever it is missing.
                                DiagnoseLogInfoSearchUtil.toSendDiagnosticLog(
                                    groupScene,
                                    pathList,
                                    true,
                                    diagnoseRunningInfo!!.serialNum,
                                    diagnoseRunningInfo!!.softPackageid,
                                    diagnoseRunningInfo!!.softVersion
                                )
                            } else {
                                ToastUtils.showShort(
                                    Utils.getApp().getString(R.string.diag_failed_get_diagnose_log),
                                    carTypeName
                                )
                            }
                        }
                        2 -> {
                            val filePath = msg.data?.getString("data", "")
                            MLog.i(TAG, "特殊功能诊断日志路径${filePath}")
                        }
                    }

                }
                105 -> { //diagnostic service state
                    // Type 3 turns on one-request-many-answers mode for both the device manager
                    // and the current device. unbindDiagnoseServer turns the manager's flag back
                    // off.
                    if (msg.data.getInt(DiagnoseService.EXTRA_TYPE) == 3) {
                        val currentDevice: IPhysics = DeviceFactoryManager.getInstance().currentDevice
                        DeviceFactoryManager.getInstance()
                            .setIsSupportOneRequestMoreAnswerDiagnoseMode(true)
                        currentDevice.setIsSupportOneRequestMoreAnswerDiagnoseMode(true)
                    }
                }
                111 -> {
                    // Only ui_type 5 is acted on here. The whole JSON is handed to a fresh
                    // IMReadinessFragment under the im_readiness key.
                    val json = msg.data?.getString("data")
                    if (json?.isNotEmpty() == true) {
                        val jsonObject = JSONObject(json)
                        val ui_type_value =
                            jsonObject.optString(JsonConstText.Const_Text_Ui_type, "-1")
                        if (ui_type_value == "5") {
                            //im    readiness
                            val bundle = Bundle().apply {
                                putString("im_readiness", json)
                            }
                            deleteAndAddFragment(
                                IMReadinessFragment.Companion.getInstance(),
                                bundle,
                            )
                        }
                    }
                }

                110 -> {
                    // ui_type 4 is handled apart from the rest. Every other value is saved as
                    // EOBD_UI_TYPE before its own handling, while 4 only re-enables dialogs when
                    // the saved type is still 5.
                    val json = msg.data?.getString("data")
                    if (json?.isNotEmpty() == true) {
                        val jsonObject = JSONObject(json)
                        val ui_type_value =
                            jsonObject.optString("ui_type", "-1")
                        if (ui_type_value != "4") {
                            DiagnoseConstants.EOBD_UI_TYPE = ui_type_value
                            if (ui_type_value == "8") {
                                // supportO2s must be exactly 1 for an O2 sensor to be recorded. A
                                // missing or empty value falls back to -1 and changes nothing.
                                var value = jsonObject.optString("supportO2s", "-1")
                                if (TextUtils.isEmpty(value)) {
                                    value = "-1"
                                }
                                if (value.isNotEmpty() && value == "1") {
                                    DiagnoseConstants.EOBD_HAS_SENSOR = true
                                    SPUtils.getInstance().put(
                                        DiagnoseConstants.EOBD_OFFLINE_O2,
                                        value.toInt()
                                    )
                                }

                            }
                            if (ui_type_value == "2") {
                                // A missing or empty protocol_type is stored as -5. The VIN is
                                // stored only when the JSON carries a non-empty one.
                                var value = jsonObject.optString("protocol_type", "-5")
                                if (TextUtils.isEmpty(value)) {
                                    value = "-5"
                                }
                                SPUtils.getInstance()
                                    .put(
                                        DiagnoseConstants.EOBD_PROTOCOL_TYPE,
                                        value.toInt()
                                    )
                                var vinValue = jsonObject.optString("VIN", "")
                                if (!TextUtils.isEmpty(vinValue)) // Vin
                                {
                                    SPUtils.getInstance().put(
                                        DiagnoseConstants.EOBD_OFFLINE_VIN,
                                        vinValue
                                    )
                                }
                            } else if (ui_type_value == "3") {
                                // Types 3, 99 and 5 each cancel the 60-second OBD check started by
                                // startListerDiagnoseService. Types 3 and 99 also report that
                                // diagnosis is not supported.
                                DiagnoseCreate.getOBDStateFunction()?.onSupportDiag(false)
                                if (mObdCheckTimeOut != null) {
                                    mObdCheckTimeOut?.cancel()
                                    mObdCheckTimeOut = null
                                }
                            } else if (ui_type_value == "99") {
                                // Type 99 ends the session. The error is recorded, the OBD
                                // listener is told, the timeout is cancelled, and the exit
                                // sequence runs in the same order as the exit dialog buttons.
                                setMObdFunctionError(OBDFunctionError.CONNECT_CANCEL)
                                DiagnoseCreate.getOBDStateFunction()?.onSupportDiag(false)
                                if (mObdCheckTimeOut != null) {
                                    mObdCheckTimeOut?.cancel()
                                    mObdCheckTimeOut = null
                                }
                                onExitDiag_OK()
                                unbindDiagnoseServer()
                                disconnectDevice()
                                finish()
                            } else if (ui_type_value == "5") {
                                if (mObdCheckTimeOut != null) {
                                    mObdCheckTimeOut?.cancel()
                                    mObdCheckTimeOut = null
                                }
                                // Type 5 lets service dialogs show again and passes the IM
                                // readiness JSON to the OBD state listener.
                                mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.setbCanShowDialog(true)
                                DiagnoseCreate.getOBDStateFunction()?.onImResultData(jsonObject)
                            }
                            LogUtils.e(json)
                        } else {
                            // This returns from handleMessage, so a type 4 message arriving after
                            // any saved type other than 5 does nothing.
                            if (DiagnoseConstants.EOBD_UI_TYPE != "5") {
                                return
                            }
                            mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.setbCanShowDialog(true)
                        }

                    }
                }
                108 -> { //voltage value
                    // arg1 is divided by 1000 and printed with two decimals, so 12600 becomes
                    // 12.60V. That text goes to the OBD listener and out as a diag_voltage
                    // broadcast carrying the voltage extra.
                    mVolatageValue = msg.arg1
                    try {
                        // The toolbar is only looked up here. An IllegalStateException from the
                        // scope lookup is caught, and the voltage is still reported.
                        if (mToolbarScene == null) {
                            mToolbarScene = groupScene?.scope?.getService(ToolbarScene::class.java)
                        }
                    } catch (e: IllegalStateException) {
                    }
                    val volatage = String.format("%.2f%s", mVolatageValue.toFloat() / 1000, "V")
                    DiagnoseCreate.getOBDStateFunction()?.onVoltage(volatage)

                    val intent = Intent()
                    intent.action = "diag_voltage"
                    intent.putExtra("voltage", volatage)
                    context.sendBroadcast(intent)
                }
                58 -> {
                    // Copies the service's no-quit-car flag into the device manager. While it is
                    // set, doReconnectProcess skips its disconnect handling.
                    val isNotQuitPact =
                        msg.data?.getBoolean("device_not_quit_car_key", false) ?: false
                    MLog.d(TAG, "SERVICE_DEVICE_INFORMATION_NOT_QUIT_CAR$isNotQuitPact")
                    DeviceFactoryManager.getInstance()
                        .setNoQuitCarStatus(isNotQuitPact)
                }
                57 -> {
                    // A reset action sets the manager's reset flag, which doReconnectProcess
                    // checks before treating a Bluetooth-off as a disconnect. A reconnect action
                    // sets the reconnect flag and starts a Bluetooth reconnect. The status and
                    // change_device actions are only logged.
                    val action =
                        msg.data?.getString("device_information_key", "")
                    when (action) {
                        "device_information_reset" -> {
                            MLog.d(TAG, "GET SERVICE RESET INFORMATION")
                            DeviceFactoryManager.getInstance().setResetStatus(true)
                        }
                        "device_information_reconnect" -> {
                            MLog.d(TAG, "DEVICE INFORMATION RECONNECT")
                            DeviceFactoryManager.getInstance().setIsReconnect(true)
                            diagnoseProgramReconnectDriver()
                        }
                        "device_information_status" -> {
                            MLog.d(TAG, "GET SERVICE WANT STATUS INFORMATION")
                        }
                        "device_information_change_device" -> {
                            MLog.d(TAG, "GET SERVICE CHANGE DEVICE INFORMATION")
                        }
                    }
                }

                106 -> {
                    // EXTRA_TYPE defaults to 2 here, so a message without it takes the logged
                    // early return. Other types fall through and do nothing.
                    if (msg.data?.getInt(DiagnoseService.EXTRA_TYPE, 2) == 2) {
                        MLog.d(
                            TAG,
                            "MessagerInfo.SERVICE_DIAGNOSE_ERROR_STATE_TYPE_DISCONNECT_STATUS"
                        )
                        return
                    }
                }

                else -> {
                    // Codes not listed here go to the base Handler, whose handleMessage does
                    // nothing.
                    super.handleMessage(msg)
                }
            }
        }
    })

    companion object {
        // The exit buttons share one order. onExitDiag_OK clears isDiaging and the reconnect
        // flags, unbindDiagnoseServer releases the service and resets shared state,
        // disconnectDevice stops the link, and finish closes the screen last. exitDiagDialogExit
        // repeats exactly these steps.
        fun exitDiagDialogConfirm(logic: DiagEnterLogic, view: View) {
            logic.onExitDiag_OK()
            logic.unbindDiagnoseServer()
            logic.disconnectDevice()
            logic.finish()
        }

        fun exitDiagDialogExit(logic: DiagEnterLogic,view: View) {
            logic.onExitDiag_OK()
            logic.unbindDiagnoseServer()
            logic.disconnectDevice()
            logic.finish()
        }

        // Re-enables service dialogs and closes alert 100 before leaving. Unlike the two handlers
        // above, it goes through doOnExitDiagnose, which also clears the running info.
        fun exitDiagnoseRunningConfirm(
            logic: DiagEnterLogic,
            view: View,
        ) {
            logic.mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.run {
                setbCanShowDialog(true)
                closeAlertDialog("100", true)
            }
            logic.disconnectDevice()
            logic.doOnExitDiagnose(null)
            logic.finish()
        }


        fun dismissExitMessageDialog(logic: DiagEnterLogic,view: View) {
            logic.exitMessageDiag?.dismiss()
        }

        private fun ignoreDialogClick(view: View) {

        }

        /**
         * The TPMS gun picker's cancel (connectDrive): no gun is linked, so the session ends and
         * its screen closes, as a failed gun link ends it.
         */
        fun invokeConnectDrive(logic: DiagEnterLogic) {
            logic.disconnectDevice()
            logic.doOnExitDiagnose(null)
            logic.finish()
        }

        /**
         * The link-mode dialog's Bluetooth choice (connectDrive): Bluetooth is kept as this VCI's
         * preferred link, and the connection starts again over it with the session's package.
         */
        fun onConnectDriveClick(logic: DiagEnterLogic, view: View) {
            DPULinkSettingsInformation.getInstance().saveBluetoothPreferencesSetting(logic.sn, true)
            logic.connectDrive(-1, DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseConstants.DIAGNOSE_LANGUAGE)
        }

        /**
         * inputVinCode_Result
         *
         * @param vinCode : 输入的VIN码，-1表示没有成功输入
         */
        private fun onInputVinResult(logic: DiagEnterLogic, vinCode: String?) {
            // -1 is the dialog's cancel value and simply closes the session screen. Any other
            // value becomes INPUT_VIN and starts the AUTOSEARCH package with that VIN.
            if (vinCode == "-1") {
                logic.finish()
                return
            }
            DiagnoseConstants.INPUT_VIN = vinCode
            if (logic.groupScene != null) {
                // The AUTOSEARCH package must be on the phone. Without it, the user is told the
                // car list failed and the screen closes; triple.third supplies the language passed
                // to Start.
                val triple = DiagnoseCreate.softState?.getSoftInfo("AUTOSEARCH")
                if (triple == null) {
                    ToastUtils.showLong(R.string.diag_vin_cararray_fail)
                    logic.finish()
                    return
                }
                val activity = logic.groupScene.requireActivity()
                // Soft info for "AUTOSEARCH" is present at this point.
                val softPath = triple.first
                // driverConnStatus is set to true on the bean handed to Start, together with the
                // AUTOSEARCH_INPUT mode and the entered VIN.
                val diagnoseBean = DiagnoseBean()
                diagnoseBean.driverConnStatus = true
                //直接进入诊断软件
                DiagnoseCreate.Start(
                    activity,
                    logic.sn,
                    "AUTOSEARCH",
                    "AUTOSEARCH",
                    softPath, logic.groupScene, false, triple.third,
                    DiagnoseMode.AUTOSEARCH_INPUT,
                    vinCode,
                    diagnoseBean = diagnoseBean
                )
            } else {
                ToastUtils.showLong(R.string.diag_input_vin_not_correct)
                logic.finish()
            }
        }

        /**
         * 通讯失败弹窗的退出按钮，关闭告警并退出诊断
         */
        fun onReConnectExitClick(logic: DiagEnterLogic, view: View) {
            // Reconnect dialogs are allowed again before leaving, then alert 100 is closed and the
            // usual exit order runs.
            logic.setNotAllowShowDialog(false)
            if (logic.mDiagnoseDataBusinessUtil != null) {
                logic.mDiagnoseDataBusinessUtil!!.mDiagnoseUIDataBusiness?.closeAlertDialog("100", true)
            }
            logic.onExitDiag_OK()
            logic.unbindDiagnoseServer()
            logic.disconnectDevice()
            logic.mIsShowReconnectDialog = false
            logic.finish()
        }

        /**
         * 通讯失败弹窗的反馈按钮，先退出再打开反馈页面
         */
        fun onReConnectFeedbackClick(listener: View.OnClickListener, view: View) {
            // The exit listener runs first, so the session is torn down before the feedback scene
            // is opened.
            listener.onClick(view)
            GoAnySceneEvent("m.FEEDBACK").post()
        }

        /**
         * 输入的车型来自点击条目选择的车型，进入诊断，未下载则提示下载
         *
         * @param lanSelect ：选中的位置
         * @param carIcon : the car
         */
        private fun onVinCarSelected(logic: DiagEnterLogic, lanSelect: Int, carIcon: CarIcon) {
            // The soft info is looked up by the download package id derived from the chosen id.
            // Only an entry with a non-empty path counts as installed. In that case the running
            // info is filled, with second as the version and third as the language, before
            // launching.
            logic.vinScanSelectVehiclesDialog?.dismiss()
            val softPackageId: String? = carIcon.softPackageId
            val serialNo = SPUtils.getInstance().getString("serialNo")
            val softPathInfo = DiagnoseCreate.softState?.getSoftInfo(
                CarSoftPackTools.getDownLoadPackageID(softPackageId)
            )
            if (softPathInfo != null && softPathInfo.first.isNotEmpty()) {
                val softPath = softPathInfo.first
                logic.initDiagnoseInfo(
                    softPath, serialNo!!, softPackageId!!,
                    softPackageId, softPathInfo.second, softPathInfo.third
                )
                logic.launchDiagnose(softPathInfo.first, softPathInfo.third, logic.diagnoseType)
            } else {
                // Download Dialog
                val tipContent =
                    if (softPackageId == "ECUAID") {
                        String.format(
                            logic.mContext.getString(R.string.diag_ecuaid_notdown),
                            logic.mContext.getString(R.string.diag_ECUAID)
                        )
                    } else {
                        logic.mContext.getString(
                            R.string.diag_vinscan_download_tip, softPackageId
                        )
                    }
                // ECUAID gets its own not-downloaded text, and any other id is named in the
                // generic download tip. Confirming the dialog opens the download scene through
                // downloadVinCarSoft.
                DiagnoseUtils.showDownloadDialogMessage(
                    logic.mContext,
                    tipContent
                ) { downloadVinCarSoft(softPackageId, logic) }
            }
        }

        /**
         * 车型没有下载，进入下载界面
         */
        private fun downloadVinCarSoft(key: String?, logic: DiagEnterLogic) {
            try {
                // The Router-built scene is used only for its class. The navigation scene pushes
                // that class with the pid bundle, and the result comes back through
                // onDownloadPushResult. If the scene's class cannot be loaded, the
                // NoClassDefFoundError is printed and nothing opens.
                val downloadScene = Router.withScene("d.download").navigate()
                val bundle = Bundle()
                bundle.putString("pid", CarSoftPackTools.getDownLoadPackageID(key))
                downloadScene?.arguments = bundle
                val navigationScene =
                    NavigationSceneGetter.requireNavigationScene(logic.groupScene)
                navigationScene.push(
                    downloadScene!!.javaClass,
                    bundle,
                    PushOptions.Builder().setPushResultCallback { result ->
                        onDownloadPushResult(logic, key, result)
                    }.build()
                )
            } catch (ignored: NoClassDefFoundError) {
                ignored.printStackTrace()
            }
        }

        /**
         * 从下载界面返回，
         * @param feedback ：下载界面返回的结果，0表示退出
         */
        private fun onDownloadPushResult(logic: DiagEnterLogic, carId: String?, feedback: Any?) {
            // No result, as when the user goes back without one, changes nothing. A result of 0
            // tears the whole session down through destory. Any other result looks the package up
            // again and launches it with the app's current language instead of the package's
            // language.
            if (feedback == null) return
            if (feedback == 0) {
                logic.destory()
                return
            }
            //返回重新进入
            val softPathInfo = DiagnoseCreate.softState?.getSoftInfo(carId!!)
            logic.launchDiagnose(
                softPathInfo?.first,
                AndroidToLan.getLanguage(),
                logic.diagnoseType
            )
        }

        internal const val TAG = "DiagEnterLogic"
        private const val DIAGNOSTIC_LOG_ERROR = 0
        // The MESSAGE_ values match the literal codes that WeakReferenceHandler switches on: 20501
        // for the VIN car list, 20502 for the connected check, 20503 for no demo without a
        // connection, 20504 for device closed, 20505 for the service watchdog and 20512 for
        // reconnect.
        private const val MESSAGE_VIN_CAR_DIAGNOSE_ID = 20501
        private const val MESSAGE_DEVICE_CONNECTED_CHECK_ID = 20502
        private const val MESSAGE_NO_DEMO_WITH_NO_CONNECT_ID = 20503
        private const val MESSAGE_DEVICE_CLOSED_BROADCAST_RECIVER_ID = 20504
        private const val MESSAGE_CHECKDIAGNOSESERVICE_RUNNING_ID = 20505
        private const val MESSAGE_DEVICE_RECONNECTED = 20512

        // Kept in the companion, so every instance shares it. The exit paths clear it. Runtime
        // data (message 50), the no-service check in sendServerMessage and several disconnect
        // branches act only while it is true.
        var isDiaging = false

        var isFixing = false
        const val QUICKLY_DIAGNOSTIC_LOG_FEEDBACK = 1
        private const val SPECICAL_DIAGNOSTIC_LOG_FEEDBACK = 2
        internal var currentScene : Scene? = null
        // Kept in the companion so that a new instance can unregister the receiver an earlier
        // instance left registered.
        private var mBroadCastReceiver: BroadcastReceiver? = null
    }

    /**
     * This instance flag is what isFixing(), setFixing, exitDiagDialog's remain button and
     * disconnectDevice use. While it is true, disconnectDevice leaves the device's connect thread
     * running.
     */
    private var isFixing = false

    private fun cancelWaitTask(isTimeOut: Boolean) {
        // Posts what 1 to mHandler with OUTTIME; false marks the wait as ended by the log arriving
        // rather than by the timeout.
        val bundle = Bundle()
        bundle.putBoolean("OUTTIME", isTimeOut)
        val msg = Message()
        msg.data = bundle
        msg.what = 1
        mHandler.sendMessage(msg)
    }


    internal suspend fun dealAIPackageID(packageId: String?, vin: String?): String? {
        // Without a VIN or a stored serial, the id is returned as given (null becomes "").
        // Otherwise packageId must be non-null. It is normalised by getDealZyOrTyPackageID, and
        // when that yields ECUAID (compared case-sensitively) it is replaced by the id the ECUAID
        // config gives for this serial and VIN.
        if (TextUtils.isEmpty(vin)) {
            Log.e(TAG, "empty vin code.")
            return packageId ?: ""
        }
        val serialNo = SPUtils.getInstance().getString("serialNo", "")
        if (TextUtils.isEmpty(serialNo)) {
            Log.e(TAG, "empty serialNo!")
            return packageId ?: ""
        }

        val dealPackageId = getDealZyOrTyPackageID(mContext, packageId!!)
        if (dealPackageId != null && dealPackageId.equals("ECUAID", false)) {
            return getPackageIDByECUAIDCFG(serialNo, dealPackageId, vin!!)
        }
        return dealPackageId
    }


    internal fun dealWithReturnArrayVin(scene: Scene, intent: Intent, isFuncBack: Boolean) {
        // Temp libraries are cleared first. A missing or empty VIN array, or an empty current VIN,
        // goes straight to manual VIN entry.
        deleteTempSo()
        val vinArray = intent.getStringArrayExtra("VinArray")
        DiagnoseConstants.VIN_CODE = intent.getStringExtra("cur_vin_code")
        var vinArrayString = ""
        if (vinArray == null || vinArray.isEmpty() or TextUtils.isEmpty(DiagnoseConstants.VIN_CODE)) {
            showInputVinDialog()
            return
        }
        if (vinArray != null) {
            // Joins the array with commas, so [A, B, C] becomes "A,B,C". That string is sent as
            // the candidate list and later passed on as the package id.
            for (i in vinArray.indices) {
                vinArrayString += if (i == vinArray.size - 1) {
                    vinArray[i]
                } else {
                    vinArray[i] + ","
                }
            }
        }
        // Offline use, or any response other than an AutoCarBean with code 0, falls back to manual
        // VIN entry.
        if (CommonUtils.isNetworkConnected(scene.requireActivity())) {
            val diagnoseNetDataRequest =
                DiagnoseNetDataRequest(scene.lifecycle)
            diagnoseNetDataRequest.getVinByAutoSearch(
                SPUtils.getInstance().getString("serialNo", ""),
                DiagnoseConstants.VIN_CODE,
                vinArrayString,
                false
            ) { response ->
                MLog.d(TAG, "response:$response")
                if (response is AutoCarBean) {
                    if (response.ctAutoCodeResult?.code == 0) {
                        response.ctAutoCodeResult?.carPlate = DiagnoseConstants.LICENSEPLATE
                        // On the CN config with no plate yet, the plate is fetched first. The
                        // lookup fills the model only when the server gave none, and it always
                        // replaces the plate. The success path runs whether or not the lookup
                        // returned a PlateBean.
                        if (DiagnoseConstants.API_CONFIG_CN && TextUtils.isEmpty(DiagnoseConstants.LICENSEPLATE)) {
                            diagnoseNetDataRequest.getPlateByVin(
                                DiagnoseConstants.VIN_CODE
                            ) { plateBean ->
                                if (plateBean is PlateBean) {
                                    if (TextUtils.isEmpty(response.ctAutoCodeResult?.diagCarModel)) {
                                        response.ctAutoCodeResult?.diagCarModel =
                                            plateBean.models
                                    }
                                    response.ctAutoCodeResult?.carPlate =
                                        plateBean.plate_number
                                }
                                requestCarInfoByVinSuccess(
                                    DiagnoseConstants.VIN_CODE,
                                    vinArrayString,
                                    response as AutoCarBean
                                )
                            }
                        } else {
                            requestCarInfoByVinSuccess(
                                DiagnoseConstants.VIN_CODE,
                                vinArrayString,
                                response as AutoCarBean
                            )
                        }
                    } else {
                        showInputVinDialog()
                    }
                } else {
                    showInputVinDialog()
                }
            }
        } else {
            showInputVinDialog()
        }
    }

    private fun deviceConnectedCheck(isRemoteConnected: Int) {
        // Runs the connection check off the main thread. connectDrive passes 1 when it finds an
        // auto-connected Bluetooth link and 0 for a device already marked connected.
        scopeNet {
            withIO {
                deviceConnectedCheckOnIo(isRemoteConnected)
            }
        }
    }

    /**
     * Asks the service to show its loading dialog (type 100, ui 90, sent as message 12), then
     * stores the path and language. It reports the link mode, and only after that sends message 6
     * with the start bundle. The loading dialog is dismissed both before and after.
     */
    private fun deviceConnectedDiag(path: String, language: String, bundle: Bundle?) {
        LoadDialog.dismiss(mContext)
        sendCustomDialog(
            "100",
            "90",
            mContext.getString(R.string.diag_common_title_tips),
            mContext.getString(R.string.diag_common_loading_tips),
            12
        )
        DiagnoseConstants.DIAGNOSE_LIB_PATH = path
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language
        mDiagnoseDeviceConnectManager?.apply {
            sendServerMessageWithDeviceLinkmodeInformation()
        }
        val msg = Message.obtain(null, 6)
        msg.data = bundle
        sendServerMessage(msg)
        LoadDialog.dismiss(mContext)
    }


    //连接设备失败的错误提示信息
    internal fun deviceConnectedFailTipsAction(intent: Intent) {
        // What happens depends on the link mode. Mode 0 ends only when no session is running; mode
        // 1 shows an acknowledge-only dialog; mode 2 shows a dialog whose button calls destory,
        // unless one is already showing; mode 3 ends and toasts the message.
        // endDiagnoseWhenConnectFailed itself acts only when a reconnect was in progress.
        when (DeviceFactoryManager.getInstance().linkMode) {
            // 蓝牙
            0 -> {
                MLog.d(TAG, "蓝牙连接失败启动蓝牙界面")
                if (!isDiaging) {
                    endDiagnoseWhenConnectFailed()
                }
            }
            1 -> {
                val usbConnectFailDialog =
                    MessageDialog(
                        mContext,
                        mContext.getString(R.string.diag_common_title_tips),
                        intent.getStringExtra("message"), false
                    )
                usbConnectFailDialog.setAlphaOnClickListener(
                    R.string.diag_sure,
                    true
                ) { }
                usbConnectFailDialog.show()
                endDiagnoseWhenConnectFailed()
            }
            2 -> {
                serialportConnectFailDialog =
                    MessageDialog(
                        mContext,
                        mContext.getString(R.string.diag_common_title_tips),
                        intent.getStringExtra("message"), false
                    )
                serialportConnectFailDialog?.setAlphaOnClickListener(
                    R.string.diag_sure,
                    true
                ) { destory() }
                if (serialportConnectFailDialog != null && !serialportConnectFailDialog!!.isShowing) {
                    serialportConnectFailDialog?.show()
                }
                endDiagnoseWhenConnectFailed()
            }
            3 -> {
                endDiagnoseWhenConnectFailed()
                ToastUtils.showShort(intent.getStringExtra("message"))
            }
        }
    }

    private fun diagnoseProgramReconnectDriver() {
        // Only link mode 0 reconnects. The wait dialog names the stored serial, and
        // BluetoothManager's reconnect runs on an IO coroutine. Other modes do nothing here.
        val iPhysics = DeviceFactoryManager.getInstance().CreateDeviceManager(mContext, false)
        val linkMode = DeviceFactoryManager.getInstance().linkMode
        if (linkMode == 0) {
            val waitMessage =
                mContext.getString(R.string.diag_connect_bluetooth_tip_message) + ": " + SPUtils.getInstance()
                    .getString("serialNo") + "......"
            mConnectWaitDialog?.updateMessage(waitMessage)
            mConnectWaitDialog?.show()
            //重连蓝牙
            (iPhysics as? BluetoothManager)?.let {
                MainScope().launch(Dispatchers.IO) { it.diagnoseProgramReconnectDriver() }
            }
        }
    }

    internal fun doDisconnectedActionInDiagnoseStatus() {
        // The service is told about the disconnect first. If a session is running past the menu
        // and the package supports BT_INT, the first pass shows the reconnect dialog and stops.
        // When mIsReconnectOne is set, it is cleared and the exit continues.
        mDiagnoseDeviceConnectManager!!.sendServerMessageWithDeviceInformationDisconnect(true)
        if (isDiaging && isDiagnoseFlagAfterMenuIsDisplay
            && FuncfgUtil.getVersionSupSomeFunBoolean(
                DiagnoseConstants.DIAGNOSE_LIB_PATH,
                "BT_INT"
            )
        ) {
            MLog.d(TAG, "BT_INT = 1")
            if (!mIsReconnectOne) {
                showReConnectDiagDialog()
                return
            } else {
                mIsReconnectOne = false
            }
        }
        // Alert 100 is closed before deciding on the exit dialog. That dialog is built without the
        // remain option (false).
        mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.closeAlertDialog("100", true)
        // diagnoseRunningInfo must be non-null. Status 1 skips the exit dialog.
        if (diagnoseRunningInfo!!.diagnoseStatue == 1) {
            return
        }
        if (MLog.isDebug) {
            MLog.d(TAG, "-------doDisconnectedActionInDiagnoseStatus-------------")
        }
        exitDiagDialog(false)
    }



    @SuppressLint("MissingPermission")
    internal fun doReconnectProcess(intent: Intent, action: String) {
        // An ACL-disconnected broadcast carries no adapter state, so the STATE_OFF default lets it
        // through too. Only an adapter turned off, or the drop of a device named like the stored
        // serial, reaches the handling below. The TPMS gun check further down runs for any
        // broadcast that passes this test.
        val status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
        //判断广播状态
        if (status == BluetoothAdapter.STATE_OFF) {
            val device: BluetoothDevice? =
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
            val serialNo = SPUtils.getInstance().getString("serialNo")


            if (action == BluetoothAdapter.ACTION_STATE_CHANGED
                || device?.name == serialNo
            ) {
                // 蓝牙关闭，不判断不退出程序
                if (DeviceFactoryManager.getInstance().linkMode == 1) {
                    return
                }

                // While diagnosing, a drop before the menu flag is set ends the session at once.
                // After that, status 1 ignores the drop. Otherwise, unless a reset, link mode 3 or
                // the no-quit state applies, the device's state decides below.
                if (isDiaging) {//正在诊断
                    if (isDiagnoseFlagAfterMenuIsDisplay) {//全局标志位
                        val diagnoseInfo = diagnoseRunningInfo
                        if (null != diagnoseInfo) {
                            if (diagnoseInfo.diagnoseStatue == 1) {
                                return
                            }
                        }
                        //TODO 重新连接中不做断开处理
                        if (!DeviceFactoryManager.getInstance().resetStatus
                            && DeviceFactoryManager.getInstance().linkMode != 3
                            && !DeviceFactoryManager.getInstance().noQuitCarStatus) {//不是退出车型重新连接

                            LogUtils.d(TAG,"current link mode is LINK_MODE_Bluetooth")
                            var currentConnectIPhysics = DeviceFactoryManager.getInstance().currentDevice
                            // A device still at state 2, or a USB-to-Bluetooth switch in progress,
                            // is kept; the service is only told of the disconnect when BT_INT is
                            // supported. Otherwise, new-OBD builds exit outright and other builds
                            // go through doDisconnectedActionInDiagnoseStatus, and the Bluetooth
                            // link is dropped afterwards either way.
                            if ((null != currentConnectIPhysics && currentConnectIPhysics.state == 2) || isUSBChangeToBluetoothWaitState) {
                                if (FuncfgUtil.getVersionSupSomeFunBoolean(
                                        DiagnoseConstants.DIAGNOSE_LIB_PATH, "BT_INT"
                                    )
                                ) {
                                    mDiagnoseDeviceConnectManager!!.sendServerMessageWithDeviceInformationDisconnect(
                                        true
                                    )
                                }
                            } else {
                                if(ProjectConfigProperties.getInstance().isNewOBD) {
                                    onExitDiag_OK()
                                    unbindDiagnoseServer()
                                    disconnectDevice()
                                    finish()
                                }else{
                                    //设备断开设备事务的处理
                                    doDisconnectedActionInDiagnoseStatus()
                                }
                                mDiagnoseDeviceConnectManager!!.disconnectBluetooth()
                            }
                        }
                    } else {
                        onExitDiag_OK()
                        unbindDiagnoseServer()
                        disconnectDevice()
                        finish()
                    }

                } else {//不在诊断
                    // Not diagnosing but connected before: outside link mode 3, the drop is
                    // recorded as CONNECT_CANCEL and the screen closes after unbinding. Never
                    // connected: only new-OBD builds dismiss the dialogs and close the screen.
                    if (DiagnoseConstants.driviceConnStatus) {//之前链接上了设备，现在设备断开链接
                        if (DeviceFactoryManager.getInstance().linkMode != 3) {
                            mObdFunctionError = OBDFunctionError.CONNECT_CANCEL
                            if (null != mDiagnoseDeviceConnectManager) {
                                mDiagnoseDeviceConnectManager!!.disconnectBluetooth()
                            }
                            //TODO 设备连接不成功，结束诊断
                            //TODO 消除加载框
                            LoadDialog.dismiss(groupScene.requireActivity())
                            unbindDiagnoseServer()
                            disconnectDevice()
                            finish()
                        }
                    } else {//之前没有链接上设备，操作连接设备的动作，再次打开手机蓝牙的
                        if(ProjectConfigProperties.getInstance().isNewOBD) {
                            if (null != mConnectWaitDialog) {
                                //TODO 消除等待弹框
                                mConnectWaitDialog!!.dismiss()
                            }
                            //TODO 消除加载框
                            LoadDialog.dismiss(groupScene.requireActivity())
                            unbindDiagnoseServer()
                            disconnectDevice()
                            finish()
                        }
                    }
                }
            }

            // A TPMS gun session that is running and not in a TPMS request starts a gun reconnect
            // when the gun is not at state 2. The reconnect's callback dismisses the wait dialog
            // and ends the session.
            if(isTpmsGunDiagnose() && !DeviceFactoryManager.getInstance().isTPMSDiagnoseRequestStatus) {
                if(isDiaging) {
                    if(TpmsGunUtil.instance.getCurrentDevice()?.state != 2) {
                        TpmsGunUtil.instance.startReconnectBluetooth(mContext) {
                            if(null != mConnectWaitDialog && mConnectWaitDialog?.isShowing == true) {
                                mConnectWaitDialog?.dismiss()
                            }
                            unbindDiagnoseServer()
                            disconnectDevice()
                            finish()
                        }
                    }
                }
            }
        }

    }


    /**
     * Passes one runtime JSON to the UI layer, then copies the UI layer's menu-displayed flag here
     * so the disconnect handling can see it.
     */
    private fun doSthForHandleDiagnoseData(uiJson: String) {
        mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.stdJsonToUI(uiJson)
        mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.let {
            setIsDiagnoseFlagAfterMenuIsDisplay(it.isDiagnoseFlagAfterMenuIsDisplay)
        }
    }



    //设备连接失败后的处理
    private fun endDiagnoseWhenConnectFailed() {
        // Only a failed reconnect is reported. The reconnect flag is cleared, and the service
        // receives the link mode and status 1. A failed first connect does nothing here.
        if (DeviceFactoryManager.getInstance().isReconnect) {
            DeviceFactoryManager.getInstance().setIsReconnect(false)
            mDiagnoseDeviceConnectManager?.sendServerMessageWithDeviceLinkmodeInformation()
            mDiagnoseDeviceConnectManager?.sendServerMessageWithDeviceInformationStatus(1)
        }


    }

   /**
    * Runs the same lookup as dealWithReturnArrayVin, but for one software id. Any failure
    * (offline, a non-bean response, a missing result or a non-zero code) builds the result from
    * the local auto-search data through requestCarInfoByVinFail instead of asking for a VIN.
    */
   private fun getAutoSearchByVin(
        scene: Scene,
        vin: String,
        resultAutoSearch: ResultFromAutoSearch,
        softId: String,
        model: String = "",
        year: String = "",
        carBrand: String = ""
    ) {
        val diagnoseNetDataRequest = DiagnoseNetDataRequest(scene.lifecycle)
        // The VIN is stored globally before the lookup, so the success and failure paths both see
        // the same value.
        DiagnoseConstants.VIN_CODE = vin
        val serialNo = SPUtils.getInstance().getString("serialNo")
        if (CommonUtils.isNetworkConnected(scene.requireActivity())) {
            diagnoseNetDataRequest.getVinByAutoSearch(
                serialNo,
                DiagnoseConstants.VIN_CODE, softId, false
            ) { response ->
                MLog.d(TAG, "response:$response")
                if (response is AutoCarBean && null != response.ctAutoCodeResult && response.ctAutoCodeResult!!.code == 0) {
                    response.ctAutoCodeResult?.carPlate = DiagnoseConstants.LICENSEPLATE

                    // 当前版本为国内服，且车牌号为空，则请求车牌信息
                    if (DiagnoseConstants.API_CONFIG_CN && TextUtils.isEmpty(DiagnoseConstants.LICENSEPLATE)) {
                        diagnoseNetDataRequest.getPlateByVin(DiagnoseConstants.VIN_CODE) { plateResponse ->
                            // 返回信息为车牌实体类
                            if (plateResponse is PlateBean) {
                                // 获取车系名及车牌信息
                                if (TextUtils.isEmpty(response.ctAutoCodeResult?.diagCarModel)) {
                                    response.ctAutoCodeResult?.diagCarModel = plateResponse.models
                                }
                                response.ctAutoCodeResult?.carPlate = plateResponse.plate_number
                            }

                            requestCarInfoByVinSuccess(vin, softId, response)
                        }
                    } else {
                        requestCarInfoByVinSuccess(vin, softId, response)
                    }
                } else {
                    //联网获取失败
                    requestCarInfoByVinFail(resultAutoSearch, softId, model, year, carBrand)
                }
            }
        } else {
            //无网络
            requestCarInfoByVinFail(resultAutoSearch, softId, model, year, carBrand)
        }
    }


    private fun getLogInfoBundle(): Bundle {
        // Also sets carTypeName, which the feedback toasts use. The running info is read with !!,
        // relying on the getter to create it.
        carTypeName = diagnoseRunningInfo!!.softPackageid.uppercase(Locale.ENGLISH)
        val bundle = Bundle()
        bundle.putString("serialNum", diagnoseRunningInfo!!.serialNum)
        bundle.putString("appVer", AppUtils.getAppVersionName())
        bundle.putString("carName",
            diagnoseRunningInfo!!.softPackageid.uppercase(Locale.ENGLISH))
        bundle.putString("softVer", diagnoseRunningInfo!!.softVersion)
        bundle.putString("softLan", diagnoseRunningInfo!!.softLan)

        // A missing bin version is filled from the download manager's record for this serial and
        // written back into the running info, so later bundles reuse it.
        if (TextUtils.isEmpty(diagnoseRunningInfo!!.binVersion)) {
            val downLoadBinVersion =
                DPUDownloadbinVersionManager.getInstance(getProjectPath())
                    .getDownloadbinVersion(diagnoseRunningInfo!!.serialNum)
            if (!TextUtils.isEmpty(downLoadBinVersion)) {
                diagnoseRunningInfo!!.binVersion = downLoadBinVersion
            }
        }
        bundle.putString("binVer", diagnoseRunningInfo!!.binVersion)
        bundle.putBoolean("diagnoseLogSwitch", true)
        bundle.putBoolean("diagnoseLogWithAutosearchSwitch", true)
        bundle.putString("diagnoseLogPath", getLogsPath())
        bundle.putString("specificLogsPath", getSpecificLogsPath())
        return bundle
    }


    /**
     * The receiver is constructed with this logic and stored in the companion, where
     * unRegisterBroadcast can find it later. It is registered for every action added to the filter
     * below.
     */
    private fun initBroadCastReceiver() {
        mBroadCastReceiver = DiagEnterLogicBroadcastReceiver(this)

        //filter
        val myIntentFilter = IntentFilter().apply {
            addAction("CT_HEAD_RET_READVINCVN")
            addAction("VIN_CAR_ARRAY") // the receiver's VIN-array branch (dealWithReturnArrayVin); not in the first commit's filter
            addAction("com.evtavo.diagnose.exit")
            addAction("com.evtavo.diagnose.err")
            addAction("com.evtavo.diagnose.err.obd")
            addAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_SUCCESS)
            addAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_FAIL)
            addAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_DISCONNECTED)
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(DiagnoseService.BR_ACTION_SO_ERRO)
            addAction("ExitDiagnoseWithHomeBtn")
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction("DIAGNOSE_LANGUAGE_SET")
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction("external_tpms_out")
            addAction("SPT_SET_VIN")
            addAction("com.android.home")

        }

        //register
        ReceiverRegisterCompat.registerReceiver(mContext, mBroadCastReceiver as BroadcastReceiver, myIntentFilter)
        MLog.d(TAG, "registerReceiver")
    }

    /**
     * Asks the package manager for receivers that match the action; any match returns true.
     */
    private fun isBroadcastIsRegister(action: String): Boolean {
        val intent = Intent().apply {
            setAction(action)
        }
        val receiverList = mContext.packageManager.queryBroadcastReceivers(intent, 0)
        if (receiverList.isNotEmpty()) {
            return true
        }
        return false
    }


    /**
     * A TPMS session is recognised by the package id TPMS. The two checks below add the
     * serial-port or gun mode on top of it.
     */
    private fun isTpmsDiagnose(): Boolean {
        return diagnoseRunningInfo?.softPackageid == "TPMS"
    }


    private fun isTpmsDiagnoseBySerialPort(): Boolean {
        return isTpmsDiagnose() && diagnoseType == DiagnoseMode.TPMS_SERIALPORT
    }


    internal fun isTpmsGunDiagnose(): Boolean {
            return isTpmsDiagnose() && diagnoseType == DiagnoseMode.TPMS_GUN
    }


    // Relaunches the diagnose with the stored connection settings once the device is connected
    private fun relaunchDiagnose(msg: String) {
        // Nothing happens when no launch is pending. The link is marked connected and 327 mode is
        // ended before the stored launch runs.
        val bean = this.bean
        if (bean != null) {
            DiagnoseConstants.driviceConnStatus = true
            LinkManager.exit327Mode()
            launchDiagnose(bean.path, bean.language, bean.type)
        }
    }


    /**
     * Both dialog buttons dismiss the loading dialog and broadcast ExitDiagnoseWithHomeBtn, an
     * action this logic's receiver also listens for.
     */
    fun onLaunchDiagnoseDialogConfirm(view: View) {
        LoadDialog.dismiss(mContext)
        try {
            val intent = Intent("ExitDiagnoseWithHomeBtn")
            mContext.sendBroadcast(intent)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }


    fun onLaunchDiagnoseDialogCancel(view: View) {
        LoadDialog.dismiss(mContext)
        try {
            val intent = Intent("ExitDiagnoseWithHomeBtn")
            mContext.sendBroadcast(intent)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }


    /**
     * A string result is sent to the service as type 93, message 3: 01, then the UTF-8 bytes in
     * hex, then 00. For example, "AB" is sent as 01414200. Any other result sends just 00.
     */
    private fun onDiagScanResult(result: Any?) {
        if (result != null && result is String) {
            LogUtils.e("扫描返回：$result")
            val bytes = result.toByteArray(Charsets.UTF_8)
            SendFeedbackMessage("93", "01${ByteHexHelper.bytesToHexString(bytes)}00", 3)
            return
        }
        SendFeedbackMessage("93", "00", 3)
    }


    /**
     * Picks the package from the server's autoCode, or from packageId when the server gave none. A
     * comma-separated list opens a picker, but the checks below still run without waiting for the
     * choice.
     */
    private fun requestCarInfoByVinSuccess(vin: String?, packageId: String?, response: AutoCarBean?) {
        if (response != null) {
            response.ctAutoCodeResult?.vinCode= vin
        }
        val modelCount = response?.ctAutoCodeResult?.modelInfos?.size
        var autoCode = packageId

        val autoCodeString = response?.ctAutoCodeResult?.autoCode

        if (TextUtils.isEmpty(autoCodeString)) {
            if (packageId != null && packageId.contains(",")){
                val temp = packageId.split(",")
                showSelectVehiclesDialogFromVINIdentify(
                    temp as MutableList<String>
                ) { sel, carIcon ->
                    vinScanSelectVehiclesDialog?.dismiss() // as the other picks: the dialog has no button and is not cancelable
                    autoCode = temp[sel]
                    onVinCarSelected(this, sel, carIcon)
                }
            }
        }else {
            autoCode = response?.ctAutoCodeResult?.autoCode.toString()
        }


        // An empty VIN shows the not-found screen and manual entry. A missing number_sn only logs
        // an error and stops.
        val vinCode = response?.ctAutoCodeResult?.vinCode
        if (TextUtils.isEmpty(vinCode)) {
            sendEmptyVinMessage()
            showInputVinDialog()
            return
        }
        val serialNo = SPUtils.getInstance().getString("number_sn", "")
        if (TextUtils.isEmpty(serialNo)) {
            Log.e(TAG, "empty serialNo!")
            return
        }

        val modelInfos =
            response?.ctAutoCodeResult?.modelInfos
        val needShowVehicles = modelInfos == null || modelInfos.isEmpty()
        val bundle = Bundle()

        if (!TextUtils.isEmpty(response?.ctAutoCodeResult?.autoCode)) {
            autoCode = response?.ctAutoCodeResult?.autoCode.toString()
        }

        // The brand falls back to the auto code, so a result with no carBrand and an autoCode of
        // X1 is shown as X1.
        var brand =
            (if (TextUtils.isEmpty(response?.ctAutoCodeResult?.carBrand)) autoCode else response?.ctAutoCodeResult?.carBrand)

        // With model infos, one or many, the result opens AutoDiagnoseFragment with the brand
        // filled in. With none but a VIN, it opens without setting the brand. Each screen switch
        // runs on the main thread through GlobalScope.
        if (!needShowVehicles && modelCount != null && modelCount == 1) {
            GlobalScope.launch(Dispatchers.Main) {
                response?.ctAutoCodeResult?.carBrand = brand
                bundle.putParcelable("AUTO_DIAGNOSE_RESULT", response)
                bundle.putString("softPackageId", autoCode)
                bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", true)
                this@DiagEnterLogic.deleteAndAddFragment(AutoDiagnoseFragment(), bundle, false)
            }
            return
        }

        if (!needShowVehicles && modelCount!! > 1) {
            GlobalScope.launch(Dispatchers.Main) {
                response?.ctAutoCodeResult?.carBrand = brand
                bundle.putParcelable("AUTO_DIAGNOSE_RESULT", response)
                bundle.putString("softPackageId", autoCode)
                bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", true)
                this@DiagEnterLogic.deleteAndAddFragment(AutoDiagnoseFragment(), bundle, false)
            }
            return
        }

        if (needShowVehicles && !TextUtils.isEmpty(response?.ctAutoCodeResult?.vinCode)) {
            GlobalScope.launch(Dispatchers.Main) {
                bundle.putParcelable("AUTO_DIAGNOSE_RESULT", response)
                bundle.putString("softPackageId", autoCode)
                bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", true)
                this@DiagEnterLogic.deleteAndAddFragment(AutoDiagnoseFragment(), bundle, false)
            }
            return
        }

        ToastUtils.showLong("input vin please.")
    }



    /**
     * Builds a result from the local auto-search data, and the list size is asserted non-null.
     * Several brands open a picker, and the choice supplies the model, year, brand and the icon's
     * package id. One brand uses the model, year and brand passed in, together with softId. No
     * brand asks for a VIN by toast.
     */
    private fun requestCarInfoByVinFail(resultAutoSearch: ResultFromAutoSearch?, softId: String?, model: String?, year: String?, carBrand: String?) {
        val carBrandCount = resultAutoSearch?.autoSearchSoftInfoArrayList?.size!!
        if (carBrandCount > 1) {
            val carBrandList = ArrayList<String>()
            for (softinfo in resultAutoSearch.autoSearchSoftInfoArrayList) {
                carBrandList.add(softinfo.softID)
            }
            showSelectCarBrand(carBrandList) { sel, carIcon ->
                val selModel = resultAutoSearch.autoSearchSoftInfoArrayList[sel]?.model
                val selYear = resultAutoSearch.autoSearchSoftInfoArrayList[sel]?.year
                val selSoftId = resultAutoSearch.autoSearchSoftInfoArrayList[sel]?.softID
                val softPackageId = carIcon.softPackageId
                // The chosen software id becomes the brand, the vendor and the auto code, and the
                // result holds exactly one model entry.
                val bean = AutoCarBean()
                val bundle = Bundle()
                bean.ctAutoCodeResult = AutoCarBean.AiDiagnoseBean()
                bean.ctAutoCodeResult?.vinCode = resultAutoSearch.vin
                bean.ctAutoCodeResult?.carModel = selModel
                bean.ctAutoCodeResult?.year = selYear
                bean.ctAutoCodeResult?.carBrand = selSoftId
                val vehicleQuray = AutoCarBean.AiDiagnoseBean.CarModel().apply {
                    carModel = selModel
                    this.year = selYear
                    this.carVender = selSoftId
                    this.autoCode = selSoftId
                }
                bean.ctAutoCodeResult?.modelInfos =
                    mutableListOf<AutoCarBean.AiDiagnoseBean.CarModel>(vehicleQuray)

                bundle.putParcelable("AUTO_DIAGNOSE_RESULT", bean)
                bundle.putString("softPackageId", softPackageId)
                bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", true)

                deleteAndAddFragment(AutoDiagnoseFragment(), bundle, false)
            }

        } else if (carBrandCount == 1) {
            var bean = AutoCarBean()
            val bundle = Bundle()

            val vehicleQuray = AutoCarBean.AiDiagnoseBean.CarModel().apply {
                carModel = model
                this.year = year
                this.carVender = carBrand
                this.autoCode = carBrand
            }
            bean.ctAutoCodeResult = AutoCarBean.AiDiagnoseBean()
            bean.ctAutoCodeResult?.vinCode = resultAutoSearch.vin
            bean.ctAutoCodeResult?.carModel = model
            bean.ctAutoCodeResult?.year = year
            bean.ctAutoCodeResult?.carBrand = carBrand
            bean.ctAutoCodeResult?.modelInfos =
                mutableListOf<AutoCarBean.AiDiagnoseBean.CarModel>(vehicleQuray)

            bundle.putParcelable("AUTO_DIAGNOSE_RESULT", bean)
            bundle.putString("softPackageId", softId)
            bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS",true)

            deleteAndAddFragment(AutoDiagnoseFragment(), bundle, false)
        } else {
            ToastUtils.showLong("input vin please")
        }
    }



    /**
     * Delegates to the business util, which sends to the service with mClientMessenger for
     * replies.
     */
    override fun SendByteDataFeedbackMessage(type: String?, data: ByteArray?) {
        mDiagnoseDataBusinessUtil?.SendByteDataFeedbackMessageByServer(type, data, mClientMessenger)
    }


    override fun SendEventData2DiagSoft(dataType: Int, data: ByteArray?) {
        // Message 29 carries the event type and raw bytes for the diagnose software. Message 30,
        // below, carries raw bytes for the TPMS gun software. Neither is sent when no service is
        // bound.
        val message = Message.obtain(null, 29)
        message.replyTo = mClientMessenger
        val bundle = Bundle()
        bundle.putInt("type", dataType)
        bundle.putByteArray("cmd", data)
        message.data = bundle
        sendServerMessage(message)
    }


    override fun SendEventDataTpmsgunSoft(data: ByteArray?) {
        val message = Message.obtain(null, 30)
        message.replyTo = mClientMessenger
        val bundle = Bundle()
        bundle.putByteArray("cmd", data)
        message.data = bundle
        sendServerMessage(message)
    }

    private fun sendEmptyVinMessage() {
        // Opens AutoDiagnoseFragment with GET_VIN_SUCCESS set to false, which is the screen for a
        // failed VIN read.
        val bundle = Bundle()
        bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", false)
        deleteAndAddFragment(
            AutoDiagnoseFragment(),
            bundle,
            false
        )
    }

    /**
     * Forwards to the UI business object, and does nothing when either that object or the util is
     * missing.
     */
    private fun setNotAllowShowDialog(notAllow: Boolean) {
        if (mDiagnoseDataBusinessUtil != null) {
            val diagnoseUIDataBusiness = mDiagnoseDataBusinessUtil!!.mDiagnoseUIDataBusiness
            diagnoseUIDataBusiness?.setNotAllowShowReconnectDialog(notAllow)
        }
    }


    private fun showInputVinDialog() {
        // AIT and ADAS sessions never get the manual VIN dialog, so for them a failed lookup shows
        // nothing more here.
        if (diagnoseType != DiagnoseMode.AUTOSEARCH_AIT && diagnoseType != DiagnoseMode.AUTOSEARCH_ADAS) {
            mInputVINDialog = DiagnoseUtils.showVinInputDialog(
                groupScene.requireActivity(),
                "",
                BaseApplication.mContext.resources.getString(R.string.diag_vin_input), true
            ) { vinCode -> onInputVinResult(this, vinCode) }
        }
    }


    private fun showReConnectDiagDialog() {
        // Does nothing while the shared exit/reconnect dialog is showing. While it is up, dialogs
        // from the service are blocked. Both of its buttons end the session, and the feedback
        // button then opens the feedback scene.
        if (mExitDiagAlertDialog != null) {
            if (mExitDiagAlertDialog!!.isShowing) {
                return
            }
        }
        if (mExitDiagAlertDialog != null) {
            if (mExitDiagAlertDialog!!.isShowing) {
                return
            }
        }
        //显示重连dialog弹窗
        mIsShowReconnectDialog = true
        setNotAllowShowDialog(true)
        mExitDiagAlertDialog = MessageDialog(mContext)
        mExitDiagAlertDialog?.setCancelable(false)
        val exitDialogClick = View.OnClickListener { view -> onReConnectExitClick(this, view) }
        val lastVersion = mContext.getString(com.evtavo.baseres.R.string.communication_failure)
        mExitDiagAlertDialog?.setAlphaOnClickListener(
            com.evtavo.baseres.R.string.app_feedback,
            true
        ) { view -> onReConnectFeedbackClick(exitDialogClick, view) }
        mExitDiagAlertDialog?.setBetaOnClickListener(
            R.string.diag_connector_disconnect_exit_action,
            true,
            exitDialogClick
        )
        mExitDiagAlertDialog?.setTitleLyoutVisiable(true)
        mExitDiagAlertDialog?.setTitle(com.evtavo.baseres.R.string.notes)
        mExitDiagAlertDialog?.setMessageGravity(Gravity.LEFT)
        mExitDiagAlertDialog?.setMessage(lastVersion)
        mExitDiagAlertDialog?.resetTitleBackground(Color.WHITE)
        mExitDiagAlertDialog?.show()
    }

    fun showSelectCarBrand(
        carBrandList: List<String>,
        result: (Int, CarIcon) -> Unit
    ) {
        // The picker is closed before the caller's result runs.
        showSelectVehiclesDialogFromVINIdentify(carBrandList) { position, carIcon ->
            vinScanSelectVehiclesDialog?.dismiss()
            result(position, carIcon)
        }
    }


    private fun showSelectVehiclesDialogFromVINIdentify(
        vehiclesArray: List<String>,
        result: (Int, CarIcon) -> Unit
    ) {
        // An empty list logs an error and shows nothing. Blank ids are skipped, and each id is
        // upper-cased with Locale.ROOT. ECUAID gets the localised "other" name, and every entry is
        // marked downloaded. Any earlier picker is closed first, so only one is ever open.
        if (vehiclesArray.isEmpty()) {
            MLog.e(TAG, "vehiclesArray is null")
            return
        }
        val iconList = ArrayList<CarIcon>()
        vinScanSelectVehiclesDialog?.dismiss()
        vehiclesArray.forEach {
            if (!TextUtils.isEmpty(it)) {
                val carId = it.uppercase(Locale.ROOT)
                val car = CarIcon()
                if (it.equals(
                        "ECUAID",
                        ignoreCase = true
                    )
                ) {
                    car.name = mContext.resources.getString(R.string.diag_other_name)
                    car.name_zh =
                        car.name
                    car.softPackageId = carId
                    car.isDownload = true
                } else {
                    car.softPackageId = carId
                    car.name =
                        CommonUtils.getCarNameByPackageID(carId)
                    car.isDownload = true
                }
                iconList.add(car)
            }

        }
        // Not cancelable, so it closes only through a result callback that dismisses it.
        vinScanSelectVehiclesDialog = VinScanSelectVehiclesDialog(mContext, iconList, result)
        vinScanSelectVehiclesDialog?.setCancelable(false)
        vinScanSelectVehiclesDialog?.show()
    }


    private fun unRegisterBroadcast() {
        // Unregistering through mContext throws if the receiver was not registered with that
        // context or was already removed. The exception is ignored, and the reference is dropped
        // either way.
        if (mBroadCastReceiver != null) {
            MLog.d(TAG, "unregisterReceiver")
            try {
                mContext?.unregisterReceiver(mBroadCastReceiver!!)
            } catch (e: Exception) {
            }
            mBroadCastReceiver = null
        }
    }

    /**
     * One usable id (not blank and not the text null) launches directly when installed, or goes
     * through onVinCarSelected's download offer when not. Several ids open the picker. Anything
     * else clears the VIN and falls back to manual entry. Handler message 20501 calls this.
     */
    private fun vinCarDiagnose(activity: Context, vinArray: Array<String>) {
        LoadDialog.dismiss(activity)
        if (vinArray.size == 1 && !"null".equals(
                vinArray[0],
                ignoreCase = true
            ) && !TextUtils.isEmpty(vinArray[0])
        ) {

            val carId = vinArray[0].uppercase(Locale.ROOT)
            SPUtils.getInstance().getString("serialNo")
            val info = DiagnoseCreate.softState?.getSoftInfo(carId)
            // A package not on the phone (no folder) goes through the selection path, which offers a download.
            if (info != null && info.first.isNotEmpty()) launchDiagnose(info.first, info.third, diagnoseType)
            else onVinCarSelected(this, 0, CarIcon().also { it.softPackageId = carId })
            return
        }

        if (vinArray.size > 1) {
            showSelectVehiclesDialogFromVINIdentify(vinArray.toMutableList()) { position, car ->
                onVinCarSelected(this, position, car)
            }
            return
        }
        DiagnoseConstants.VIN_CODE = ""
        ToastUtils.showLong(R.string.diag_vin_cararray_fail)
        LoadDialog.dismiss(mContext)
        sendEmptyVinMessage()
        showInputVinDialog()
    }

    /**
     * size is used as the message code (what). With both type and cmd null, a bare message goes
     * out. With either one set, both keys are written, and one of them may be null.
     */
    override fun SendFeedbackMessage(type: String?, cmd: String?, size: Int) {
        if (type == null && cmd == null) {
            val msg = Message.obtain(null, size)
            msg.replyTo = mClientMessenger
            sendServerMessage(msg)
        }else{
            val msg = Message.obtain(null, size)
            msg.replyTo = mClientMessenger
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("cmd", cmd)
            msg.data = bundle
            sendServerMessage(msg)
        }

    }


    /**
     * The same frame as SendFeedbackMessage, with the mask list under cmd.
     */
    override fun SendFeedbackMaskMessage(type: String, maskList: ArrayList<String>, size: Int) {
        val msg = Message.obtain(null, size)
        msg.replyTo = mClientMessenger
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putStringArrayList("cmd", maskList)
        msg.data = bundle
        sendServerMessage(msg)
    }


    override fun SendFeedbackPageStreamMessage(
        type: String?,
        cmd: String?,
        page: Int,
        size: Int
    ) {
        // Only a null type sends a bare message. Otherwise type, cmd and page are bundled, and cmd
        // may be null.
        if (type == null){

            val msg = Message.obtain(null, size)
            msg.replyTo = mClientMessenger
            sendServerMessage(msg)
        } else {
            val msg = Message.obtain(null, size)
            msg.replyTo = mClientMessenger
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("cmd", cmd)
            bundle.putInt("page", page)
            msg.data = bundle
            sendServerMessage(msg)
        }
    }


    /**
     * The path and language stored here are what handler messages 20502 and 20512 reuse when they
     * call connectDrive or launchDiagnose again. The wait dialog is made ready first, since every
     * branch below may show it.
     */
    override fun connectDrive(
        connectStyle: Int, path: String?,
        language: String?
    ) {
        initWaitDialog()
        DiagnoseConstants.DIAGNOSE_LIB_PATH = path
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language
        DeviceFactoryManager.getInstance().setSimulatorDataProcessor(null)
        // Serial-port TPMS connects through TpmsUtil and returns. While a TPMS request is in
        // progress, it falls through to the normal path instead.
        if (isTpmsDiagnoseBySerialPort()) {
            if (!(DeviceFactoryManager.getInstance().isTPMSDiagnoseRequestStatus())) {
                val tpmsSN = SPUtils.getInstance().getString("serialNo")
                TpmsUtil.tpmsDiagnoseConnectDriver(
                    mContext,
                    tpmsSN,
                    object : IPhysicsConnectedCallback {
                        override fun connectedSuccessfully() {
                            mConnectWaitDialog?.dismiss()
                            DiagnoseConstants.driviceConnStatus = true
                            var downloadbinVersionManager =
                                DPUDownloadbinVersionManager.getInstance(getProjectPath())
                            // The composite TPMS versions are read from the first assistant
                            // device, but only when no boot version is stored for this serial yet.
                            if (TextUtils.isEmpty(downloadbinVersionManager.getCompositeTPMSBootVersion(tpmsSN))) {
                                var assitsPhysicsList =
                                    DeviceFactoryManager.getInstance().assitsPhysicsList
                                if (assitsPhysicsList.isNotEmpty()) {
                                    var tpmsSoftWareInforInfo2105 =
                                        DownloadBinUpdate.readTPMSVersionInfo2105(
                                            assitsPhysicsList[0].physics
                                        )
                                    tpmsSoftWareInforInfo2105?.let {
                                        downloadbinVersionManager.setCompositeTPMSDownloadbinVersion(
                                            tpmsSN,
                                            it.downloadSersion
                                        )
                                        downloadbinVersionManager.setCompositeTPMSBootVersion(
                                            tpmsSN,
                                            it.bootVersion
                                        )
                                    }
                                }
                            }
                            launchDiagnose(path, language, diagnoseType)
                        }

                        // A failed TPMS connect clears the session without closing the screen.
                        override fun connectedFailed() {
                            disconnectDevice()
                            doOnExitDiagnose(null)
                        }

                    })
                return
            }
        }
        // TPMS gun diagnosis connects through the Bluetooth pop-up
        if (isTpmsGunDiagnose()) {
            // A gun session hands the connection to the Bluetooth pop, passing
            // DiagEnterLogicSupplier(this, 0), and returns, unless a TPMS request is already in
            // progress.
            if (!(DeviceFactoryManager.getInstance().isTPMSDiagnoseRequestStatus())) {
                BluetoothPop.tpmsConnect( mContext, false,
                    DiagEnterLogicSupplier(this, 0)
                )
                return
            }
        }
        // Link mode: 0 Bluetooth, 1 WiFi, 2 serial port, 3 USB
        //若当前设备已连接则切换到诊断页面
        if (DiagnoseConstants.driviceConnStatus) {
            var physics = DeviceFactoryManager.getInstance().currentDevice
            // Marked connected but with no device object: message 20502 with arg1 0 drops the
            // physical link and calls connectDrive again.
            if (physics == null) {
                var message =
                    mHandler.obtainMessage(
                        20502,
                        0,
                        0
                    )
                mHandler.sendMessage(message)
                return
            }
            val device = physics.deviceName
            // A device is kept only when it matches the current mode: mode 0 with the device named
            // sn, mode 1 with this serial's WiFi switch on, or mode 2 with a serial port and the
            // voltage check not excluded (&& binds tighter than ||). For example, mode 0 with
            // another device's name drops the Bluetooth link and returns, while a matching name
            // shows the check message and calls deviceConnectedCheck(0).
            val linkMode = DeviceFactoryManager.getInstance().linkMode
            // 切换通讯方式时已连接的设备，需要将连接断开
            if (!(linkMode == 0 &&
                        (device != null && device == sn)
                        || (linkMode == 1 && DPULinkSettingsInformation.getInstance()
                    .getWiFiSwitch(sn))
                        || (linkMode == 2)
                        && (PhysicsCommonUtils.getInstance().serialport &&
                        !DeviceFactoryManager.getInstance().isNeedExcludeVoltageValidCheck))
            ) {
                mDiagnoseDeviceConnectManager!!.disconnectBluetooth()
                return
            } else {
                var message = ""
                message = when (linkMode) {
                    2 -> //有线串口连接
                        String.format(
                            "%1\$s: %2\$s......",
                            mContext.getString(R.string.diag_serialport_connected_state_check_message),
                            sn
                        )
                    1 -> //WIFI连接
                        String.format(
                            "%1\$s: %2\$s......",
                            mContext.getString(R.string.diag_wifi_connected_state_check_message),
                            sn
                        )
                    else -> //蓝牙连接
                        String.format(
                            "%1\$s: %2\$s......",
                            mContext.getString(R.string.diag_bluetooth_connected_state_check_message),
                            sn
                        )
                }
                mConnectWaitDialog?.updateMessage(message)
                mConnectWaitDialog?.show()
                deviceConnectedCheck(
                    0
                )
                return
            }
        }
        //当产品ui配置为连接该产品时才显示用户主动选择连接模式对话框
        if (Tools.isWiFiSupportDPU(mContext, sn)) {
            // For a WiFi-capable device, the user may be asked when the dual-WiFi and priority
            // features are both absent, or when a link preference or the WiFi switch already
            // exists. Otherwise WiFi preference mode 1 is saved and the Bluetooth preference is
            // cleared without asking.
            if ((!Tools.isSupportDualWiFi(mContext)
                        && !Tools.isSupportWiFiPriority(mContext))
                || ((PhysicsCommonUtils.getInstance().getBoolean(
                    "is_support_dual_wifi_with_display_link_setting",
                    false
                ) || DPULinkSettingsInformation.getInstance().getWiFiSwitch(sn)) &&
                        (DPULinkSettingsInformation.getInstance()
                            .getBluetoothPreferencesSetting(sn) ||
                                DPULinkSettingsInformation.getInstance().getWiFiSwitch(sn) ||
                                PhysicsCommonUtils.getInstance().getBoolean(
                                    "is_support_dual_wifi_with_display_link_setting",
                                    false
                                )))
            ) {
                var linkMode = DeviceFactoryManager.getInstance()
                    .queryLinkMode(false, mContext, sn)
                var isBuleSetting =
                    DPULinkSettingsInformation.getInstance().getBluetoothPreferencesSetting(sn)
                val dialogMessage: String
                val content1 = mContext.getString(R.string.diag_text_link_mode_wifi_bluetooth_select_tips)
                val content2 = mContext.getString(R.string.diag_text_dpu_link_manager)
                dialogMessage = String.format(content1, sn, content2)
                // The choice dialog appears only when the queried mode is neither 3 nor 1 and
                // Bluetooth is not already preferred. In that case it returns, leaving the
                // connection to the dialog's buttons.
                if (linkMode == 3 || linkMode == 1) {
                    //do nothing
                } else if (isBuleSetting == true) {
                    //do nothing
                } else {
                    val dialog =
                        MessageDialog(
                            mContext,
                            mContext.getString(R.string.diag_common_title_tips),
                            dialogMessage,
                            false
                        )
                    dialog.setAlphaOnClickListener(
                        R.string.diag_text_dpu_link_manager,
                        true,
                        StaticClickListener(4)
                    )
                    dialog.setBetaOnClickListener(
                        R.string.diag_text_link_mode_bluetooth_switch,
                        true,
                        DiagEnterClickListener(this, 3)
                    )
                    dialog.show()
                    return
                }
            } else {
                DPULinkSettingsInformation.getInstance()
                    .saveWiFiPreferencesSetting(sn, true, 1, null)
                DPULinkSettingsInformation.getInstance().saveBluetoothPreferencesSetting(sn, false)
            }
        }
        //双模
        val physics = DeviceFactoryManager.getInstance().CreateDeviceManager(mContext, false)
        val linkMode = DeviceFactoryManager.getInstance().linkMode
        when (linkMode) {
            0 -> { //蓝牙连接
                // An auto-connected Bluetooth link at state 3 is checked and used at once for
                // non-truck devices or car-and-heavy-duty ones. For other trucks, the physical
                // link is dropped and a fresh manager is made before the normal Bluetooth connect.
                if (physics != null && physics.state == 3) {
                    //蓝牙自动连接时如果不是卡车诊断，或者是卡车和轿车重柴诊断时为马上可以诊断的蓝牙断开蓝牙物理链路
                    if (!(Tools.isTruck(mContext, sn)) || (Tools.isCarAndHeavyduty(
                            mContext,
                            sn
                        ))
                    ) {
                        val message = String.format(
                            "%1\$s: %2\$s......",
                            mContext.getString(R.string.diag_bluetooth_connected_state_check_message),
                            sn
                        )
                        deviceConnectedCheck(1)
                        mConnectWaitDialog?.updateMessage(message)
                        mConnectWaitDialog?.show()
                        return
                    } else {
                        mDiagnoseDeviceConnectManager!!.disconnectBluetoothPhysicalLink()
                        DeviceFactoryManager.getInstance()
                            .CreateDeviceManager(mContext, false)
                    }
                }
                var message = String.format(
                    "%1\$s: %2\$s......",
                    mContext.getString(R.string.diag_connect_bluetooth_tip_message),
                    sn
                )
                mConnectWaitDialog?.updateMessage(message)
                // Hands the Bluetooth connection to the pop, whose callback tears down and closes
                // the screen.
                setAutoConnBluetooth()
            }
            2 -> {
                val message = String.format(
                    "%1\$s: %2\$s......",
                    mContext.getString(R.string.diag_connect_dpu_device_with_serialport_tip_message),
                    sn
                )
                mConnectWaitDialog?.updateMessage(message)
                // Modes 1 and 2 only show the wait dialog here. Mode 3, below, shows it only on a
                // standalone-chip Ethernet device.
                if (mConnectWaitDialog != null) {
                    mConnectWaitDialog?.show()
                    return
                }
            }
            1 -> {
                val message = String.format(
                    "%1\$s: %2\$s......",
                    mContext.getString(R.string.diag_connect_dpu_device_with_wifi_tip_message),
                    sn
                )
                mConnectWaitDialog?.updateMessage(message)
                if (mConnectWaitDialog != null) {
                    mConnectWaitDialog?.show()
                    return
                }

            }
            3 -> {
                val message = String.format(
                    "%1\$s: %2\$s......",
                    mContext.getString(R.string.diag_connect_dpu_device_with_usb_tip_message),
                    sn
                )
                mConnectWaitDialog?.updateMessage(message)
                if (DeviceFactoryManager.getInstance()
                        .isStandAloneChipEthernet(mContext) && mConnectWaitDialog != null
                ) {
                    mConnectWaitDialog?.show()
                    return
                }
            }
            else -> {}
        }
    }


    /**
     * Deletes the licence file for the running package and reports the failure with error code 10.
     * It then shows a dialog that cannot be dragged, backed out of or tapped away; its only
     * button, OK, ends the session.
     */
    override fun dLicenseFail() {
        MLog.e("qdd","dLicense 校验失败")
        val content =
            ActivityUtils.getTopActivity().resources.getString(com.evtavo.baseres.R.string.dlicense_type)
        val command_2 = StatisticsUtils.getInstance().command
        val diagnoseRunningInfo = diagnoseRunningInfo
        if (diagnoseRunningInfo != null) {
            val softPackageEntity = diagnoseRunningInfo.softPackageEntity
            if (softPackageEntity != null) {
                FileUtils.delete(
                    PathUtils.getDiagLicensePath(
                        softPackageEntity.sn, softPackageEntity.parentSoftPackId,
                        softPackageEntity.versionNo
                    )
                )
            }
        }
        StatisticsUtils.getInstance().diagnosisError(content + command_2, "")
        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
        dataJsonBaseParams["error_code"] = "10"
        dataJsonBaseParams["end_timestamp"] =
            TimeUtils.timestampToBeijingTimeLegacy(System.currentTimeMillis())
        StatisticsUtils.getInstance()
            .clickEvent(dataJsonBaseParams, StatisticsState.ERROR)
        XPopup.Builder(ActivityUtils.getTopActivity())
            .enableDrag(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                CenterCustomDialog(ActivityUtils.getTopActivity())
                    .setMsg(content)
                    .setOk(com.evtavo.baseres.R.string.ok)
                    .setCancelVisible(false)
                    .setOnActionListener(object : OnActionListener() {
                        override fun onOk(v: BasePopupView) {
                            mConnectWaitDialog?.dismiss()
                            disconnectDevice()
                            doOnExitDiagnose(null)
                            v.dismiss()
                            finish()
                        }
                    })
            )
            .show()
    }

    private var isFixingFlag = false

    private var mReconnectIntent: Intent? = null

    private var mIsReconnectObserved = false

    /**
     * Handles two result formats. RET_AutoSearchSetArgs is parsed by DiagnoseUtils, and its first
     * soft info supplies the id and year. VINCVN is text made of {TAG:value} pairs. Both paths end
     * by passing the VIN to the current AutoDiagnoseFragment instance, if there is one.
     */
    fun dealWithReturnVin(scene: Scene, intent: Intent) {
        if (intent.hasExtra("RET_AutoSearchSetArgs")) {
            val autoSearchResult =
                intent.getStringExtra("RET_AutoSearchSetArgs")
            MLog.d(TAG, "RET_AutoSearchSetArgs ret:" + autoSearchResult)
            if (scene.activity != null) {
                deleteTempSo()
            }
            // An empty auto-search result clears the fragment's VIN.
            if (TextUtils.isEmpty(autoSearchResult)) {
                AutoDiagnoseFragment.instance1?.apply {
                    setCarVin("")
                }
            } else {
                val autoSearchResultMsg = DiagnoseUtils.getResultFromAutoSearch(autoSearchResult!!)
                DiagnoseConstants.VIN_CODE = autoSearchResultMsg?.vin
                var modelString = ""
                var yearString = ""
                var softPackageID = ""
                autoSearchResultMsg?.autoSearchSoftInfoArrayList?.apply {
                    if (size > 0) {
                        modelString = this[0].model
                        yearString = this[0].year
                        softPackageID = this[0].softID
                    }
                }
                AutoDiagnoseFragment.instance1?.apply {
                    setCarVin(DiagnoseConstants.VIN_CODE, softPackageID, yearString)
                }
            }
        } else {
            val head_ret = intent.getStringExtra("VINCVN")
            if (!TextUtils.isEmpty(head_ret)) {
                MLog.i(TAG, "CT_HEAD_RET:$head_ret")
                var VIN_CODE = ""
                var SoftID_code = ""
                if (head_ret!!.contains("VIN:")) {
                    // The VIN runs from just after "VIN:" to the next "}" after it;
                    // "{VIN:ABC}{CVN:12}" gives "ABC".
                    val vinStart = head_ret.indexOf("VIN:") + 4
                    VIN_CODE =
                        head_ret.substring(vinStart, head_ret.indexOf("}", vinStart))
                    DiagnoseConstants.VIN_CODE = VIN_CODE
                }
                // CVN, SoftID and EngSpd are cut out the same way, so "{SoftID:A1,B2}" gives
                // "A1,B2". CVN and engine speed go to DiagnoseConstants, and SoftID goes to the
                // fragment.
                if (head_ret.contains("CVN:")) {
                    val start = head_ret.indexOf("CVN:") + 4
                    val CVN_CODE = head_ret.substring(start, head_ret.indexOf("}", start))
                    DiagnoseConstants.RECORD_CVN = CVN_CODE
                }
                if (head_ret.contains("SoftID:")) {
                    val start = head_ret.indexOf("SoftID:") + 7
                    SoftID_code = head_ret.substring(start, head_ret.indexOf("}", start))
                }
                if (head_ret.contains("EngSpd:")) {
                    val start = head_ret.indexOf("EngSpd:") + 7
                    val engineSpeed = head_ret.substring(start, head_ret.indexOf("}", start))
                    DiagnoseConstants.RECORD_ENGINESPEED = engineSpeed
                }

                // Keep the current VIN across the temp file cleanup
                val lastVinCode = DiagnoseConstants.VIN_CODE
                if (scene.activity != null) {
                    deleteTempSo()
                }
                DiagnoseConstants.VIN_CODE = lastVinCode
                var softPackageIDString = ""
                val softIDArray = SoftID_code.split(",")
                if (softIDArray.isNotEmpty()) {
                    for (i in softIDArray.indices) {
                        softPackageIDString += if (i == softIDArray.size - 1) {
                            softIDArray[i]
                        } else {
                            "${softIDArray[i]},"
                        }
                    }
                }
                AutoDiagnoseFragment.instance1?.apply {
                    setCarVin(VIN_CODE, SoftID_code)
                }
            }
        }
    }


    /**
     * The soft version is refreshed on IO without waiting. When no device is connected, the
     * request is parked: a scan starts unless one is running, the newest intent replaces any
     * parked one, and the observer replays it once the reconnect event arrives while the device is
     * connected.
     */
    fun dealWithVinDiagnose(scene: GroupScene, intent: Intent) {
        scopeNet {
            withContext(Dispatchers.IO) {
                DiagnoseConstants.SOFTWARE_VERSION = getSoftVersion()
                MLog.i("soft version", DiagnoseConstants.SOFTWARE_VERSION)
            }
        }

        if (!DiagnoseConstants.driviceConnStatus) {
            bean = null
            if (!DeviceScanManager.isSearching()) {
                DeviceScanManager.search(CarIconUtils.getInstance().getDefaultSn())
                DiagnoseConstants.deviceReconnect = true
            }
            // The observer is tied to the groupScene lifecycle and registered once. It runs the
            // latest request once, when the device reports connected.
            mReconnectIntent = intent
            if (!mIsReconnectObserved) {
                mIsReconnectObserved = true
                LiveEventBus.get("diagnose_reconnect", String::class.java)
                        .observe(groupScene) { s ->
                            val pending = mReconnectIntent
                            if (DiagnoseConstants.driviceConnStatus && pending != null) {
                                mReconnectIntent = null
                                dealWithVinDiagnose(scene, pending)
                            }
                        }
            }
            return
        }

        val softPackageId = intent.getStringExtra("softPackageId")
        val diagInputType = intent.getStringExtra("DiagInputType") ?: ""
        val autoDiagnoseResult = intent.getStringExtra("AUTO_DIAGNOSE_RESULT")
        val serialNo = SPUtils.getInstance().getString("serialNo")
        var filePath = intent.getStringExtra("filePaths")
        var language = intent.getStringExtra("language")
        val triple = softPackageId?.let { DiagnoseCreate.softState?.getSoftInfo(it) }
        // An empty softPackageId does nothing past this point. DiagInputType 5 selects AIT, 10
        // selects ADAS, and anything else selects ENTER_CAR. An installed package's path and
        // language override the ones from the intent.
        if (!TextUtils.isEmpty(softPackageId)) {
            DiagnoseConstants.DIAG_AutoSearchSetArgs = ""
            DiagnoseConstants.INPUT_VIN = "1"
            DiagnoseConstants.DIAG_INPUT_TYPE = diagInputType
            if (triple != null) {
                filePath = triple.first
                language = triple.third
            }
            val mode = when (diagInputType) {
                "5" -> DiagnoseMode.AUTOSEARCH_AIT
                "10" -> DiagnoseMode.AUTOSEARCH_ADAS
                else -> DiagnoseMode.AUTOSEARCH_ENTER_CAR
            }
            // Cancelling the loading dialog closes the screen. serialNo, filePath and language are
            // asserted non-null for Start.
            LoadDialog.show(mContext, "Loading...") {
                finish()
            }
            DiagnoseConstants.driviceConnStatus = true
            LinkManager.exit327Mode()
            DiagnoseCreate.Bluetooth(false)
                    .login(LoginFunction())
                    .Start(
                            scene.requireActivity(),
                            serialNo!!,
                            autoDiagnoseResult ?: "",
                            softPackageId!!,
                            filePath!!,
                            scene,
                            false,
                            language!!,
                            mode,
                            vinCode = DiagnoseConstants.VIN_CODE,
                            diagnoseBean = DiagnoseBean().saveDiagnoseInfo()
                    )
        }
    }


    /** The version of the session's vehicle software on the phone: its package's highest version folder ("" none). */
    private fun getSoftVersion(): String = getMaxVersion(sn, mSoftPackId) ?: ""


    @SuppressLint("RestrictedApi")
    override fun deleteAndAddFragment(childScene: Scene, args: Bundle?, isAddStack: Boolean, isRemove: Boolean) {
        // The session screens are children of the group scene (DeleteAndAddFragment.kt): a screen of the class shown is
        // refreshed with the new arguments; isRemove takes the screens away.
        scopeNet {
            deleteAndAddFragment(isRemove, childScene, args)
        }
    }

    /**
     * A full teardown, and the only path here that also removes the broadcast receiver. The OBD
     * timeout is cancelled before the screen closes.
     */
    fun destory() {
        doOnExitDiagnose(null)
        unbindDiagnoseServer()
        unRegisterBroadcast()
        DiagnoseConstants.deviceReconnect = false
        mObdCheckTimeOut?.cancel()
        finish()
    }


    fun disconnectDevice() {
        // If dismissing fails, the error is printed and the disconnect continues.
        try {
            mConnectWaitDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setIsDiagnoseFlagAfterMenuIsDisplay(false)
        DiagEnterLogic.isDiaging = false
        // Only link modes other than 0, 1 and 2 mark the device disconnected, so Bluetooth, WiFi
        // and serial links stay flagged as connected for the next session. While fixing (the
        // remain choice), the connect thread keeps running.
        val linkMode = DeviceFactoryManager.getInstance().linkMode
        if (linkMode != 0 &&
                linkMode != 1 &&
                linkMode != 2
        ) {
            DiagnoseConstants.driviceConnStatus = false
        }
        if (!isFixing) {
            DeviceFactoryManager.getInstance().stopConnectThread()
        }
    }


    fun doOnExitDiagnose(fragmentName: String? = null) {
        // Clearing the running info makes the next diagnoseRunningInfo read start a new record,
        // and the UI callback listener is cleared too.
        unbindDiagnoseServer()
        mDiagnoseDataBusinessUtil?.mDiagnoseRunningInfo = null
        mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.setCallbackListener(null)
        DiagnoseConstants.START_RESET_AUTO_SEARCH = false
        DiagnoseConstants.RESET_SOFT_PACKAGE_ID = ""
    }


    /**
     * Does nothing while the shared dialog is showing. The remain variant appears only when
     * requested and the service did not fail: remain sets isFixing, and exit ends 327 mode and
     * finishes the activity. Otherwise a single OK clears isFixing and closes the screen. A
     * service error also reports code 11, shows its own text and resets the flag.
     */
    fun exitDiagDialog(isNeedRemainDiagnoseServices: Boolean) {
        if (mExitDiagAlertDialog != null) {
            if (mExitDiagAlertDialog!!.isShowing) {
                return
            }
        }
        if (mExitDiagAlertDialog != null && mExitDiagAlertDialog!!.isShowing) {
            return
        }
        mExitDiagAlertDialog = MessageDialog(mContext)
        mExitDiagAlertDialog!!.setCancelable(false)
        var errMsg =
                mContext.getString(R.string.diag_connector_disconnect_tips_message)
        if (isNeedRemainDiagnoseServices &&
                !errFromDiagnoseService
        ) {
            mExitDiagAlertDialog?.setAlphaOnClickListener(
                    R.string.diag_connector_disconnect_remain_diagnose_action, true
            ) {
                isFixing = true
            }
            mExitDiagAlertDialog?.setBetaOnClickListener(
                R.string.diag_connector_disconnect_exit_action, true
            ) {
                LinkManager.exit327Mode()
                groupScene.activity?.finish()
            }
        } else {
            if (errFromDiagnoseService) {
                var map = hashMapOf("error_code" to "11")
                map["end_timestamp"] = TimeUtils.timestampToBeijingTimeLegacy(
                    System.currentTimeMillis()
                )
                StatisticsUtils.getInstance().clickEvent(map, StatisticsState.ERROR)
                errMsg = mContext.getString(R.string.diag_diagnoseservice_error)
                errFromDiagnoseService = false
            }
            mExitDiagAlertDialog!!.setAlphaOnClickListener(
                    android.R.string.ok, true
            ) {
                isFixing = false
                finish()
            }
        }
        mExitDiagAlertDialog!!.setMessage(errMsg)
        mExitDiagAlertDialog!!.show()
    }


    @SuppressLint("RestrictedApi")
    fun finish() {
        LogUtils.e("finish()")
        LoadDialog.dismiss(mContext)
        // New-OBD builds report the error code and package to the OBD listener, but only while the
        // scene is still navigable and its state is not NONE.
        if (groupScene != null && groupScene.getNavigationScene() != null && ProjectConfigProperties.getInstance().isNewOBD && groupScene.getState() !== State.NONE) {
            val oBDStateFunction: OBDStateInterface? = DiagnoseCreate.getOBDStateFunction()
            if (oBDStateFunction != null) {
                oBDStateFunction.onObdSwitch(this.mObdFunctionError, mSoftPackId)
            }
        }
        // When opened as an activity (the isActivity argument), the whole activity finishes.
        // Otherwise only this group scene is removed from navigation.
        val arguments = groupScene.getArguments()
        if ((arguments?.getBoolean("isActivity", false)
                ?: java.lang.Boolean.FALSE) as Boolean
        ) {
            val activity: Activity? = groupScene.getActivity()
            if (activity != null) {
                activity.finish()
                return
            }
            return
        }
        val navigationScene: NavigationScene? = groupScene.getNavigationScene()
        if (navigationScene != null) {
            navigationScene.remove(groupScene)
        }
    }


    fun isFixing(): Boolean {
        return this.isFixing
    }


    override val clientMessage: Messenger
        get() = this.mClientMessenger


    override val diagnoseDataBusinessUtil: DiagnoseDataBusinessUtil?
        get() = this.mDiagnoseDataBusinessUtil


    val uIDataBusinessCallBack: DiagnoseUIDataBusinessCallBack?
        get() {
            return this.mDiagnoseDataBusinessUtil?.let { diagnoseDataBusinessUtil ->
                diagnoseDataBusinessUtil.diagnoseUIListener
            }
        }


    override val voltage: Int
        get() = this.mVolatageValue


    override fun isDLicenseCheck(): Boolean = this.dLicenseCommentCheck

    override fun getTc001Count(): Int = tc001Count


    override val isLeftViewFragmentOpen: Boolean
        get() = false


    override val isNewFrame: Boolean
        get() = this.mIsNewFrame


    override fun launchRemoteDiag(identify: Int) {}


    /**
     * A failed bind tears everything down through destory.
     */
    override fun onBindServiceFailure() {
        destory()
    }


    /**
     * Registers this logic with the command helper and stores the device's sn-mode flags before
     * anything else. AUTO_SEARCH_OPEN only opens AutoDiagnoseFragment.
     */
    override fun launchDiagnose(path: String?, language: String?, type: DiagnoseMode) {
        DiagnoseCommandHelper.getInstance().initInstance(this)
        StatisticsUtils.getInstance().upLoadDiagnosisCommand()
        SPUtils.getInstance().put("is_diag_sn", LinkManager.isSupportDiagSnMode())
        SPUtils.getInstance().put("is_dnd_sn", LinkManager.isSupportDndMode)
        if (type == DiagnoseMode.AUTO_SEARCH_OPEN) {
            this.deleteAndAddFragment(AutoDiagnoseFragment.getInstance(), null, false)
            return
        }
        // A direct launch clears any launch parked by an earlier call, so it is not replayed. The
        // scan path below parks this launch again.
        this.bean = null
        // A null path becomes an empty string here; otherwise double slashes are collapsed,
        // for example "/a//b" becomes "/a/b" and then "/a/b/".
        var copypath: String = path?.let { path ->
            val replaceAll = path.replace("//", "/")
            replaceAll
        } ?: ""
        if(copypath.isNotEmpty() && !copypath.endsWith("/")){
            copypath += "/"
        }
        // Configuration of the normalised path runs on an IO coroutine, and launchDiagnose does
        // not wait for it.
        MainScope().launch(Dispatchers.IO) { configureLaunchDiagnose(copypath) }
        // In a new-OBD build, a path containing EOBD2 tells the OBD listener that the check has
        // started; a null path skips this.
        if (path == null)
        else if (ProjectConfigProperties.getInstance().isNewOBD && path.contains("EOBD2")) {
            val oBDStateFunction: OBDStateInterface? = DiagnoseCreate.getOBDStateFunction()
            if (oBDStateFunction != null) {
                oBDStateFunction.onObdStartCheck()
            }
        }
        // NEW_FRAME is read from the normalised path, while DIAGNOSE_LIB_PATH keeps the raw path
        // as given.
        mIsNewFrame = FuncfgUtil.getVersionSupSomeFunBoolean(copypath, "NEW_FRAME")
        DiagnoseConstants.DIAGNOSE_LIB_PATH = path
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language
        // Without a device, demo packages bind the service directly, which needs both path and
        // language. Diag-type devices park the launch in bean, start a scan and replay it through
        // relaunchDiagnose. Any other device goes through connectDrive with the normalised path.
        if (!DiagnoseConstants.driviceConnStatus) {
            // Demo software binds straight to the diagnose server without a device connection
            if (copypath.contains("DEMO") && !DiagnoseCreate.isFactoryModeIoTest() && !DiagnoseCreate.isConnectDemo()) {
                mConnectWaitDialog?.dismiss()
                if (!TextUtils.isEmpty(copypath) && !TextUtils.isEmpty(language)) {
                    mDiagnoseDataBusinessUtil?.onBindDiagnoseServer(copypath, language!!)
                }
                return
            }
            if (DiagNameUtil.isDiagDevice(CarIconUtils.getInstance().getDefaultSn())) {
                LoadDialog.show(mContext, "Loading...", DiagEnterClickListener(this, 5))
                this.bean = DiagConnectBean(path, language, type)
                if (!DeviceScanManager.isSearching()) {
                    DeviceScanManager.search(CarIconUtils.getInstance().getDefaultSn())
                    DiagnoseConstants.deviceReconnect = true
                }
                LiveEventBus.get("diagnose_reconnect", String::class.java).observe(groupScene) { s -> relaunchDiagnose(s) }
                return
            }
            connectDrive(-1, copypath, language)
            return
        }
        // With a device, the default mode shows a cancellable loading dialog, and an empty path or
        // language stops here. The interceptor then checks the start: failure exits and closes the
        // screen, and success binds the service with the normalised path.
        if (type == DiagnoseMode.DEFAULT) {
            LoadDialog.show(mContext, "Loading...", DiagEnterClickListener(this, 1))
        }
        initWaitDialog()
        if (TextUtils.isEmpty(copypath) || TextUtils.isEmpty(language)) return
        val diagInterceptor = DiagInterceptor(sn, diagnoseRunningInfo, object : IDiagnoseEdgeLogicCallback {

            override fun diagnoseStartFailed(
                currentDiagnoseEdgeLogic: IDiagnoseEdgeLogic?,
                nextDiagnoseEdgeLogic: IDiagnoseEdgeLogic?
            ) {
                mConnectWaitDialog?.dismiss()
                disconnectDevice()
                doOnExitDiagnose(null)
                finish()
            }

            override fun diagnoseStartSuccessfully(
                currentDiagnoseEdgeLogic: IDiagnoseEdgeLogic?,
                nextDiagnoseEdgeLogic: IDiagnoseEdgeLogic?
            ) {
                mConnectWaitDialog?.dismiss()
                mDiagnoseDataBusinessUtil?.onBindDiagnoseServer(copypath, language!!)
            }
        }, groupScene)
        mDiagInterceptor = diagInterceptor
        diagInterceptor.start()
    }


    fun initDiagnoseInfo(
        softPath: String,
        sn: String,
        carSoftname: String?,
        softPackageId: String,
        softVersion: String,
        language: String
    ) {
        // Fills the running info (area COMMON) and copies its package id to mSoftPackId. The
        // path-only initDiagnoseInfo then runs on an IO coroutine without being awaited.
        diagnoseRunningInfo?.let { diagnoseRunningInfo ->
            diagnoseRunningInfo.setCarSoftName(carSoftname)
            diagnoseRunningInfo.serialNum = sn
            diagnoseRunningInfo.setSoftPackageid(softPackageId)
            diagnoseRunningInfo.setSoftVersion(softVersion)
            diagnoseRunningInfo.areaID = "COMMON"
            diagnoseRunningInfo.setSoftLan(language)
            this.mSoftPackId = diagnoseRunningInfo.getSoftPackageid()

        }
        // This resets the fixing flag that isFixing() reads.
        isFixing = false
        MainScope().launch(Dispatchers.IO) { initDiagnoseInfo(softPath) }
    }


    fun initWaitDialog() {
        // Built only once, so later calls keep the existing dialog, which cannot be cancelled by
        // touch or back.
        if (mConnectWaitDialog == null) {
            mConnectWaitDialog = DiagnoseWaitDialog(mContext, true, mContext.getString(R.string.diag_common_title_tips), "", this)
            mConnectWaitDialog?.setCanceledOnTouchOutside(false)
            mConnectWaitDialog?.setCancelable(false)
        }
    }


    private var isFixingState = false


    override fun exitDiagnoseRunning(type: Int) {
        // Type 2 reports error code 2 and shows a reset-failure dialog whose button exits. Type 3
        // clears the session but keeps the screen. Type 4 closes alert 100 and exits. Any other
        // value asks for confirmation, with DiagEnterClickListener codes 6 and 7 on its buttons.
        when (type) {
            2 -> {

                StatisticsUtils.getInstance().clickEvent(HashMap<String, String>().apply {
                    put("error_code", "2")
                    put("end_timestamp", TimeUtils.timestampToBeijingTimeLegacy(System.currentTimeMillis()))
                }, StatisticsState.ERROR)

                val message: String =
                    mContext.getString(R.string.diag_connector_reset_fail_process_tips)
                object : MessageDialog(mContext) {
                    override fun doningAlphaClick(view: View?, loc: Int) {
                        disconnectDevice()
                        doOnExitDiagnose(null)
                        dismiss()
                        finish()
                    }
                }.show(mContext.getString(R.string.diag_common_title_tips), message, false)
            }
            3 -> {
                disconnectDevice()
                doOnExitDiagnose(null)
            }
            4 -> {
                mDiagnoseDataBusinessUtil?.apply {
                    mDiagnoseUIDataBusiness?.apply {
                        setbCanShowDialog(true)
                        closeAlertDialog("100", true)
                    }
                }
                disconnectDevice()
                doOnExitDiagnose(null)
                finish()
            }
            else -> {
                mDiagnoseDataBusinessUtil?.apply {
                    mDiagnoseUIDataBusiness?.apply {
                        closeAlertDialog("", true)
                    }
                }
                exitMessageDiag = MessageDialog(
                    mContext,
                    mContext.getString(R.string.diag_common_title_tips),
                    mContext.getString(R.string.diag_dialog_diagnose_exit),
                    true
                ).apply {
                    setButtonBackground(2)
                    setAlphaOnClickListener(
                        R.string.diag_connector_disconnect_exit_action,
                        true,
                        DiagEnterClickListener(this@DiagEnterLogic, 6)
                    )
                    setBetaOnClickListener(
                        R.string.diag_cancel,
                        true,
                        DiagEnterClickListener(this@DiagEnterLogic, 7)
                    )
                }
                exitMessageDiag?.show()
            }
        }
    }


    val testSpecial: Boolean
        get() {
            val softPackageid = diagnoseRunningInfo?.getSoftPackageid()
            // True only on a driver-scan default device whose running package id contains one of
            // the four listed names.
            return !TextUtils.isEmpty(softPackageid) && DiagNameUtil.isDriverScan(CarIconUtils.getInstance().getDefaultSn()) && (
                    softPackageid?.contains("BENZ") == true ||
                            softPackageid?.contains("FERRARI") == true ||
                            softPackageid?.contains("MASERATI") == true ||
                            softPackageid?.contains("DAIHATSU") == true)
        }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing the handler stops the 20505 watchdog and any queued connect message, and the
        // command helper lets go of this instance.
        mHandler.removeCallbacksAndMessages(null)
        mDiagInterceptor?.onCleared()
        TransDiagInfoLogic.clearDiaglog()
        mInputVINDialog?.dismissDiaglog()
        DiagnoseCreate.unBindService()
        DiagnoseCommandHelper.getInstance().initInstance(null)
    }


    override fun onDiagScan() {
        // The scan scene is pushed by class. When it returns, with any result, a connected device
        // brings up the exit dialog without the remain option.
        val scene =  Router.withScene("d.diag_scan").navigate()
        NavigationSceneGetter.requireNavigationScene(groupScene)
            .push(
                scene!!::class.java,
                null,
                PushOptions.Builder().setPushResultCallback{
                    Log.d(TAG, "setPushResultCallback: push callBack: $it")
                    if(DiagnoseConstants.driviceConnStatus) {
                        exitDiagDialog(false)
                    }
                }.build()
            )
    }

    /**
     * Resets the running flag and the reconnect-dialog flag and allows reconnect dialogs again; it
     * is the first step of each exit sequence.
     */
    fun onExitDiag_OK() {
        isDiaging = false
        mIsShowReconnectDialog = false
        setNotAllowShowDialog(false);
    }


    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }


    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun sendServerMessage(message: Message?) {
        // Without a service messenger nothing is sent, and that counts as a service failure only
        // during a session. A DeadObjectException, meaning the service process has died, is only
        // logged. Any other send error raises the service-error exit dialog.
        val tmpIMessenger = mDiagnoseDataBusinessUtil?.mService ?: null
        if (tmpIMessenger != null) {
            try {
                tmpIMessenger.send(message)
            } catch (e: DeadObjectException) {
                MLog.e(TAG, "android.os.DeadObjectException")
            } catch (e: Exception) {
                e.printStackTrace()
                errFromDiagnoseService = true
                exitDiagDialog(false)
            }
            return
        }

        if (isDiaging) {
            errFromDiagnoseService = true
            exitDiagDialog(false)
        }
    }

    override fun sendCustomDialog(
        type: String?,
        ui_type: String?,
        title: String?,
        message: String?,
        size: Int
    ) {
        // size is the message code. The type, ui_type, title and text go into the bundle for the
        // service's dialog.
        val msg = Message.obtain(null, size)
        msg.replyTo = mClientMessenger
        val data = Bundle()
        data.putString("type", type)
        data.putString("ui_type", ui_type)
        data.putString("title", title)
        data.putString("message", message)
        msg.data = data
        sendServerMessage(msg)

    }


    override fun setIAutoDiagnoseListener(l: IAutoDiagnoseListener?) {

    }


    override fun setIUploadReportListener(l: IUploadReportListener?) {

    }


    override fun setOnDataUpdateListener(iCallback: OnDiagnoseDataUpdateListenter?) {
        mDiagnoseDataBusinessUtil?.setOnDataUpdateListener(iCallback)
    }


    override fun setOnDataUpdateListenerEx(iCallback: OnDiagnoseDataUpdateListenter?) {
        mDiagnoseDataBusinessUtil?.setOnDataUpdateListenerEx(iCallback)
    }


    override fun setMainTitle(mainTitle: String?) {
    }


    override fun setTc001Count(count: Int) {
        MLog.e("qdd", "setTc001Count $count")
        tc001Count = count
    }


    override fun removeCallbackListener() {
        mDiagnoseDataBusinessUtil?.removeOnDataUpdatekListener()
    }


    override fun setInitVoltage() {

    }


    override fun printData(
        data: String?,
        webView: WebView?
    ) : Int {
        return 0
    }


    override fun showRemoteDialog(code: Int) {
    }

    /**
     * The online results DiagnoseNetDataRequest hands here (its "data" bundle): a document for the user to read (60001's
     * help lookup, taken by the request's queryDTCOrDocHandle, which downloads its PDF; 60002's PDF; 600035's data-stream
     * help, downloaded the same way), and the answers the engine waits for, sent back as its other online answers are:
     * 60003's zip query on "2800", 60004's state, 60005's permission and 600016's calculation on "82". A null intent is a
     * failed request, answered empty as the session's other failed online requests are.
     */
    override fun onReceive(runInfo: DiagnoseRunningInfo?, intent: Intent?) {
        if (intent == null) {
            SendByteDataFeedbackMessage("82", byteArrayOf())
            return
        }
        // 60009's ECU download statuses come as a list, not a bundle: nothing is shown of them here
        val data = intent.extras?.get("data") as? Bundle ?: return
        val request = DiagnoseCreate.netRequest
        // The conditions are tested in order, so a 60001 answer never reaches the string or key
        // checks below. A bundle that matches none of them sends nothing.
        when {
            data.getInt("RequestCode") == 60001 ->
                request?.queryDTCOrDocHandle(data.getSerializable("data") as? com.evtavo.diagnosebase.bean.net.BaseResponse, data, this)
            // the PDF's download reports on its own thread
            data.get("data") is String -> Handler(Looper.getMainLooper()).post {
                NavigationSceneGetter.requireNavigationScene(groupScene).push(
                    com.evtavo.diagnosebase.ui.pdf.PdfFileScene::class.java, Bundle().apply { putString("path", data.getString("data")) })
            }
            data.containsKey("dshelpurl") -> {
                request?.pdfUrl = data.getString("dshelpurl")
                data.putInt("RequestCode", 60002)
                request?.setDiagDataForRequsetWebService(data, this)
                // the engine's data-stream items: none of the server's (it gave its help instead)
                SendByteDataFeedbackMessage("82", byteArrayOf())
            }
            data.containsKey("zipResultFlags") -> {
                val flags = data.getBooleanArray("zipResultFlags") ?: BooleanArray(0)
                // Each flag becomes one character, so [true, false, true] is sent as 101, followed
                // by the version and the in-package version.
                SendByteDataFeedbackMessage("2800", onlineAnswer(String(CharArray(flags.size) { if (flags[it]) '1' else '0' }),
                    data.getString("version"), data.getString("inpackageVer")))
            }
            data.containsKey("state") -> SendByteDataFeedbackMessage("82", onlineAnswer(data.getString("state")))
            // Four bytes: 00 00 01, then 01 with the permission or 00 without it.
            data.containsKey("ifhaspermissions") ->
                SendByteDataFeedbackMessage("82", byteArrayOf(0x00, 0x00, 0x01, if (data.getBoolean("ifhaspermissions")) 0x01 else 0x00))
            data.getInt("RequestCode") == 600016 -> SendByteDataFeedbackMessage("82", onlineAnswer(data.getString("resultlist_dtc0"),
                data.getString("resultlist_des0"), data.getString("cluster3"), data.getString("cluster4")))
        }
    }

    /** An online answer's frame as the calculation's (DiagnoseNetDataRequest): 00, its length + 2 (2 bytes), 00, the fields each ended by 00. */
    private fun onlineAnswer(vararg fields: String?): ByteArray {
        // Each field ends with a zero byte, and a null field counts as empty. So ("1") gives the
        // 2-byte text 31 00, a length of 3, and the frame 00 00 03 00 31 00. The length is split
        // high byte first.
        val text = fields.joinToString("") { (it ?: "") + "\u0000" }.toByteArray(Charsets.UTF_8)
        val length = text.size + 1
        return byteArrayOf(0x00, (length shr 8 and 0xFF).toByte(), (length and 0xFF).toByte(), 0x00) + text
    }


    /**
     * Builds the start bundle from the log info and the running info. It then either starts
     * through deviceConnectedDiag when a device is marked connected (or for a TPMS session), or
     * handles the no-device case.
     */
    override fun start(path: String, language: String) {
        MLog.i(TAG, "服务已启动进入诊断")
        if(ProjectConfigProperties.getInstance().isNewOBD && path.contains("EOBD2") ){
            mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.setbCanShowDialog(false)
        }
        var projectPath: String = path
        // Collapses double slashes in one pass, so DIAG//EOBD2 becomes DIAG/EOBD2.
        projectPath = projectPath.replace("//".toRegex(), "/")
        val bundle = getLogInfoBundle()
        bundle.putBoolean("IsNewFrame", mIsNewFrame)
        bundle.putString("Lib_path", projectPath)
        bundle.putString("Lib_language", language)

        val vehInfo: DiagnoseRunningInfo = diagnoseRunningInfo!!
        bundle.putString("VehicleID", vehInfo.getVID().toString())
        bundle.putString("Diagnostic_path", getDIAGNOSTICPath())
        bundle.putInt("DATASTREAM_PAGE_COUNT", DiagnoseConstants.DATASTREAM_PAGE)
        bundle.putString("DiagInType", DiagnoseConstants.DIAG_INPUT_TYPE)
        bundle.putString("LicensePlate", DiagnoseConstants.LICENSEPLATE)
        bundle.putString("AutoSearchSetArgs", DiagnoseConstants.DIAG_AutoSearchSetArgs)
        bundle.putBoolean("IsWebRemote", false)
        bundle.putString("TempFilePath", getTempPath())
        bundle.putBoolean("newOBD", ProjectConfigProperties.getInstance().isNewOBD)
        bundle.putBoolean("EnableHistoryDiagnose", true)
        bundle.putBoolean("is_adas", false)
        bundle.putString("vehicle_model",
            diagnoseRunningInfo?.getCar_series() ?: ""
        )
        bundle.putString("vehicle_year",
            diagnoseRunningInfo?.getYear() ?: ""
        )

        // Packages whose id starts with IMM_, in any letter case, are flagged is_immo.
        if (diagnoseRunningInfo!!.getSoftPackageid().uppercase(Locale.ENGLISH).startsWith("IMM_")){
            bundle.putBoolean("is_immo", true)
        }
        bundle.putBoolean("isSTD_MulThd_Open", FuncfgUtil.isSTDKeyOpen(
            getAssetsPath(DiagnoseConstants.DIAGNOSE_LIB_PATH), "MulThd")
        )


        MLog.e(TAG, "进入诊断信息:$bundle")
        Constants.IS_MENU_SHOW_GRIDVIEW = false;

        // 检查车机与诊断的连接状态
        if (!DiagnoseConstants.driviceConnStatus && !isTpmsGunDiagnose() && !isTpmsDiagnoseBySerialPort()) {
            // Without a device (and outside TPMS), a DEMO path starts with voltage 12 by sending
            // the loading dialog and then message 1 with the bundle. Any other path posts 20503,
            // which the handler ignores, and returns before the input-type step.
            Log.e(TAG, "start: deviceConnectedDiag1,$projectPath,$language,$bundle")
            LoadDialog.dismiss(mContext)
            if (projectPath.uppercase().contains("DEMO")) {
                DiagnoseConstants.CurrentVehicleVoltage = "12";
                sendCustomDialog("100", "90", mContext.getString(R.string.diag_common_title_tips), mContext.getString(R.string.diag_common_loading_tips), 12);
                DiagnoseConstants.DIAGNOSE_LIB_PATH = projectPath
                DiagnoseConstants.DIAGNOSE_LANGUAGE = language
                val msg = Message.obtain(null, 1)
                msg.replyTo = mClientMessenger
                msg.data = bundle
                sendServerMessage(msg)
            } else {
                mHandler.sendEmptyMessage(20503)
                return
            }
        } else {
            MLog.e(TAG, "start: deviceConnectedDiag2,$projectPath,$language,$bundle")
            deviceConnectedDiag(projectPath, language, bundle)
        }
        //关闭厂商诊断系统是否支持诊断界面
        if(DiagnoseConstants.DIAG_INPUT_TYPE == "5"){
            // Input type 5 blocks service dialogs and, except in AUTOSEARCH packages, prepares the
            // system scan list.
            mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.setbCanShowDialog(false)
            if(!path.contains("AUTOSEARCH")) {
                DiagnoseUtils.initSystemScanBean(this)
            }
        }
    }


    fun setFixing(fixing: Boolean) {
        isFixing = fixing
    }


    fun setFinish(finish: Boolean) {
        isFinish = finish
    }


    fun setIsDiagnoseFlagAfterMenuIsDisplay(isDiag: Boolean) {
        if (isDiagnoseFlagAfterMenuIsDisplay != isDiag) {
            isDiagnoseFlagAfterMenuIsDisplay = isDiag
        }
    }


    override fun setOnAcitivityCallback(mCallback: OnKeyDownListenter?) {

    }

    override fun setAutoConnBluetooth() {
        // The pop's callback clears temp libraries, dismisses the wait dialog, records
        // CONNECT_CANCEL and closes the screen.
        BluetoothPop.commonConnect(mContext, sn) {
            deleteTempSo()
            mConnectWaitDialog?.run {
                if (isShowing) mConnectWaitDialog?.dismiss()
            }
            mObdFunctionError = OBDFunctionError.CONNECT_CANCEL
            finish()
        }
    }


    fun setCheckServiceNoRunningTime(checkServiceNoRunningTime: Int) {
        this.checkServiceNoRunningTime = checkServiceNoRunningTime
    }


    override fun setDLicenseCheck(isCheck: Boolean) {
        MLog.e("qdd", "setDLicenseCheck $isCheck")
        dLicenseCommentCheck = isCheck
    }


    override fun setDatastreamRecordFlag(flag: Boolean, size: Int) {
        // size is the message code, and the bundle holds only the datastream_record flag.
        val msg = Message.obtain(null, size)
        msg.replyTo = mClientMessenger
        val data = Bundle()
        data.putBoolean("datastream_record", flag)
        msg.data = data
        sendServerMessage(msg)
    }


    override fun setDiagnoseRunningInfo(info: DiagnoseRunningInfo) {
        mDiagnoseDataBusinessUtil?.mDiagnoseRunningInfo = info
    }

    override fun startListerDiagnoseService() {
        // Starts the service watchdog after one second (20505 with arg1 1). New-OBD EOBD2 sessions
        // also start a 60-second job tied to the scene lifecycle, which service ui_types 3, 5 and
        // 99 cancel.
        val message = mHandler.obtainMessage(20505, 1, 0)
        mHandler.sendMessageDelayed(message, 1000)
        if(ProjectConfigProperties.getInstance().isNewOBD) {
            val diagnoseRunningInfo = diagnoseRunningInfo
            if (diagnoseRunningInfo?.getSoftPackageid() == "EOBD2") {
                mObdCheckTimeOut =
                    groupScene.scopeNetLife {
                        delay(60 * 1000)
                    }
            }
        }
    }


    override fun startWaitTimer() {
        // Waits 60 seconds on IO, then dismisses the loading dialog and shows the timeout toast
        // with carTypeName. When the log arrives first, message 53 type 1 cancels this job.
        feedBackWaitTask = scopeNet {
            withIO { startWaitTimerBlock() }
            LoadDialog.dismiss(mContext)
            val tip =
                BaseApplication.mContext.resources.getString(com.evtavo.tt.diagnosebases.R.string.diag_failed_get_diagnose_log_with_timeout)
            ToastUtils.showShort(String.format(tip, carTypeName))
        }
    }

    /**
     * The feedback's wait for the engine's diagnosis log (message 53, type 1, which cancels it): a minute, as
     * long as the OBD check waits for the engine.
     */
    private suspend fun startWaitTimerBlock() {
        delay(60 * 1000)
    }

    /**
     * TC001's Download: the running package is taken off the phone (its files, its licence and its downloaded
     * flag) and the home tab is asked to download it again (GoDownloadModelEvent, its download dialog).
     */
    private suspend fun tc001BackCoroutine(softPackageEntity: SoftPackageEntity) {
        withIO { CarIconUtils.getInstance().clearSoftDownload(softPackageEntity) }
        GoDownloadModelEvent(softPackageEntity.softPackId).post()
    }




    /**
     * The OK button (fix) exits, posts GoFixModelEvent and reports error code 0. The cancel button
     * (download) clears the package's download state in a coroutine and asks for a new download,
     * then exits.
     */
    override fun tc001Back() {
        MLog.e("qdd", "TC 001  问题 反馈")
        val message = ActivityUtils.getTopActivity().resources.getString(com.evtavo.baseres.R.string.tc001_tip)
        val commands = StatisticsUtils.getInstance().command
        // Reported as "TC001" followed by the recorded command value.
        StatisticsUtils.getInstance().diagnosisError("TC001$commands", "")
        XPopup.Builder(ActivityUtils.getTopActivity())
            .enableDrag(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                BottomCustomDialog(ActivityUtils.getTopActivity()).setMsg(message)
                    .setOk(com.evtavo.baseres.R.string.mine_firmware_fix)
                    .setCancel(com.evtavo.tt.diagnosebases.R.string.diag_download)
                    .setTitle(com.evtavo.baseres.R.string.tc001_title)
                    .setOnActionListener(object : OnActionListener() {
                        override fun onOk(v: BasePopupView) {
                            mConnectWaitDialog?.dismiss()
                            disconnectDevice()
                            doOnExitDiagnose(null)
                            finish()
                            GoFixModelEvent().post()
                            StatisticsUtils.getInstance().clickEvent(
                                hashMapOf(
                                    "error_code" to "0",
                                    "end_timestamp" to TimeUtils.timestampToBeijingTimeLegacy(
                                        System.currentTimeMillis()
                                    )
                                ), StatisticsState.ERROR
                            )
                        }

                        override fun onCancel() {
                            mConnectWaitDialog?.dismiss()
                            diagnoseRunningInfo?.softPackageEntity?.let {
                                scopeNet {
                                    tc001BackCoroutine(it)
                                }
                            }
                            disconnectDevice()
                            doOnExitDiagnose(null)
                            finish()
                        }
                    })
            ).show()
    }

    /**
     * Resets everything tied to the binding. It turns support mode off, finishes any current
     * dialog, clears the diagnose flags, unbinds the service, and clears the device manager's
     * reset and reconnect flags. It then empties the cached lists, stops TTS, powers off a serial
     * TPMS module, removes temp libraries, and starts the log upload last.
     */
    fun unbindDiagnoseServer() {
        DeviceFactoryManager.getInstance().setIsSupportOneRequestMoreAnswerDiagnoseMode(false)
        if (currentDialog?.isShowing == true) {
            MLog.d(TAG, "currentDialog.dismiss")
            currentDialog?.finish()
        }
        mDiagnoseDataBusinessUtil?.isEnterDiagnose = false
        isDiaging = false
        mDiagnoseDataBusinessUtil?.unBindDiagnoseServer()
        SPUtils.getInstance().put("obd_iso", 0)
        setIsDiagnoseFlagAfterMenuIsDisplay(false)
        DeviceFactoryManager.getInstance().needChangeLinkMode = false
        DeviceFactoryManager.getInstance().resetStatus = false
        DeviceFactoryManager.getInstance().stopPAD3DHCPForDoIPServices()
        DeviceFactoryManager.getInstance().setIsReconnect(false)
        StatisticsUtils.getInstance().upLoadDiagnosisCommand()
        MultiPageCompUtils.getInstance().clear()
        SysListTopViewUtils.getInstance().clearSysListTopViewData()
        DiagnoseConstants.LAST_DATA_STREAM_LIST = null
        DiagnoseConstants.LAST_DATA_STREAM_LIST_WITH_CLS = null
        if (isTpmsDiagnoseBySerialPort()) {
            TPMSModuleControl.powerOperation(false)
        }
        DiagnoseConstants.IS_QUICK_CHECK_PRINT = false
        DiagnoseConstants.IS_DATA_STREAM_AUTO_SELECT_BACK_OPEN = false
        DiagnoseUtils.clearSystemScanList()
        DiagnoseUtils.isFirstGetVIN = true
        VoiceManager.stopTTS()
        DiagnoseProcessInfoUtil.getInstance().clearEPData()
        deleteTempSo()
        DiagnoseLogAutoUploadHelper.startTestAndUpload()
    }


    override fun widthExcludeLeftViewFragment(): Int {
        return -1
    }

    /**
     * Holds the logic weakly. Once the logic has been collected, pending messages are dropped.
     */
    class WeakReferenceHandler(obj: DiagEnterLogic) : Handler(Looper.getMainLooper()) {
        private val mRef: WeakReference<DiagEnterLogic> = WeakReference(obj)
        override fun handleMessage(msg: Message) {
            val diagActivity = mRef.get()
            if (diagActivity != null) {
                when (msg.what) {
                    20503 -> {
                    }
                    20501 -> {
                        // 20501 takes the VIN car list from msg.obj.
                        val mVinArray = msg.obj as List<String>
                        diagActivity.vinCarDiagnose(
                            diagActivity.groupScene.requireActivity()!!,
                            mVinArray.toTypedArray()
                        )
                    }
                    // 20502 with a positive arg1 broadcasts DIAG_CONNECTED, marks the device
                    // connected and launches with the stored path and language. Otherwise it drops
                    // the physical link and connects again.
                    20502 -> if (msg.arg1 > 0) {
                        if (diagActivity.mContext != null) {
                            diagActivity.mContext.sendBroadcast(Intent("com.renvenix.intent.action.DIAG_CONNECTED"))
                        }
                        DiagnoseConstants.driviceConnStatus = true
                        diagActivity.launchDiagnose(
                            DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE,
                            diagActivity.diagnoseType
                        )
                        diagActivity.mConnectWaitDialog?.dismiss()
                    } else {
                        diagActivity.mDiagnoseDeviceConnectManager!!.disconnectBluetoothPhysicalLink()
                        diagActivity.connectDrive(
                            -1,
                            DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE
                        )
                    }
                    20504 -> {
                        // 20504 acts only while a device is marked connected.
                        if (DiagnoseConstants.driviceConnStatus) {
                            DeviceFactoryManager.getInstance()
                                .onDeviceClosedBroadcastReciver(diagActivity.mContext)
                        }
                    }
                    20512 -> {
                        // 20512 retries the connection with the stored path and language.
                        diagActivity.connectDrive(
                            -1,
                            DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE
                        )
                    }
                    20505 -> {
                        // While the service runs, the count resets and the check repeats every
                        // second. While binding without a running service, it retries every 500
                        // ms, and on the tenth miss in a row (about 4.5 s after the first) it
                        // broadcasts the diagnose error action with errFromDiagnoseService set to
                        // 1. When not binding, polling stops.
                        if (msg.arg1 == 1) {
                            if (ServiceUtils.isServiceRunning("com.renvenix.diagnosemodule.service.DiagnoseService")) {
                                diagActivity.checkServiceNoRunningTime = 0
                                val msgInner = diagActivity.mHandler.obtainMessage(
                                    20505, 1, 0
                                )
                                diagActivity.mHandler.sendMessageDelayed(msgInner, 1000L)
                            } else {
                                if (diagActivity.diagnoseRunningInfo!!.isBinding) {
                                    diagActivity.checkServiceNoRunningTime++
                                    if (diagActivity.checkServiceNoRunningTime < 10) {
                                        val msgInner =
                                            diagActivity.mHandler.obtainMessage(
                                                20505, 1, 0
                                            )
                                        diagActivity.mHandler.sendMessageDelayed(msgInner, 500L)
                                    } else {
                                        val result = Intent()
                                        result.action = "com.evtavo.diagnose.err"
                                        result.putExtra("errFromDiagnoseService", "1")
                                        Utils.getApp().sendBroadcast(result)
                                    }
                                }
                            }
                        }
                    }
                    else -> MLog.d(
                        TAG,
                        "unknown handle message ${msg.what}"
                    )
                }
            }
        }
    }
}
