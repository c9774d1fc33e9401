/*
 * Bridges the diagnosis screen and a separate diagnose service that is reached through a
 * Messenger, and acts as the diagnose callback and command service for DiagnoseCommandHelper. The
 * init block registers the instance with the helper, and onDestroy tears down handler messages and
 * dialogs, unbinds the service and clears that registration. Outgoing requests are built as
 * Messages whose replyTo is mClientMessenger and pass through sendServerMessage, which uses the
 * service Messenger held by mDiagnoseDataBusinessUtil. start assembles the entry Bundle and picks
 * a demo, disconnected or connected path, and the companion isDiaging flag marks a running session
 * for every instance.
 */
package com.evtavo.diagnosebase

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Message
import android.os.Messenger
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.navigation.NavigationSceneGetter
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.net.utils.scopeNetLife
import com.evtavo.connect.physics.Constants
import com.evtavo.connect.physics.utils.DiagnoseCommandHelper
import com.evtavo.connect.physics.utils.DiagnoseCommandIService
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.basic.DiagnoseDataBusinessUtil
import com.evtavo.diagnosebase.basic.logic.DiagInterceptor
import com.evtavo.diagnosebase.basic.logic.TransDiagInfoLogic
import com.evtavo.diagnosebase.bean.DiagnoseRunningInfo
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.listenter.IAutoDiagnoseListener
import com.evtavo.diagnosebase.listenter.IUploadReportListener
import com.evtavo.diagnosebase.listenter.OnDiagnoseDataUpdateListenter
import com.evtavo.diagnosebase.listenter.OnKeyDownListenter
import com.evtavo.diagnosebase.toolbar.ToolbarScene
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import com.evtavo.diagnosebase.utils.deleteTempSo
import com.evtavo.diagnosebase.utils.getAssetsPath
import com.evtavo.diagnosebase.utils.getDIAGNOSTICPath
import com.evtavo.diagnosebase.utils.getTempPath
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import com.evtavo.diagnosebase.view.InputVINDialog
import com.evtavo.diagserver.server.OBDFunctionError
import com.evtavo.tt.diagnosebases.R
import com.xiaojinzi.component.impl.Router
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@SuppressLint("HandlerLeak")
class DiagEnterLogic(
    private val mContext: Context,
    private val groupScene: GroupScene,
    private val mClientMessenger: Messenger,
    ) : DefaultLifecycleObserver, DiagnoseCallback, DiagnoseCommandIService {

    private var isFinish = false

    internal var mDiagnoseDataBusinessUtil: DiagnoseDataBusinessUtil? = null

    private var mIsNewFrame = false

    //flag whether an exception occurs while the OBD service is running
    internal var errFromDiagnoseService = false

    private var checkServiceNoRunningTime = 0

    private var isFixing = false

    /**
     * Starts as SCAN_FINISH and is changed to CONNECT_CANCEL by setAutoConnBluetooth before
     * finish() runs.
     */
    var mObdFunctionError = OBDFunctionError.SCAN_FINISH

    var feedBackWaitTask: CoroutineScope? = null

    internal var mObdCheckTimeOut: CoroutineScope? = null

    var mToolbarScene :ToolbarScene ? = null

    var mVolatageValue = -1

    private var mIsShowReconnectDialog = false
    private var dLicenseCommentCheck: Boolean = false
    internal var isDiagnoseFlagAfterMenuIsDisplay = false
    private var tc001Count = 0

    private var mInputVINDialog: InputVINDialog?=null

    private var mDiagInterceptor: DiagInterceptor?=null

    init {
        DiagnoseCommandHelper.getInstance().initInstance(this)
    }

    companion object {
        internal val TAG = DiagEnterLogic::class.java.simpleName
        /**
         * Lives in the companion object, so one value is shared by all instances. start sets it to
         * true, onExitDiag_OK clears it, and sendServerMessage reads it when no service Messenger
         * is available.
         */
        private var isDiaging = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Pending handler messages are removed before anything else is released, so none of them
        // run against torn-down dialogs or an unbound service.
        getMHandler()?.removeCallbacksAndMessages(null)
        mDiagInterceptor?.onCleared()
        TransDiagInfoLogic.clearDiaglog()
        mInputVINDialog?.dismissDiaglog()
        DiagnoseCreate.unBindService()
        // Passing null undoes the registration made in init, so the helper no longer calls back
        // into this destroyed instance.
        DiagnoseCommandHelper.getInstance().initInstance(null)
    }

    override fun onDiagScan() {
        // The router resolves the "d.diag_scan" scene, but only its class is pushed, and the `!!`
        // throws if the route returns null.
        val scene =  Router.withScene("d.diag_scan").navigate()
        NavigationSceneGetter.requireNavigationScene(groupScene)
            .push(
                scene!!::class.java,
                null,
                PushOptions.Builder().setPushResultCallback{
                    Log.d(TAG, "setPushResultCallback: push callBack: $it")
                    // When the pushed scene returns, the diagnosis is exited only while the device
                    // is still reported as connected.
                    if(DiagnoseConstants.driviceConnStatus) {
                        exitDiagDialog(false)
                    }
                }.build()
            )
    }

    fun onExitDiag_OK() {
        // Resets the session flags so that a later session can again show the reconnect dialog and
        // other dialogs.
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
        // Messenger.send can throw RemoteException, and DeadObjectException is a subclass of it,
        // so its catch must come before the general Exception catch.
        val tmpIMessenger = mDiagnoseDataBusinessUtil?.mService ?: null
        if (tmpIMessenger != null) {
            try {
                tmpIMessenger.send(message)
            } catch (e: DeadObjectException) {
                // A dead service process is only logged, while any other send failure marks a
                // service error and exits the diagnosis.
                MLog.e(TAG, "android.os.DeadObjectException")
            } catch (e: Exception) {
                e.printStackTrace()
                errFromDiagnoseService = true
                exitDiagDialog(false)
            }
            return
        }

        // With no service Messenger, a message sent during a running session is treated as a
        // service failure. Outside a session the message is simply dropped.
        if (isDiaging) {
            errFromDiagnoseService = true
            exitDiagDialog(false)
        }
    }

    internal var mConnectWaitDialog: DiagnoseWaitDialog? = null
    override fun sendCustomDialog(
        type: String?,
        ui_type: String?,
        title: String?,
        message: String?,
        size: Int
    ) {
        // The size argument becomes the Message's what code, for example 12 for the loading dialog
        // sent from start. The four strings travel in the Bundle under their own names.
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

    override fun start(path: String, language: String) {
        MLog.i(TAG, "服务已启动进入诊断")
        // For the new OBD build, a library path containing "EOBD2" turns off UI dialogs before the
        // session starts.
        if(ProjectConfigProperties.getInstance().isNewOBD && path.contains("EOBD2") ){
            mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.setbCanShowDialog(false)
        }
        var projectPath: String = path
        // A single regex pass turns each pair of slashes into one: "a//b" becomes "a/b", but
        // "a///b" only becomes "a//b".
        projectPath = projectPath.replace("//".toRegex(), "/")
        val bundle = getLogInfoBundle()
        bundle.putBoolean("IsNewFrame", mIsNewFrame)
        bundle.putString("Lib_path", projectPath)
        bundle.putString("Lib_language", language)

        // The `!!` throws if no running info is set, whereas vehicle_model and vehicle_year below
        // fall back to "".
        val vehInfo: DiagnoseRunningInfo = getDiagnoseRunningInfo()!!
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
            getDiagnoseRunningInfo()?.getCar_series() ?: ""
        )
        bundle.putString("vehicle_year",
            getDiagnoseRunningInfo()?.getYear() ?: ""
        )

        // An ENGLISH-locale uppercase makes the prefix test locale-independent, so "imm_x" matches
        // as "IMM_X". If the prefix is absent, the is_immo key is left out rather than set to
        // false.
        if (getDiagnoseRunningInfo()!!.getSoftPackageid().uppercase(Locale.ENGLISH).startsWith("IMM_")){
            bundle.putBoolean("is_immo", true)
        }
        bundle.putBoolean("isSTD_MulThd_Open", FuncfgUtil.isSTDKeyOpen(
            DiagnoseConstants.DIAGNOSE_LIB_PATH.getAssetsPath(), "MulThd")
        )


        MLog.e(TAG, "进入诊断信息:$bundle")
        Constants.IS_MENU_SHOW_GRIDVIEW = false;

        // 检查车机与诊断的连接状态
        if (!DiagnoseConstants.driviceConnStatus && !isTpmsGunDiagnose() && !isTpmsDiagnoseBySerialPort()) {
            Log.e(TAG, "start: deviceConnectedDiag1,$projectPath,$language,$bundle")
            LoadDialog.dismiss(mContext)
            if (projectPath.uppercase().contains("DEMO")) {
                // Demo mode supplies a fixed voltage string of "12", shows the loading dialog and
                // records the path and language before it marks the session as running.
                DiagnoseConstants.CurrentVehicleVoltage = "12";
                sendCustomDialog("100", "90", mContext.getString(R.string.diag_common_title_tips), mContext.getString(R.string.diag_common_loading_tips), 12);
                DiagnoseConstants.DIAGNOSE_LIB_PATH = projectPath
                DiagnoseConstants.DIAGNOSE_LANGUAGE = language
                isDiaging = true
                // Message code 1 carries the full entry Bundle to the service, and replyTo lets
                // the service answer this client.
                val msg = Message.obtain(null, 1)
                msg.replyTo = mClientMessenger
                msg.data = bundle
                sendServerMessage(msg)
            } else {
                getMHandler().sendEmptyMessage(20503)
                return
            }
        } else {
            MLog.e(TAG, "start: deviceConnectedDiag2,$projectPath,$language,$bundle")
            isDiaging = true
            deviceConnectedDiag(projectPath, language, bundle)
        }
        //关闭厂商诊断系统是否支持诊断界面
        if(DiagnoseConstants.DIAG_INPUT_TYPE == "5"){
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
        // The guard skips the write when the value is unchanged, so the result is the same as a
        // plain assignment.
        if (isDiagnoseFlagAfterMenuIsDisplay != isDiag) {
            isDiagnoseFlagAfterMenuIsDisplay = isDiag
        }
    }

    override fun setOnAcitivityCallback(mCallback: OnKeyDownListenter?) {

    }

    override fun setAutoConnBluetooth() {
        // The steps are, in order: delete the temporary .so files, dismiss the connect wait dialog
        // only if it is showing, and record CONNECT_CANCEL before finish() is called.
        deleteTempSo()
        mConnectWaitDialog?.run {
            if (isShowing) mConnectWaitDialog?.dismiss()
        }
        mObdFunctionError = OBDFunctionError.CONNECT_CANCEL
        finish()
    }

    fun setCheckServiceNoRunningTime(checkServiceNoRunningTime: Int) {
        this.checkServiceNoRunningTime = checkServiceNoRunningTime
    }

    override fun setDLicenseCheck(isCheck: Boolean) {
        MLog.e("qdd", "setDLicenseCheck $isCheck")
        dLicenseCommentCheck = isCheck
    }

    override fun setDatastreamRecordFlag(flag: Boolean, size: Int) {
        // As in sendCustomDialog, size is used as the Message's what code, and the Bundle holds
        // only the datastream_record flag.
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
        // Posts handler message 20505 with arg1 = 1 after 1000 ms.
        val message = getMHandler().obtainMessage(20505, 1, 0)
        getMHandler().sendMessageDelayed(message, 1000)
        if(ProjectConfigProperties.getInstance().isNewOBD) {
            val diagnoseRunningInfo = getDiagnoseRunningInfo()
            if (diagnoseRunningInfo?.getSoftPackageid() == "EOBD2") {
                // Only for the new OBD build with the EOBD2 package, a coroutine bound to
                // groupScene's lifetime is started, whose block waits 60 * 1000 = 60 000 ms. Its
                // scope is kept in mObdCheckTimeOut.
                mObdCheckTimeOut =
                    groupScene.scopeNetLife {
                        delay(60 * 1000)
                    }
            }
        }
    }

}
