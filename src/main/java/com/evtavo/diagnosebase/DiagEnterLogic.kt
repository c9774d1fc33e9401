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
import com.evtavo.diagnosebase.log.DiagnoseLogInfoSearchUtil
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

@SuppressLint("StaticFieldLeak")
class DiagEnterLogic(
    private val mContext: Context,
    private val sn: String,
    val groupScene: GroupScene,
    private var diagnoseType: DiagnoseMode
) : DiagnoseCallback, DefaultLifecycleObserver, DiagnoseCommandIService {

    var mIsReconnectOne = false

    var isUSBChangeToBluetoothWaitState = false

    var mDiagnoseDataBusinessUtil: DiagnoseDataBusinessUtil? = null

    var isDiagnoseFlagAfterMenuIsDisplay = false

    var feedBackWaitTask: CoroutineScope? = null

    private var carTypeName: String

    var mSoftPackId: String

    var mDiagnoseDeviceConnectManager: DiagnoseDeviceConnectManager? = null

    /**
     * obd Check if timeout
     */
    var mObdCheckTimeOut: CoroutineScope? = null

    var bean: DiagConnectBean? = null

    var errFromDiagnoseService = false

    private var mDiagInterceptor: DiagInterceptor? = null

    /**
     * Diagnostic running information
     */
    override val diagnoseRunningInfo: DiagnoseRunningInfo?
        get() = if (mDiagnoseDataBusinessUtil == null) null else mDiagnoseDataBusinessUtil!!.diagnoseRunningInfo

    /**
     * diagnose Exception
     */
    private var mObdFunctionError: OBDFunctionError = OBDFunctionError.NONE
        get() {
            // Stored errors are translated to the matching values held in DiagnoseCreate on every
            // read. Any value not listed, including CONNECT_CANCEL, reads back as NONE, so setting
            // CONNECT_CANCEL is never visible through this getter.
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

    fun setMObdFunctionError(mObdFunctionError: OBDFunctionError) {
        this.mObdFunctionError = mObdFunctionError
    }

    var mToolbarScene: ToolbarScene? = null

    /**
     * Unlike mContext, this comes from the scene and needs the scene to have a context when it is
     * read.
     */
    override val context: Context
        get() {
            return groupScene.requireContext()
        }

    private var mIsShowReconnectDialog = false

    private var currentDialog: BaseDialog? = null


    private var mConnectWaitDialog: DiagnoseWaitDialog? = null

    private var exitMessageDiag: MessageDialog? = null

    private var mExitDiagAlertDialog: MessageDialog? = null

    private var mIsNewFrame = false

    private var isFinish = false

    private var checkServiceNoRunningTime = 0

    private var serialportConnectFailDialog: MessageDialog? = null

    private var mInputVINDialog: InputVINDialog? = null

    private var dLicenseCommentCheck = false

    private var vinScanSelectVehiclesDialog: VinScanSelectVehiclesDialog? = null

    private var tc001Count = 0

    var mVolatageValue = 0

    /**
     * Removing before adding keeps this observer registered once even if it was already attached.
     * The broadcast receiver is held in the companion, so it is shared by all instances, and any
     * earlier one is unregistered before a new one is created.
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

    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    @SuppressLint("HandlerLeak")
    private val mClientMessenger = Messenger(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                50 -> { //data at run time
                    // isDiaging lives in the companion, so this gate is shared by every instance.
                    // Run-time data that arrives while it is false is dropped, not queued.
                    if (isDiaging) {
                        var bundle = msg.data
                        var data: String?
                        if (bundle.getBoolean(
                                DiagnoseService.EXTRA_FROM_FILE,
                                false
                            )
                        ) {
                            // Large payloads arrive as a file path instead of inline data. The
                            // file is deleted right after reading, so each payload can be consumed
                            // only once, and data stays nullable if the read fails.
                            val path = bundle.getString(DiagnoseService.EXTRA_FILE_PATH)
                            data = FileIOUtils.readFile2String(path, "UTF-8")
                            FileUtils.delete(path)
                        } else {
                            data = bundle.getString("data")
                        }
                        doSthForHandleDiagnoseData(data)
                    }
                }
                53 -> { //diagnostic service message
                    //information type
                    when (msg.data?.getInt(DiagnoseService.EXTRA_TYPE, 0)) {
                        0 -> {
                            val data: String = msg.data.getString(DiagnoseService.EXTRA_DATA, "")
                            ToastUtils.showShort(data)
                        }
                        1 -> {
                            // Stops the feedback wait task before sending the log, so its timeout
                            // cannot fire afterwards. The send requires diagnoseRunningInfo to be
                            // non-null, which needs mDiagnoseDataBusinessUtil to be set.
                            feedBackWaitTask?.cancel()
                            var filePath: String =
                                msg.data.getString(DiagnoseService.EXTRA_DATA, "")
                            MLog.i(TAG, "快速反馈诊断日志路径$filePath")
                            cancelWaitTask(false)
                            val pathList =
                                DiagnoseLogInfoSearchUtil.getDiagnoseLogFile(filePath, 0)
                            if (pathList.size > 0) {
                                DiagnoseLogInfoSearchUtil.toSendDiagnosticLog(
                                    groupScene,
                                    pathList,
                                    true,
                                    diagnoseRunningInfo!!.serialNum,
                                    diagnoseRunningInfo!!.softPackageid,
                                    diagnoseRunningInfo!!.softVersion
                                )
                            } else {
                                // carTypeName is passed as a format argument to the string
                                // resource.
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
                    // Type 3 turns on one-request-many-answers mode on both the factory and the
                    // current device, so both stay consistent.
                    if (msg.data.getInt(DiagnoseService.EXTRA_TYPE) == 3) {
                        val currentDevice: IPhysics = DeviceFactoryManager.getInstance().currentDevice
                        DeviceFactoryManager.getInstance()
                            .setIsSupportOneRequestMoreAnswerDiagnoseMode(true)
                        currentDevice.setIsSupportOneRequestMoreAnswerDiagnoseMode(true)
                    }
                }
                111 -> {
                    val json = msg.data?.getString("data")
                    // Missing or empty data is skipped. Non-empty data must be valid JSON, because
                    // the JSONObject constructor throws a JSONException otherwise.
                    if (json?.isNotEmpty() == true) {
                        val jsonObject = JSONObject(json)
                        val ui_type_value =
                            jsonObject.optString(JsonConstText.Const_Text_Ui_type, "-1")
                        if (ui_type_value == "5") {
                            //im    readiness
                            val bundle = Bundle().apply {
                                putString("im_readiness", json)
                            }
                            deleteAndAddFragmentWithDefaults(
                                this@DiagEnterLogic,
                                IMReadinessFragment.Companion.getInstance(),
                                paramsExtra  =bundle,
                            )
                        }
                    }
                }

                110 -> {
                    val json = msg.data?.getString("data")
                    if (json?.isNotEmpty() == true) {
                        val jsonObject = JSONObject(json)
                        val ui_type_value =
                            jsonObject.optString("ui_type", "-1")
                        // ui_type "4" never overwrites EOBD_UI_TYPE. It only re-enables dialogs,
                        // and only when the last stored type was "5"; otherwise the message is
                        // dropped.
                        if (ui_type_value != "4") {
                            DiagnoseConstants.EOBD_UI_TYPE = ui_type_value
                            if (ui_type_value == "8") {
                                var value = jsonObject.optString("supportO2s", "-1")
                                // An empty supportO2s is treated like a missing one. Only "1" sets
                                // the sensor flag and stores the value; this code never clears the
                                // flag.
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
                                // An empty or missing protocol_type is stored as -5. A non-numeric
                                // value makes toInt throw.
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
                                // The stored VIN is only overwritten when a non-empty VIN is
                                // present.
                                if (!TextUtils.isEmpty(vinValue)) // Vin
                                {
                                    SPUtils.getInstance().put(
                                        DiagnoseConstants.EOBD_OFFLINE_VIN,
                                        vinValue
                                    )
                                }
                            } else if (ui_type_value == "3") {
                                DiagnoseCreate.OBDStateFunction?.onSupportDiag(false)
                                if (mObdCheckTimeOut != null) {
                                    mObdCheckTimeOut?.cancel()
                                    mObdCheckTimeOut = null
                                }
                            } else if (ui_type_value == "99") {
                                // Order matters: the error is recorded and the OBD check timeout
                                // cancelled before exit, unbind, disconnect and finish. This stops
                                // the timeout from firing after teardown.
                                setMObdFunctionError(OBDFunctionError.CONNECT_CANCEL)
                                DiagnoseCreate.OBDStateFunction?.onSupportDiag(false)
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
                                mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.setbCanShowDialog(true)
                                DiagnoseCreate.OBDStateFunction?.onImResultData(jsonObject)
                            }
                            LogUtils.e(json)
                        } else {
                            if (DiagnoseConstants.EOBD_UI_TYPE != "5") {
                                return
                            }
                            mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.setbCanShowDialog(true)
                        }

                    }
                }
                108 -> { //voltage value
                    mVolatageValue = msg.arg1
                    try {
                        if (mToolbarScene == null) {
                            // If the toolbar service cannot be obtained, the exception is
                            // swallowed and mToolbarScene stays null. The lookup is then retried
                            // on the next voltage message.
                            mToolbarScene = groupScene?.scope?.getService(ToolbarScene::class.java)
                        }
                    } catch (z: IllegalStateException) {
                    }
                    // Divides arg1 by 1000 and keeps two decimals, e.g. 12340 -> "12.34V".
                    // String.format uses the default locale, so the decimal separator can be a
                    // comma.
                    val volatage = String.format("%.2f%s", mVolatageValue.toFloat() / 1000, "V")
                    DiagnoseCreate.OBDStateFunction?.onVoltage(volatage)

                    val intent = Intent()
                    intent.action = "diag_voltage"
                    intent.putExtra("voltage", volatage)
                    context.sendBroadcast(intent)
                }
                58 -> {
                    val isNotQuitPact =
                        msg.data?.getBoolean("device_not_quit_car_key", false) ?: false
                    MLog.d(TAG, "SERVICE_DEVICE_INFORMATION_NOT_QUIT_CAR$isNotQuitPact")
                    DeviceFactoryManager.getInstance()
                        .setNoQuitCarStatus(isNotQuitPact)
                }
                57 -> {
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
                    // A missing EXTRA_TYPE defaults to 2, so a message without a type is treated
                    // as the disconnect state, only logged, and not passed to super.
                    if (msg.data?.getInt(DiagnoseService.EXTRA_TYPE, 2) == 2) {
                        MLog.d(
                            TAG,
                            "MessagerInfo.SERVICE_DIAGNOSE_ERROR_STATE_TYPE_DISCONNECT_STATUS"
                        )
                        return
                    }
                }

                else -> {
                    super.handleMessage(msg)
                }
            }
        }
    })

    companion object {
        internal const val TAG = "DiagEnterLogic"
        private const val DIAGNOSTIC_LOG_ERROR = 0
        private const val MESSAGE_VIN_CAR_DIAGNOSE_ID = 20501
        private const val MESSAGE_DEVICE_CONNECTED_CHECK_ID = 20502
        private const val MESSAGE_NO_DEMO_WITH_NO_CONNECT_ID = 20503
        private const val MESSAGE_DEVICE_CLOSED_BROADCAST_RECIVER_ID = 20504
        private const val MESSAGE_CHECKDIAGNOSESERVICE_RUNNING_ID = 20505
        private const val MESSAGE_DEVICE_RECONNECTED = 20512

        var isDiaging = false

        var isFixing = false
        const val QUICKLY_DIAGNOSTIC_LOG_FEEDBACK = 1
        private const val SPECICAL_DIAGNOSTIC_LOG_FEEDBACK = 2
        private var currentScene : Scene? = null
        private var mBroadCastReceiver: BroadcastReceiver? = null
    }

    /**
     * This instance field has the same name as the companion's isFixing. Inside this class, an
     * unqualified isFixing resolves to this field, so it does not change the shared flag.
     */
    private var isFixing = false
}
