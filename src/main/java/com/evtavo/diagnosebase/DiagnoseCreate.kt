/*
 * Starts and drives vehicle diagnosis sessions from one process-wide object. Start first asks the
 * SoftStateInterface service whether the vehicle software package is installed. If it is not,
 * Start sends the user to a download scene or activity and calls itself again once the download
 * reports success. With the package present, it tears down the previous DiagEnterLogic, then
 * builds or reuses one. It then writes mode-dependent auto-search arguments into DiagnoseConstants
 * and launches the session. The other methods forward messages, dialogs and lifecycle calls to the
 * current DiagEnterLogic, doing nothing while none exists, and hold the flags, link mode, login
 * and bar hooks that callers set before or read during a session.
 */
package com.evtavo.diagnosebase

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.navigationScene
import com.bytedance.scene.navigation.NavigationSceneGetter
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.utils.CarSoftPackTools
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FeedbackUtil
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.evtavo.baisc.BaseApplication
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.basic.DiagnoseUIDataBusinessCallBack
import com.evtavo.diagnosebase.basic.ILoginInterface
import com.evtavo.diagnosebase.basic.IReLoginResultCallback
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest
import com.evtavo.diagnosebase.bean.DiagnoseBean
import com.evtavo.diagnosebase.bean.DiagnoseRunningInfo
import com.evtavo.diagnosebase.server.startDownloadAppActivityForResult
import com.evtavo.diagnosebase.tts.control.VoiceManager
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import com.evtavo.diagnosebase.utils.report.ThinkFileLogic
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagserver.server.OBDFunctionError
import com.evtavo.diagserver.server.OBDFunctionType
import com.evtavo.diagserver.server.OBDStateInterface
import com.evtavo.diagserver.server.SoftStateInterface
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.tt.diagnosebases.R
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Every field below is shared by the whole process, so each Start call overwrites the state left
 * by the previous session; the lint suppression covers keeping these references in a static
 * object.
 */
@SuppressLint("StaticFieldLeak")
object DiagnoseCreate {

    private const val TAG = "DiagnoseCreate"
    /**
     * Current session controller. It is assigned only in Start when isCreateLogic is true and is
     * never set back to null in this object; destory and onDestroy leave the reference in place,
     * so the forwarding methods keep acting on the last instance.
     */
    private var diagEnterLogic: DiagEnterLogic? = null
    private var titleBar: ITitleBarInterface? = null

    /**
     * Set through login and read only by reqLoginDialogInDiagnosing; until login is called, a
     * relogin request is dropped.
     */
    private var loginFunction: ILoginInterface? = null
    /**
     * Stored by setOBDStateFunction; enterOBDFunction reaches the UI through it and silently skips
     * the call while it is null.
     */
    private var mObdFunctionCallBack: OBDStateInterface? = null
    /**
     * The session flags and VIN below are written at the top of every Start call and read back
     * through the public getters; download copies them before leaving for the download screen.
     */
    private var mIsFactoryModeIoTest: Boolean = false
    private var mIsConnectDemo: Boolean = false
    /**
     * Despite its name, it receives whatever mode the last Start passed, not only TPMS modes, and
     * only once Start reaches its setup block.
     */
    var TPMS_MODEL: DiagnoseMode = DiagnoseMode.TPMS_GUN
    var isCn = false

    private var mIsInputVinCode: Boolean = false
    private var mVinCode: String = ""
    /**
     * Kept so that download can hand the bean back to Start after a download; Start itself calls
     * recoverDiagnoseInfo on its parameter, not on this field.
     */
    private var mDiagnoseBean: DiagnoseBean? = null
    private var softStateInterface: SoftStateInterface? =  null
    /**
     * Rebuilt on each session setup and bound to that GroupScene's lifecycle; null before the
     * first setup.
     */
    private var mNetRequest: DiagnoseNetDataRequest? = null
    /**
     * Public, but Start resets it to true at the top of every call, so a caller's change lasts
     * only until the next session starts.
     */
    var mShowUnplugConnectorTip = true

    /** The session failures reported to the OBD side (DiagEnterLogic.mObdFunctionError reads its stored error back as these). */
    val mOclResultFailure = OBDFunctionError.VEHICLE_ANALYSIS
    val mObdNoResultFailure = OBDFunctionError.NO_ERROR_RESPONSE
    val mConnectFailure = OBDFunctionError.CONNECT_FAIL
    val mObdPhysicalEquipmentError = OBDFunctionError.CONNECT_ERROR

