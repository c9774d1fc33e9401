/*
 * Manages the end of a diagnose session and watches over it while it runs. A coroutine wait timer
 * shows a timeout toast once a blocking wait returns. A bottom dialog for the TC001 condition
 * cannot be dismissed, so the user must pick repair or download before the session is torn down.
 * The unbind routine resets shared device, constant, cache and statistics state. A main-looper
 * handler holds this object only weakly and routes message codes to reconnect, launch diagnosis,
 * start VIN diagnosis or poll whether the diagnose service process is still running.
 */
package com.evtavo.diagnosebase

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.scene.group.GroupScene
import com.renvenix.diagnosemodule.bean.MultiPageCompData.MultiPageCompUtils
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.belrelix.welderen.basic.dialog.BottomCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.diag.GoFixModelEvent
import com.drake.net.utils.scopeNet
import com.drake.net.utils.withIO
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.TPMSModuleControl
import com.evtavo.connect.physics.utils.DiagnoseCommandIService
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.basic.DiagnoseDataBusinessUtil
import com.evtavo.diagnosebase.cloud.DiagnoseLogAutoUploadHelper
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.tts.control.VoiceManager
import com.evtavo.diagnosebase.utils.deleteTempSo
import com.evtavo.diagnosebase.utils.DiagnoseDeviceConnectManager
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import com.evtavo.diagnosebase.view.BaseDialog
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

