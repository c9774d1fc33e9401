/*
 * Coordinates one diagnose session hosted in a GroupScene, from launch through exit.
 * launchDiagnose normalizes the software path and starts background work on it. It then branches
 * on the device connection state: demo software binds the diagnose server directly, diag devices
 * start a device search and wait for a reconnect event, other devices go to connectDrive, and a
 * connected device runs a DiagInterceptor whose success callback binds the server.
 * exitDiagnoseRunning turns an exit code into dialogs, disconnects and a call to finish. finish
 * notifies the OBD state listener, then closes either the host activity or the scene. The running
 * info is created lazily on the business util, and the companion flags are shared by every
 * instance.
 */
package com.evtavo.diagnosebase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.State
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.getNavigationScene
import com.bytedance.scene.navigation.NavigationScene
import com.renvenix.diagnosemodule.IDiagnoseEdgeLogic
import com.renvenix.diagnosemodule.IDiagnoseEdgeLogicCallback
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.connect.physics.utils.DiagnoseCommandHelper
import com.evtavo.connect.physics.utils.DiagnoseCommandIService
import com.evtavo.diagnosebase.basic.DiagnoseDataBusinessUtil
import com.evtavo.diagnosebase.basic.DiagnoseUIDataBusinessCallBack
import com.evtavo.diagnosebase.basic.logic.DiagInterceptor
import com.evtavo.diagnosebase.bean.DiagConnectBean
import com.evtavo.diagnosebase.bean.DiagnoseRunningInfo
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.toolbar.ToolbarScene
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagserver.server.OBDFunctionError
import com.evtavo.diagserver.server.OBDStateInterface
import com.evtavo.tt.diagnosebases.R
import app.fragment.DiagnoseCallbackDefaults
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Wires up a diagnose session: handles dialog and click flows, starts and stops a diagnose run,
// and reports exit or error states.
class DiagEnterLogic(
    val groupScene: GroupScene,
    val mContext: Context,
    val sn: String,
    override var diagnoseType: DiagnoseMode,
    obdFunctionError: OBDFunctionError
) : DiagnoseCallback, DefaultLifecycleObserver, DiagnoseCommandIService {

    /**
     * Set in launchDiagnose from the NEW_FRAME setting of the normalized path, and exposed through
     * isNewFrame.
     */
    private var mIsNewFrame = false

    /**
     * Stays empty until initDiagnoseInfo copies the package id from the running info; finish
     * passes it to onObdSwitch.
     */
    private var mSoftPackId: String = ""
    /**
     * Cleared on every launch except auto-search, and set only in the diag-device branch, where it
     * holds path, language and mode while the device search runs.
     */
    private var bean: DiagConnectBean? = null

    /**
     * Holds the interceptor started by the most recent connected launch.
     */
    private var mDiagInterceptor: DiagInterceptor? = null

    var mToolbarScene: ToolbarScene? = null

    /**
     * Every read goes through a safe call, so while this is null the running info, UI callback and
     * server binding are all skipped.
     */
    private var mDiagnoseDataBusinessUtil: DiagnoseDataBusinessUtil? = null

    var mObdFunctionError: OBDFunctionError

    /**
     * Replaced by a new dialog each time exitDiagnoseRunning takes its default branch.
     */
    private var exitMessageDiag: MessageDialog? = null

    var isFinish: Boolean = false

    var feedBackWaitTask: CoroutineScope? = null

    var checkServiceNoRunningTime: Int = 0

    /**
     * Returned unchanged by the voltage property.
     */
    var mVolatageValue: Int = 0

    /**
     * Returned unchanged by isDLicenseCheck.
     */
    private var dLicenseCommentCheck = false

    /**
     * Created once by initWaitDialog, and dismissed by the interceptor callbacks or by the demo
     * branch.
     */
    private var mConnectWaitDialog: DiagnoseWaitDialog? = null


    init {
        mObdFunctionError = obdFunctionError
    }

    @SuppressLint("RestrictedApi")
    fun finish() {
        LogUtils.e("finish()")
        LoadDialog.dismiss(mContext)
        // The listener is notified only in new-OBD mode, with a navigation scene present and a
        // scene state other than NONE.
        if (groupScene != null && groupScene.getNavigationScene() != null && ProjectConfigProperties.getInstance().isNewOBD && groupScene.getState() !== State.NONE) {
            val oBDStateFunction: OBDStateInterface? = DiagnoseCreate.getOBDStateFunction()
            if (oBDStateFunction != null) {
                oBDStateFunction.onObdSwitch(this.mObdFunctionError, mSoftPackId)
            }
        }
        val arguments = groupScene.getArguments()
        // If the scene has no arguments, the value falls back to false and the scene is removed
        // from navigation instead.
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

    override var tc001Count: Int = 0

    fun isFixing(): Boolean {
        // Reads the companion flag, so every instance reports the same value.
        return DiagEnterLogic.isFixing
    }

    override val clientMessage: Messenger
        get() = this.mClientMessenger

    @SuppressLint("HandlerLeak")
    private val mClientMessenger: Messenger = Messenger(object: Handler() {
        public override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
        }
    })

    override val context: Context
        get() = this.mContext

    override val diagnoseDataBusinessUtil: DiagnoseDataBusinessUtil?
        get() = this.mDiagnoseDataBusinessUtil

    override val diagnoseRunningInfo: DiagnoseRunningInfo?
        get() {
            // If the util exists but has no info yet, a fresh record is stored with the app
            // version and the start time in seconds, for example 1700000000123 ms becomes
            // 1700000000. If the util is null, the result is null.
            if (this.mDiagnoseDataBusinessUtil?.getMDiagnoseRunningInfo() == null) {
                this.mDiagnoseDataBusinessUtil?.let { diagnoseDataBusinessUtil ->
                    val diagnoseRunningInfo = DiagnoseRunningInfo().apply {
                        setAppVersion(AppUtils.getAppVersionName())
                        setDiagStartTime(System.currentTimeMillis() / 1000)
                    }
                    diagnoseDataBusinessUtil.setMDiagnoseRunningInfo(diagnoseRunningInfo)
                }
            }
            return mDiagnoseDataBusinessUtil?.getMDiagnoseRunningInfo()
        }

    val uIDataBusinessCallBack: DiagnoseUIDataBusinessCallBack?
        get() {
            // Null whenever the business util is null.
            return this.mDiagnoseDataBusinessUtil?.let { diagnoseDataBusinessUtil ->
                diagnoseDataBusinessUtil.getDiagnoseUIListener()
            }
        }

    override val voltage: Int
        get() = this.mVolatageValue

    override val isDLicenseCheck: Boolean
        get() = this.dLicenseCommentCheck

    override val isLeftViewFragmentOpen: Boolean
        get() = false

    override val isNewFrame: Boolean
        get() = this.mIsNewFrame

    override fun launchRemoteDiag(identify: Int) {}

    override fun onBindServiceFailure() {
        destory()
    }

    override fun launchDiagnose(path: String?, language: String?, type: DiagnoseMode) {
        // Registration, statistics and the two SN-mode flags run before any branching, so they
        // happen for every mode, including auto-search.
        DiagnoseCommandHelper.getInstance().initInstance(this)
        StatisticsUtils.getInstance().upLoadDiagnosisCommand()
        SPUtils.getInstance().put("is_diag_sn", LinkManager.isSupportDiagSnMode())
        SPUtils.getInstance().put("is_dnd_sn", LinkManager.isSupportDndMode())
        // Auto-search returns before the path is processed, so bean, the path constants and the
        // dialogs are left untouched.
        if (type == DiagnoseMode.AUTO_SEARCH_OPEN) {
            DiagnoseCallbackDefaults.deleteAndAddFragmentWithDefaults(this, AutoDiagnoseFragment.getInstance(), null, false)
            return
        }
        this.bean = null
        // A null path becomes an empty string here; otherwise double slashes are collapsed,
        // for example "/a//b" becomes "/a/b" and then "/a/b/".
        var copypath: String = path?.let { path ->
            val replaceAll = path.replace("//", "/")
            replaceAll
        } ?: ""
        // An empty path stays empty, so the later emptiness checks still catch it and no lone "/"
        // is produced.
        if(copypath.isNotEmpty() && !copypath.endsWith("/")){
            copypath += "/"
        }
        // The background block starts with the normalized path before the connection branching,
        // whichever branch follows.
        MainScope().launch(Dispatchers.IO, block = launchDiagnoseBlock(copypath, this))
        // A null path skips the OBD start check. The EOBD2 test looks at the raw path.
        if (path == null)
        else if (ProjectConfigProperties.getInstance().isNewOBD && path.contains("EOBD2")) {
            val oBDStateFunction: OBDStateInterface? = DiagnoseCreate.getOBDStateFunction()
            if (oBDStateFunction != null) {
                oBDStateFunction.onObdStartCheck()
            }
        }
        mIsNewFrame = FuncfgUtil.getVersionSupSomeFunBoolean(copypath, "NEW_FRAME")
        // The global constants store the raw path, not the normalized copy.
        DiagnoseConstants.DIAGNOSE_LIB_PATH = path
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language
        if (!DiagnoseConstants.driviceConnStatus) {
            // Demo software binds straight to the diagnose server without a device connection
            if (copypath.contains("DEMO") && !DiagnoseCreate.isFactoryModeIoTest() && !DiagnoseCreate.isConnectDemo()) {
                mConnectWaitDialog?.dismiss()
                if (!TextUtils.isEmpty(copypath) && !TextUtils.isEmpty(language)) {
                    mDiagnoseDataBusinessUtil?.onBindDiagnoseServer(copypath, language!!)
                }
                return
            }
            // The request is kept in bean and a search is started only if none is running. The
            // reconnect observer is tied to the lifecycle of groupScene.
            if (DiagNameUtil.isDiagDevice(CarIconUtils.getInstance().defaultSn)) {
                LoadDialog.show(mContext, "Loading...", DiagEnterClickListener(this, 5))
                this.bean = DiagConnectBean(path, language, type)
                if (!DeviceScanManager.isSearching()) {
                    DeviceScanManager.search(CarIconUtils.getInstance().defaultSn)
                    DiagnoseConstants.deviceReconnect = true
                }
                LiveEventBus.get("diagnose_reconnect", String::class.java).observe(groupScene, Observer{ s -> onDiagnoseReconnect(this@DiagEnterLogic, s) })
                return
            }
            // Devices that are neither demo nor diag devices connect through connectDrive with -1
            // as the first argument.
            connectDrive(-1, copypath, language)
            return
        }
        if (type == DiagnoseMode.DEFAULT) {
            // Only DEFAULT mode shows the loading dialog, with listener code 1.
            LoadDialog.show(mContext, "Loading...", DiagEnterClickListener(this, 1))
        }
        initWaitDialog()
        // The wait dialog is created even when path or language is empty, but then no interceptor
        // runs.
        if (TextUtils.isEmpty(copypath) || TextUtils.isEmpty(language)) return
        // On failure, the device is disconnected, the exit routine runs and the session finishes.
        // On success, the server is bound with the same normalized path. The language was checked
        // non-empty above.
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
        // Reading diagnoseRunningInfo creates the record if it is missing. The area is always set
        // to COMMON.
        diagnoseRunningInfo?.let { diagnoseRunningInfo ->
            diagnoseRunningInfo.setCarSoftName(carSoftname)
            diagnoseRunningInfo.serialNum = sn
            diagnoseRunningInfo.setSoftPackageid(softPackageId)
            diagnoseRunningInfo.setSoftVersion(softVersion)
            diagnoseRunningInfo.areaID = "COMMON"
            diagnoseRunningInfo.setSoftLan(language)
            this.mSoftPackId = diagnoseRunningInfo.getSoftPackageid()

        }
        // This resets the shared companion flag that isFixing() reads.
        isFixing = false
        // The IO block runs after the fields are filled and the companion flag is reset.
        MainScope().launch(Dispatchers.IO, block = initDiagnoseInfoBlock(softPath, this))
    }

    fun initWaitDialog() {
        // Only the first call creates the dialog. It cannot be dismissed by touch or back, so only
        // code can dismiss it.
        if (mConnectWaitDialog == null) {
            mConnectWaitDialog = DiagnoseWaitDialog(mContext, true, mContext.getString(R.string.diag_common_title_tips), "", this)
            mConnectWaitDialog?.setCanceledOnTouchOutside(false)
            mConnectWaitDialog?.setCancelable(false)
        }
    }

    private var isFixingState = false

    override fun exitDiagnoseRunning(type: Int) {
        // Code 2 reports an error and waits for confirmation before it finishes. Code 3
        // disconnects and exits but does not call finish. Code 4 closes alert "100" and then
        // finishes. Any other code asks the user through a dialog whose buttons carry listener
        // codes 6 and 7.
        when (type) {
            2 -> {

                // The statistics event carries error code "2" and the end time from TimeUtils.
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
                // setbCanShowDialog(true) is called before closeAlertDialog("100", true), and the
                // close uses that id rather than the empty id of the default branch.
                mDiagnoseDataBusinessUtil?.apply {
                    getMDiagnoseUIDataBusiness()?.apply {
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
                    getMDiagnoseUIDataBusiness()?.apply {
                        closeAlertDialog("", true)
                    }
                }
                // Any alert still open is closed before the exit confirmation is built, so the two
                // dialogs are not stacked.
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
            // True only when the package id is non-empty, the default SN counts as a driver scan,
            // and the id contains one of the four listed markers. If any of the three conditions
            // fails, the result is false.
            return !TextUtils.isEmpty(softPackageid) && DiagNameUtil.isDriverScan(CarIconUtils.getInstance().defaultSn) && (
                    softPackageid?.contains("BENZ") == true ||
                            softPackageid?.contains("FERRARI") == true ||
                            softPackageid?.contains("MASERATI") == true ||
                            softPackageid?.contains("DAIHATSU") == true)
        }

    companion object {
        /**
         * isFixing is reset by initDiagnoseInfo and read by isFixing(). Nothing in this class
         * reads or writes isDiaging.
         */
        var isFixing = false
        var isDiaging: Boolean = false
    }
}