    /**
     * Runs once, when the object is first used. If the service class cannot be loaded, the error
     * is printed and softStateInterface stays null, which makes Start skip its installed-package
     * check entirely.
     */
    init {
        try {
            softStateInterface =
                ServiceManager.get(SoftStateInterface::class) as SoftStateInterface?
        } catch (e:NoClassDefFoundError) {
            e.printStackTrace()
        }
    }

    /**
     * 测试诊断使用：是否工厂模式
     */
    private fun setFactoryMode(mIsFactoryModeIoTest: Boolean) {
        // Only a true value is written to the demo_isauto preference; passing false leaves any
        // earlier stored true in place.
        this.mIsFactoryModeIoTest = mIsFactoryModeIoTest;
        if (mIsFactoryModeIoTest) {
            SPUtils.getInstance().put("demo_isauto", mIsFactoryModeIoTest)
        }
    }
    /**
     *是否为demo连接车，只针对demo
     */
    private fun setIsConnectDemo(isConnectDemo: Boolean) {
        this.mIsConnectDemo = isConnectDemo
    }

    private fun setIsInputVinCode(isInputCode: Boolean) {
        this.mIsInputVinCode = isInputCode
    }

    private fun setVinCode(vinCode:String) {
        this.mVinCode = vinCode
    }