// This excerpt is one part of the DiagEnterLogic class. It covers the startup wait timer, the TC001 fault dialog,
// unbinding the diagnose server, the companion state and the message handler. Members it uses that are declared
// elsewhere in the class:
//   val mHandler: WeakReferenceHandler
//   var checkServiceNoRunningTime: Int
//   val diagnoseRunningInfo: DiagnoseRunningInfo?
//   private fun isTpmsDiagnoseBySerialPort(): Boolean
//   private fun vinCarDiagnose(activity: Context, mVinArray: Array<String>)
//   fun connectDrive(connectStyle: Int, path: String?, language: String?)
//   fun disconnectDevice()
//   fun doOnExitDiagnose(fragmentName: String?)
//   fun finish()
//   fun launchDiagnose(path: String?, language: String?, type: DiagnoseMode)
//   fun setIsDiagnoseFlagAfterMenuIsDisplay(isDiag: Boolean)
class DiagEnterLogic(
    val mContext: Context,
    private var carTypeName: String,
    val groupScene: GroupScene,
    private var diagnoseType: DiagnoseMode = DiagnoseMode.DEFAULT) : DiagnoseCallback,
    DefaultLifecycleObserver, DiagnoseCommandIService {

    /**
     * Nullable, and every use below goes through a safe call, so teardown skips these steps if it
     * was never set.
     */
    var mDiagnoseDataBusinessUtil: DiagnoseDataBusinessUtil? = null

    /**
     * The handler's failed-connection branch dereferences this with !!, so it must be set before
     * that message can arrive.
     */
    private var mDiagnoseDeviceConnectManager: DiagnoseDeviceConnectManager? = null

    /**
     * Dismissed when a connection succeeds and by either TC001 dialog button, so the wait
     * indicator never outlives those paths.
     */
    private var mConnectWaitDialog: DiagnoseWaitDialog? = null

    /**
     * Each call to startWaitTimer replaces the stored scope with the newest one.
     */
    private var feedBackWaitTask: CoroutineScope ?= null

    /**
     * Runs startWaitTimerBlock on the IO dispatcher, then dismisses the loading dialog and shows
     * the timeout toast. Both steps run only after the block returns normally. If the scope is
     * cancelled while withIO is suspended, the lines after it are never reached.
     */
    override fun startWaitTimer() {
        feedBackWaitTask = scopeNet {
            withIO { startWaitTimerBlock() }
            LoadDialog.dismiss(mContext)
            val tip =
                BaseApplication.mContext.resources.getString(com.evtavo.tt.diagnosebases.R.string.diag_failed_get_diagnose_log_with_timeout)
            // The localized template has a placeholder that is filled with carTypeName.
            ToastUtils.showShort(String.format(tip, carTypeName))
        }
    }



    override fun tc001Back() {
        MLog.e("qdd", "TC 001  问题 反馈")
        // The message, the popup builder and the dialog all take the current top activity rather
        // than mContext.
        val message = ActivityUtils.getTopActivity().resources.getString(com.evtavo.baseres.R.string.tc001_tip)
        val commands = StatisticsUtils.instance.command_2
        // The error key joins "TC001" and the command_2 value directly, with no separator.
        StatisticsUtils.instance.diagnosisError("TC001$commands", "")
        // Drag, back press and outside touch are all disabled, so the dialog closes only through
        // one of its two actions.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .enableDrag(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                BottomCustomDialog(ActivityUtils.getTopActivity()).setMsg(message)
                    .setOk(com.evtavo.baseres.R.string.mine_firmware_fix)
                    .setCancel(com.evtavo.tt.diagnosebases.R.string.diag_download)
                    .setTitle(com.evtavo.baseres.R.string.tc001_title)
                    .setOnActionListener(object : OnActionListener {
                        // Tears the session down first (wait dialog, device, exit handling,
                        // finish), then posts GoFixModelEvent and records an ERROR statistics
                        // event with error_code "0" and the current end timestamp.
                        override fun onOk(v: BasePopupView) {
                            mConnectWaitDialog?.dismiss()
                            disconnectDevice()
                            doOnExitDiagnose(null)
                            finish()
                            GoFixModelEvent().post()
                            StatisticsUtils.instance.clickEvent(
                                hashMapOf(
                                    "error_code" to "0",
                                    "end_timestamp" to TimeUtils.timestampToBeijingTimeLegacy(
                                        System.currentTimeMillis()
                                    )
                                ), StatisticsState.ERROR
                            )
                        }

                        // The coroutine starts only when both diagnoseRunningInfo and its
                        // softPackageEntity are non-null. It runs in its own scope, so the
                        // disconnect and finish calls after it do not wait for it.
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
     * Ends a diagnose session. It turns off the one-request-many-answers mode, closes any visible
     * dialog, clears the enter flags and unbinds the server. It then resets the device manager
     * flags, the shared constants and the caches, stops speech and removes temp libraries.
     * Automatic log upload is started as the final step.
     */
    fun unbindDiagnoseServer() {
        DeviceFactoryManager.getInstance().setIsSupportOneRequestMoreAnswerDiagnoseMode(false)
        // finish() is called only while the dialog is showing, and a null dialog counts as not
        // showing.
        if (currentDialog?.isShowing == true) {
            MLog.d(TAG, "currentDialog.dismiss")
            currentDialog?.finish()
        }
        mDiagnoseDataBusinessUtil?.setEnterDiagnose(false)
        isDiaging = false
        mDiagnoseDataBusinessUtil?.unBindDiagnoseServer()
        // Puts 0 under "obd_iso" so the next session reads that stored value.
        SPUtils.getInstance().put("obd_iso", 0)
        setIsDiagnoseFlagAfterMenuIsDisplay(false)
        DeviceFactoryManager.getInstance().needChangeLinkMode = false
        DeviceFactoryManager.getInstance().resetStatus = false
        DeviceFactoryManager.getInstance().stopPAD3DHCPForDoIPServices()
        DeviceFactoryManager.getInstance().setIsReconnect(false)
        // Command statistics are uploaded before the page and system-list caches are cleared.
        StatisticsUtils.instance.upLoadDiagnosisCommand()
        MultiPageCompUtils.getInstance().clear()
        SysListTopViewUtils.getInstance().clearSysListTopViewData()
        DiagnoseConstants.LAST_DATA_STREAM_LIST = null
        DiagnoseConstants.LAST_DATA_STREAM_LIST_WITH_CLS = null
        // The TPMS module is powered off only when the TPMS diagnosis runs over the serial port.
        if (isTpmsDiagnoseBySerialPort()) {
            TPMSModuleControl.powerOperation(false)
        }
        DiagnoseConstants.IS_QUICK_CHECK_PRINT = false
        DiagnoseConstants.IS_DATA_STREAM_AUTO_SELECT_BACK_OPEN = false
        DiagnoseUtils.clearSystemScanList()
        DiagnoseUtils.setFirstGetVIN(true)
        VoiceManager.stopTTS()
        DiagnoseProcessInfoUtil.getInstance().clearEPData()
        deleteTempSo()
        DiagnoseLogAutoUploadHelper.startTestAndUpload()
    }

    /**
     * Dismissed through finish() during unbind, and only if it is showing at that moment.
     */
    private var currentDialog: BaseDialog? = null

    override fun widthExcludeLeftViewFragment(): Int {
        return -1
    }

    /**
     * Handles messages on the main thread. Because it holds only a weak reference, pending delayed
     * messages do not keep the logic object alive. A message that arrives after the object has
     * been collected is ignored.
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
                        // The sender must put a List<String> in obj; any other type throws
                        // ClassCastException at this cast.
                        val mVinArray = msg.obj as List<String>
                        diagActivity.vinCarDiagnose(
                            diagActivity.groupScene.requireActivity()!!,
                            mVinArray.toTypedArray()
                        )
                    }
                    // A positive arg1 broadcasts DIAG_CONNECTED, sets driviceConnStatus, launches
                    // diagnosis with the stored path, language and mode, then closes the wait
                    // dialog. Zero or a negative value drops the Bluetooth physical link and calls
                    // connectDrive again with style -1.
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
                        // Device-closed handling is forwarded only when driviceConnStatus is true,
                        // which the successful connection branch sets.
                        if (DiagnoseConstants.driviceConnStatus) {
                            DeviceFactoryManager.getInstance()
                                .onDeviceClosedBroadcastReciver(diagActivity.mContext)
                        }
                    }
                    // Calls connectDrive with the same arguments as the failed-connection branch,
                    // but leaves the Bluetooth link in place.
                    20512 -> {
                        diagActivity.connectDrive(
                            -1,
                            DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE
                        )
                    }
                    // Polls only when arg1 is 1. While the service runs, the miss counter is reset
                    // and the check repeats every 1000 ms. If the service is missing during
                    // binding, each miss counts and a recheck follows after 500 ms. Example:
                    // misses 1 to 9 each schedule a recheck, and the 10th miss, about 4500 ms
                    // after the first, sends the error broadcast and schedules nothing more.
                    20505 -> {
                        if (msg.arg1 == 1) {
                            if (ServiceUtils.isServiceRunning("com.renvenix.diagnosemodule.service.DiagnoseService")) {
                                diagActivity.checkServiceNoRunningTime = 0
                                val msgInner = diagActivity.mHandler.obtainMessage(
                                    20505, 1, 0
                                )
                                diagActivity.mHandler.sendMessageDelayed(msgInner, 1000L)
                            } else {
                                // diagnoseRunningInfo must be non-null at this point. When
                                // isBinding is false, polling stops without sending a broadcast.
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

    companion object {
        private val TAG: String = DiagEnterLogic::class.java.simpleName
        /**
         * Shared across instances through the companion object; unbindDiagnoseServer sets it to
         * false.
         */
        var isDiaging = false
        var isFixing = false
    }
}