    /**
     * 启动诊断
     */
    fun Start(
        context: Context,
        sn: String,
        carSoftName: String?,
        packageSoftId: String,
        softPath: String = "",
        groupScene: GroupScene,
        isCreateLogic: Boolean,
        language: String = "EN",
        type: DiagnoseMode = DiagnoseMode.DEFAULT,
        inputVinCode: String? = "",
        isFactoryIoTest: Boolean = false,
        isConnectDemo: Boolean = false,
        isInputCode: Boolean = false,
        vinCode: String = "",
        diagnoseBean: DiagnoseBean? = null
    ) {
        // The flags are stored before the package check so that download can copy them if the
        // package is missing.
        mShowUnplugConnectorTip = true
        setFactoryMode(isFactoryIoTest)
        setIsConnectDemo(isConnectDemo)
        setIsInputVinCode(isInputCode)
        setVinCode(vinCode)
        mDiagnoseBean = diagnoseBean

        // With no SoftStateInterface, the package is treated as present and setup continues below.
        softStateInterface?.let {
            // The check uses the download package ID derived from packageSoftId, which is the same
            // ID later handed to the download screen as pid.
            if (!it.isDownload(CarSoftPackTools.getDownLoadPackageID(packageSoftId))) {
                // AIT mode skips the confirmation dialog and goes straight to download; other
                // modes reach download only from the dialog's callback. Both branches return, so
                // nothing below runs in this call.
                if (type == DiagnoseMode.AUTOSEARCH_AIT) {
                    download(
                        packageSoftId,
                        groupScene,
                        softPath,
                        language,
                        context,
                        sn,
                        carSoftName,
                        isCreateLogic,
                        type,
                        inputVinCode
                    )
                    return
                }
                DiagnoseUtils.showDownloadDialogMessage(
                    context,
                    context.getString(
                        R.string.diag_vinscan_download_tip,
                        CommonUtils.getCarNameByPackageID(
                            CarSoftPackTools.getDownLoadPackageID(
                                packageSoftId
                            )
                        )
                    )
                ) {
                    download(
                        packageSoftId,
                        groupScene,
                        softPath,
                        language,
                        context,
                        sn,
                        carSoftName,
                        isCreateLogic,
                        type,
                        inputVinCode
                    )
                }
                return
            }
        }

        // The version is taken from the incoming path before teardown and is passed to the file
        // record and to initDiagnoseInfo.
        val version = CarSoftPackTools.getVersionByPath(softPath)
        LogUtils.d("传入的诊断路径$softPath")
        // The previous controller is torn down on every call that gets past the package check, and
        // the condition below is evaluated only after this teardown.
        diagEnterLogic?.onDestroy(groupScene)
        // Setup runs when there is no controller, when DiagEnterLogic.isDiaging is false, or
        // always for AUTOSEARCH_ENTER_CAR; otherwise Start ends here having only updated the flags
        // and run the teardown above.
        if (diagEnterLogic == null ||
            !DiagEnterLogic.isDiaging || type == DiagnoseMode.AUTOSEARCH_ENTER_CAR
        ) {
            // With isCreateLogic false, the previous controller (if any) is reused. If there is
            // none, every diagEnterLogic call below is a no-op, while the net request and the file
            // record are still made.
            if (isCreateLogic) {
                diagEnterLogic = DiagEnterLogic(context, sn, groupScene, type)
            }
            DiagnoseConstants.isAutoDiagnose = false
            mNetRequest = DiagnoseNetDataRequest(groupScene.lifecycle)
            ThinkFileLogic.saveThinkFileRecordWhenDiagnoseStart(sn, packageSoftId, version)
            diagnoseBean?.recoverDiagnoseInfo()
            diagEnterLogic?.initDiagnoseInfo(
                softPath,
                sn,
                carSoftName,
                packageSoftId,
                version,
                language
            )
            TPMS_MODEL = type
            // For plain auto-search, the arguments start as the mode's own template. They are
            // replaced by the offline template filled with the stored offline VIN only when the
            // package supports QUICKVIN and that stored VIN is non-empty.
            if (packageSoftId == "AUTOSEARCH" &&
                type == DiagnoseMode.AUTOSEARCH_DEFAULT
            ) {
                DiagnoseConstants.DIAG_AutoSearchSetArgs = type.getAutoType()
                if (FuncfgUtil.isAutosearchSupportFunType(softPath, "QUICKVIN")) {
                    val quickVin = SPUtils.getInstance().getString(DiagnoseConstants.EOBD_OFFLINE_VIN, "")
                    if (quickVin.isNotEmpty()) {
                        DiagnoseConstants.DIAG_AutoSearchSetArgs = java.lang.String.format(
                            DiagnoseMode.AUTOSEARCH_OFFLINE.getAutoType(),
                            SPUtils.getInstance().getString(DiagnoseConstants.EOBD_OFFLINE_VIN, "")
                        )
                    }
                }
                LogUtils.d("AutoSearch 进入参数=" + DiagnoseConstants.DIAG_AutoSearchSetArgs)
                // When an ECUAID package is configured but not installed, the session is not
                // launched: the method returns after showing the prompt, and only the download
                // result can restart it.
                if (DiagnoseUtils.isConfigEcuid() && !DiagnoseUtils.checkEcuidSoftExist()) {
                    // 配置了ECUAID但未下载ECUAID软件时，提示跳转下载
                    DiagnoseUtils.showDownloadDialogMessage(
                        context,
                        String.format(
                            context.getString(R.string.diag_ecuaid_notdown),
                            context.getString(R.string.diag_ECUAID)
                        )
                    ) {
                        try {
                            // If the router yields no scene, the callback ends without any
                            // download.
                            val scene = Router.withScene("d.download").navigate() ?: return@showDownloadDialogMessage
                            val pushArguments = Bundle()
                            pushArguments.putString("pid", "ECUAID")
                            scene.arguments = pushArguments
                            val navigationScene =
                                NavigationSceneGetter.requireNavigationScene(groupScene)
                            navigationScene.push(
                                scene::class.java,
                                pushArguments,
                                PushOptions.Builder()
                                    .setPushResultCallback { result ->
                                        if (result != null) {
                                            // A result of 0 destroys the session, any other
                                            // non-null result restarts Start, and a null result
                                            // does nothing.
                                            if (result == 0) {
                                                destory()
                                            } else {
                                                // The restart passes every argument of this call
                                                // on again, so the stored flags keep their values.
                                                Start(
                                                    context,
                                                    sn,
                                                    carSoftName,
                                                    packageSoftId,
                                                    softPath,
                                                    groupScene,
                                                    isCreateLogic,
                                                    language,
                                                    type,
                                                    inputVinCode,
                                                    isFactoryIoTest,
                                                    isConnectDemo,
                                                    isInputCode,
                                                    vinCode,
                                                    diagnoseBean
                                                )
                                            }
                                        }
                                    }
                                    .build()
                            )
                        } catch (e: NoClassDefFoundError) {
                            e.printStackTrace()
                        }
                    }
                    return
                }

            } else if (packageSoftId == "AUTOSEARCH" &&
                type == DiagnoseMode.AUTOSEARCH_INPUT
            ) {
                // The input-mode template is filled with the caller's inputVinCode.
                val diagnoseParams =
                    java.lang.String.format(DiagnoseMode.AUTOSEARCH_INPUT.getAutoType(), inputVinCode)
                MLog.d(TAG, "diagnoseParams: $diagnoseParams")
                DiagnoseConstants.DIAG_AutoSearchSetArgs = diagnoseParams
            } else if (type == DiagnoseMode.AUTOSEARCH_AIT) {
                DiagnoseConstants.IS_QUICK_CHECK_PRINT = true
                DiagnoseConstants.DIAG_AutoSearchSetArgs = DiagnoseMode.AUTOSEARCH_AIT.getAutoType()
                DiagnoseConstants.DIAG_INPUT_TYPE = "5"
                VoiceManager.bindVoiceServer()
            } else if (type == DiagnoseMode.AUTOSEARCH_ADAS) {
                DiagnoseConstants.DIAG_AutoSearchSetArgs =
                    DiagnoseMode.AUTOSEARCH_AIT.getAutoType()
                DiagnoseConstants.DIAG_INPUT_TYPE = "10"
            }
            // A plain DEMO package launches immediately and returns, so no start time is recorded;
            // with either demo flag set, it takes the normal path below.
            if (packageSoftId == "DEMO" && !isFactoryIoTest && !isConnectDemo) {
                diagEnterLogic?.launchDiagnose(softPath, language, type)
                MLog.i(TAG, "启动诊断路径$softPath")
                return
            }
            if ((DeviceFactoryManager.getInstance().queryLinkMode(context) == 0 && !DiagnoseConstants.driviceConnStatus) && (type != DiagnoseMode.TPMS_GUN && type != DiagnoseMode.TPMS_SERIALPORT)) {
                diagEnterLogic?.launchDiagnose(softPath, language, type)
            } else {
                diagEnterLogic?.launchDiagnose(softPath, language, type)
            }
            // The start time is stamped after launch; unBindService stamps the matching end time.
            diagEnterLogic?.diagnoseRunningInfo?.setDiagStartTime(System.currentTimeMillis())
        }
    }

    /**
     * False when no controller exists.
     */
    val isNewFrame: Boolean
        get() {
            return diagEnterLogic?.isNewFrame ?: false
        }

    val softState: SoftStateInterface?
        get() = softStateInterface

    val netRequest: DiagnoseNetDataRequest?
        get() = mNetRequest

    /**
     * Null until a controller exists.
     */
    val uIDataBusinessCallBack: DiagnoseUIDataBusinessCallBack?
        get() = diagEnterLogic?.uIDataBusinessCallBack

    fun setOBDStateFunction(obdstateinterface: OBDStateInterface) {
        mObdFunctionCallBack = obdstateinterface
    }

    fun getOBDStateFunction(): OBDStateInterface? = mObdFunctionCallBack

    /**
     *进入OBD功能函数
     */
    fun enterOBDFunction(functionType: OBDFunctionType) {
        // Dispatch depends on the EOBD UI type string. Type 5 sends a menu selection to the box,
        // type 3 reports that diagnosis is unsupported, and any other value hands the function
        // code over through EOBD_FUNCTION_TYPE behind a wait dialog.
        if (DiagnoseConstants.EOBD_UI_TYPE == "5") {
            var function = functionType.function
            // Without sensor support, the oxygen-sensor entry is refused with a dialog, and the
            // three functions checked next are sent one code lower; for example, a function code
            // of 7 would go out as 6.
            if (DiagnoseConstants.EOBD_HAS_SENSOR == false) {
                if (functionType == OBDFunctionType.OXYGEN_SENSOR) {
                    val dialog = MessageDialog(
                        ActivityUtils.getTopActivity(),
                        BaseApplication.mContext.getResources()
                            .getString(R.string.diag_not_supported)
                    )
                    dialog.setAlphaOnClickListener(
                        BaseApplication.mContext.getResources().getString(R.string.diag_sure),
                        true
                    ) {
                        dialog.dismiss()
                    }
                    dialog.show()
                    return
                } else if (functionType == OBDFunctionType.BOARD_MONITOR ||
                    functionType == OBDFunctionType.EVAP_TEST || functionType == OBDFunctionType.VERSION_INFO
                ) {
                    function--
                }

            }
            // The payload is the hex form of the function code followed by the hex form of 0, sent
            // with length 3 under the menu-list message type.
            var functionData = ByteHexHelper.intToHexBytes("$function")
            functionData += ByteHexHelper.intToHexBytes("0")
            DiagnoseCreate.sendDiagnoseMessage(FeedbackUtil.getMenuListType(), functionData, 3)
        } else if (DiagnoseConstants.EOBD_UI_TYPE == "3") {
            getOBDStateFunction()?.onSupportDiag(false)
        } else {
            // The wait dialog receives a lambda that sets EOBD_FUNCTION_TYPE back to -1; the real
            // code is stored only after the dialog has been requested.
            getOBDStateFunction()?.showWaitDialog {
                DiagnoseConstants.EOBD_FUNCTION_TYPE = -1
            }
            DiagnoseConstants.EOBD_FUNCTION_TYPE = functionType!!.function
            LogUtils.d("OBD IM 正在扫描。。" + functionType.description)
        }
    }

    private fun blueConnect(context: Context, sn: String, result: (Int) -> Unit) {
        diagEnterLogic?.finish()
    }

    private fun download(
        packageSoftId: String,
        groupScene: GroupScene,
        softPath: String,
        language: String,
        context: Context,
        sn: String,
        carSoftName: String?,
        isCreateLogic: Boolean,
        type: DiagnoseMode,
        inputVinCode: String?
    ) {
        // The shared flags are copied now because the callbacks below run after the download
        // screen returns, by which time another Start call may have overwritten the fields.
        val isFactoryIoTest = mIsFactoryModeIoTest
        val isConnectDemo = mIsConnectDemo
        val isInputCode = mIsInputVinCode
        val vinCode = mVinCode
        val diagnoseBean = mDiagnoseBean
        try {
            // In AIT mode, the missing package, and later the download outcome, are also announced
            // through VoiceManager.
            if (type == DiagnoseMode.AUTOSEARCH_AIT)
                VoiceManager.speak(
                    context.getString(
                        R.string.diag_soft_not_download,
                        carSoftName
                    )
                )
            // The routed download scene is preferred; only when the router yields no scene does
            // the code fall back to the download activity further down.
            val scene = Router.withScene("d.download").navigate()
            scene?.let {
                val pushArguments = Bundle()
                pushArguments.putString(
                    "pid",
                    CarSoftPackTools.getDownLoadPackageID(packageSoftId)
                )
                scene.arguments = pushArguments
                val navigationScene =
                    NavigationSceneGetter.requireNavigationScene(groupScene)
                navigationScene.push(
                    scene::class.java,
                    pushArguments,
                    PushOptions.Builder()
                        .setPushResultCallback { result ->
                            if (result != null) {
                                // On result 0, the session is destroyed and the download scene is
                                // popped; in AIT mode, failure is also announced and
                                // exitDiagnose(4) is called. A null result does nothing.
                                if (result == 0) {
                                    destory()
                                    groupScene.navigationScene?.pop()
                                    if (type == DiagnoseMode.AUTOSEARCH_AIT) {
                                        VoiceManager.speak(
                                            context.getString(
                                                R.string.diag_soft_download_fail,
                                                carSoftName
                                            )
                                        )
                                        exitDiagnose(4)
                                    }
                                } else {
                                    if (type == DiagnoseMode.AUTOSEARCH_AIT) {
                                        VoiceManager.speak(
                                            context.getString(
                                                R.string.diag_soft_download_success,
                                                carSoftName
                                            )
                                        )
                                    }
                                    // Empty arguments are filled from the installed package info
                                    // looked up by packageSoftId: the path comes from its first
                                    // element (or is empty), and the language from its third
                                    // element (or defaults to EN).
                                    val path = if (softPath.isEmpty()) {
                                        softState?.getSoftInfo(packageSoftId)?.first ?: ""
                                    } else {
                                        softPath
                                    }
                                    val frame = if (language.isEmpty()) {
                                        softState?.getSoftInfo(packageSoftId)?.third ?: "EN"
                                    } else {
                                        language
                                    }
                                    // Start is called again with the flags that were set when the
                                    // download began. If
                                    // isDownload still reports false, the download prompt is shown
                                    // again.
                                    Start(
                                        context,
                                        sn,
                                        carSoftName,
                                        packageSoftId,
                                        path,
                                        groupScene,
                                        isCreateLogic,
                                        frame,
                                        type,
                                        inputVinCode,
                                        isFactoryIoTest,
                                        isConnectDemo,
                                        isInputCode,
                                        vinCode,
                                        diagnoseBean
                                    )
                                }
                            }
                        }
                        .build()
                )
                return
            }

            // In the activity fallback, the same pid goes in as an intent extra, and only a
            // returned result extra of -1 restarts Start; any other value, or missing data, ends
            // the flow silently.
            groupScene.startDownloadAppActivityForResult(
                "softDownload",
                {
                    it.putExtra("pid", CarSoftPackTools.getDownLoadPackageID(packageSoftId))
                },
                { result ->
                    val data = result.data
                    // -1：下载页返回成功
                    if (data != null && data.getIntExtra("result", 0) == -1) {
                        val path = if (softPath.isEmpty()) {
                            softState?.getSoftInfo(packageSoftId)?.first ?: ""
                        } else {
                            softPath
                        }
                        val frame = if (language.isEmpty()) {
                            softState?.getSoftInfo(packageSoftId)?.third ?: "EN"
                        } else {
                            language
                        }
                        Start(
                            context,
                            sn,
                            carSoftName,
                            packageSoftId,
                            path,
                            groupScene,
                            isCreateLogic,
                            frame,
                            type,
                            inputVinCode,
                            isFactoryIoTest,
                            isConnectDemo,
                            isInputCode,
                            vinCode,
                            diagnoseBean
                        )
                    }
                }
            )
        } catch (e:NoClassDefFoundError) {
            // A class that cannot be loaded for routing or download is printed and swallowed, so
            // the caller gets neither a download nor a diagnosis.
            e.printStackTrace()
        }
    }

    fun dealDiagnoseWithVin(groupScene: GroupScene, intent: Intent) {
        diagEnterLogic?.dealWithVinDiagnose(groupScene, intent)
    }

    /**
     * 退出诊断
     */
    fun exitDiagnose(action: Int = 0) {
        // Like the other forwarders here, this does nothing when no controller exists.
        diagEnterLogic?.exitDiagnoseRunning(action)
    }

    /**
     * 毁掉所有
     */
    fun destory(): Boolean {
        // The controller reference is kept after this call, so the return value only tells whether
        // one was ever created, not whether anything was running.
        diagEnterLogic?.destory()
        DiagnoseConstants.isAutoDiagnose = false
        return diagEnterLogic != null
    }

    fun getDiagnoseRunningInfo(): DiagnoseRunningInfo? {
        return diagEnterLogic?.diagnoseRunningInfo
    }


    /*********************诊断功能常用公开方法 ***************************************************************************/
    /**
     * 是否在线蓝牙，还是离线蓝牙
     */
    fun Bluetooth(isBlueBooth: Boolean): DiagnoseCreate {
        // Link mode 0 is the value Start compares queryLinkMode against. Each connection setter
        // returns this so that calls can be chained with login and bottomBar before Start.
        DeviceFactoryManager.getInstance().setLinkMode(0)
        DeviceFactoryManager.getInstance().setIsBLEMode(isBlueBooth)
        return this
    }

    /**
     * 使用usb连接
     */
    fun USB(): DiagnoseCreate {
        DeviceFactoryManager.getInstance().setLinkMode(3)
        return this
    }

    /**
     * 使用串口连接
     */
    fun SerialPort(): DiagnoseCreate {
        DeviceFactoryManager.getInstance().setLinkMode(2)
        return this
    }


    /**
     * 添加登录的接口
     */
    fun login(loginFunction: ILoginInterface): DiagnoseCreate {
        DiagnoseCreate.loginFunction = loginFunction
        return this
    }


    /**
     * 发送诊断数据给诊断盒子；
     */
    fun sendDiagnoseMessage(messageType: String?, data: String?, length: Int) {
        // The send methods forward to the current controller and drop the data when none exists.
        diagEnterLogic?.SendFeedbackMessage(messageType, data, length)
    }

    /**
     * 发送诊断数据给诊断盒子；
     */
    fun sendDiagnoseByteMessage(messageType: String?, data: ByteArray) {
        diagEnterLogic?.SendByteDataFeedbackMessage(messageType, data)
    }

    /**
     * 发送诊断数据给诊断盒子；
     */
    fun sendDiagnoseDataStreamPageMessage(
        messageType: String?,
        data: String?,
        position: Int,
        length: Int
    ) {
        diagEnterLogic?.SendFeedbackPageStreamMessage(messageType, data, position, length)
    }
    /**
     * 发送诊断数据给诊断盒子；
     */
    fun sendDiagnoseMaskMessage(messageType: String, data: ArrayList<String>, length: Int) {
        diagEnterLogic?.SendFeedbackMaskMessage(messageType, data, length)
    }

    fun sendCustomDialog(type: String?, ui_type: String?, title: String?, message: String?, size: Int) {
        diagEnterLogic?.sendCustomDialog(type, ui_type, title, message, size)
    }

    fun sendDiagLoadingDialog(title: String?, message: String?) {
        // Shortcut for sendCustomDialog with fixed type 100, ui_type 90 and size 12.
        diagEnterLogic?.sendCustomDialog("100", "90", title, message, 12)
    }

    /**
     * 诊断中请求重新登录
     */
    fun reqLoginDialogInDiagnosing(resultCallback: IReLoginResultCallback) {
        loginFunction?.login(resultCallback)
    }

    /**
     * 注入bottomBar 为了获取状态信息，改变信息
     */
    fun bottomBar(bootmBar: ITitleBarInterface): DiagnoseCreate {
        titleBar = bootmBar
        return this
    }

    fun BottomBar(): ITitleBarInterface? {
        return titleBar
    }

    /**
     * 跳转其它的场景。
     */
    fun replaceScene(scene: Scene, pushArguments: Bundle?) {
        // Passes false for both flags of deleteAndAddFragment.
        diagEnterLogic?.deleteAndAddFragment(scene, pushArguments, false, false)
    }


    fun unBindService() {
        // The connection flag is cleared before unbinding; it is the same flag Start's link-mode
        // check reads.
        DiagnoseConstants.driviceConnStatus = false
        diagEnterLogic?.unbindDiagnoseServer()
        diagEnterLogic?.diagnoseRunningInfo?.setDiagEndTime(System.currentTimeMillis())
    }

    fun getVinCode(): String {
        return mVinCode
    }

    fun isConnectDemo(): Boolean {
        return mIsConnectDemo
    }
    fun isFactoryModeIoTest(): Boolean {
        return mIsFactoryModeIoTest
    }

    fun isInputVinCode(): Boolean {
        return mIsInputVinCode
    }

    fun connectDriverForTPMSDiagnose() {
        // The TPMS request status is raised before the fixed command goes out under message type
        // 82. If no controller exists, the status is still set but nothing is sent.
        DeviceFactoryManager.getInstance().setTPMSDiagnoseRequestStatus(true)
        sendDiagnoseByteMessage("82", byteArrayOf(0x00, 0x00, 0x01, 0x01))
    }

    fun sendEventDataTpmsGunSoft(bytes: ByteArray) {
        diagEnterLogic?.SendEventDataTpmsgunSoft(bytes)
    }

    fun sendEventData2DiagSoft(dataType: Int, bytes: ByteArray) {
        // The Message uses what 29 and carries the type and cmd bytes in its Bundle, with replyTo
        // set to the controller's client messenger. With no controller, the message is built but
        // never sent.
        val message: Message = Message.obtain(null, 29)
        message.replyTo = diagEnterLogic?.clientMessage
        val serverData: Bundle = Bundle()
        serverData.putInt("type", dataType)
        serverData.putByteArray("cmd", bytes)
        message.data = serverData
        diagEnterLogic?.sendServerMessage(message)
    }

    fun setOBDFunctionError(erro: OBDFunctionError) {
        diagEnterLogic?.setMObdFunctionError(erro)
    }

    fun setDatastreamRecordFlag(enable: Boolean,type:Int) {
        diagEnterLogic?.setDatastreamRecordFlag(enable,type)
    }
}
