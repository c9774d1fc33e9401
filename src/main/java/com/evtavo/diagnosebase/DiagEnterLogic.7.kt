/*
 * Takes results that other screens return to a diagnose session, starts a diagnose session for a
 * chosen software package, and runs the exit dialog and teardown. Returned data arrives either as
 * an auto-search result or as a string of tagged values. Its VIN, CVN and engine speed go into
 * global fields of DiagnoseConstants, and the VIN and software IDs go to AutoDiagnoseFragment. If
 * the device is not connected when a diagnose start is asked for, the request is stored and
 * replayed from a LiveEventBus event once the connection is up. The companion flags isDiaging and
 * isFixing are shared process-wide: the exit dialog sets isFixing, and disconnectDevice reads it.
 */
package com.evtavo.diagnosebase

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.drake.net.utils.scopeNet
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evtavo.LoginFunction
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.utils.DiagnoseCommandIService
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.basic.DiagnoseDataBusinessUtil
import com.evtavo.diagnosebase.bean.DiagConnectBean
import com.evtavo.diagnosebase.bean.DiagnoseBean
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import com.evtavo.diagnosebase.utils.deleteTempSo
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.tt.diagnosebases.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

// Entry logic of a diagnose session: handles data returned from other screens (VIN, CVN,
// software IDs), the VIN-based diagnose entry flow, the exit dialog and the teardown routines.
class DiagEnterLogic(
        private val mContext: Context,
        private val groupScene: GroupScene) :
        DiagnoseCallback,
        DefaultLifecycleObserver, DiagnoseCommandIService {
    private var isFixingFlag = false
    /**
     * Only one exit dialog at a time: while this instance is showing, exitDiagDialog returns
     * without building another.
     */
    private var mExitDiagAlertDialog: MessageDialog? = null

    private var mConnectWaitDialog: DiagnoseWaitDialog? = null

    /**
     * When true, the next exit dialog shows the diagnose-service error message, logs an error
     * statistic and clears this flag again.
     */
    var errFromDiagnoseService = false

    /**
     * Cancelled in destory if a scope has been assigned; nothing is cancelled while it is null.
     */
    private var mObdCheckTimeOut: CoroutineScope? = null

    private var mDiagnoseDataBusinessUtil: DiagnoseDataBusinessUtil? = null

    /**
     * Latest diagnose request waiting for the device to connect; a newer call overwrites it, and
     * the replay clears it so it runs only once.
     */
    private var mReconnectIntent: Intent? = null

    /**
     * Guards against adding a second LiveEventBus observer on later disconnected calls.
     */
    private var mIsReconnectObserved = false

    /**
     * The intent holds either an auto-search result (RET_AutoSearchSetArgs) or a "VINCVN" string
     * of tags of the form {KEY:value}; only one of the two paths runs.
     */
    fun dealWithReturnVin(scene: Scene, intent: Intent) {
        if (intent.hasExtra("RET_AutoSearchSetArgs")) {
            val autoSearchResult =
                intent.getStringExtra("RET_AutoSearchSetArgs")
            MLog.d(TAG, "RET_AutoSearchSetArgs ret:" + autoSearchResult)
            // Temp files are deleted only while the scene is attached to an activity.
            if (scene.activity != null) {
                deleteTempSo()
            }
            // A null or empty auto-search result clears the VIN shown in the fragment.
            if (TextUtils.isEmpty(autoSearchResult)) {
                AutoDiagnoseFragment.getInstance1()?.apply {
                    setCarVin("")
                }
            } else {
                // TextUtils.isEmpty returned false, so the string is non-null here.
                val autoSearchResultMsg = DiagnoseUtils.getResultFromAutoSearch(autoSearchResult!!)
                DiagnoseConstants.VIN_CODE = autoSearchResultMsg?.vin
                var modelString = ""
                var yearString = ""
                var softPackageID = ""
                // Only the first entry of the list is used; an empty or null list leaves model,
                // year and package ID as empty strings.
                autoSearchResultMsg?.autoSearchSoftInfoArrayList?.apply {
                    if (size > 0) {
                        modelString = this[0].model
                        yearString = this[0].year
                        softPackageID = this[0].softID
                    }
                }
                AutoDiagnoseFragment.getInstance1()?.apply {
                    setCarVin(DiagnoseConstants.VIN_CODE, softPackageID, yearString)
                }
            }
        } else {
            // A null or empty VINCVN extra leaves everything unchanged.
            val head_ret = intent.getStringExtra("VINCVN")
            if (!TextUtils.isEmpty(head_ret)) {
                MLog.i(TAG, "CT_HEAD_RET:$head_ret")
                var VIN_CODE = ""
                var SoftID_code = ""
                // Each tag needs a closing "}" after it; without one indexOf returns -1 and
                // substring throws.
                if (head_ret!!.contains("VIN:")) {
                    // The VIN runs from just after "VIN:" to the next "}" after it;
                    // "{VIN:ABC}{CVN:12}" gives "ABC".
                    val vinStart = head_ret.indexOf("VIN:") + 4
                    VIN_CODE =
                        head_ret.substring(vinStart, head_ret.indexOf("}", vinStart))
                    DiagnoseConstants.VIN_CODE = VIN_CODE
                }
                // The CVN is kept only in DiagnoseConstants.RECORD_CVN and is not sent to the
                // fragment.
                if (head_ret.contains("CVN:")) {
                    val start = head_ret.indexOf("CVN:") + 4
                    val CVN_CODE = head_ret.substring(start, head_ret.indexOf("}", start))
                    DiagnoseConstants.RECORD_CVN = CVN_CODE
                }
                // The SoftID value stays local and is passed to setCarVin as a comma-separated
                // list, such as "A1,B2".
                if (head_ret.contains("SoftID:")) {
                    val start = head_ret.indexOf("SoftID:") + 7
                    SoftID_code = head_ret.substring(start, head_ret.indexOf("}", start))
                }
                // Engine speed is stored as the raw text between "EngSpd:" and the next "}".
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
                // If no "VIN:" tag was present, an empty VIN is passed even though
                // DiagnoseConstants.VIN_CODE may still hold an earlier value.
                AutoDiagnoseFragment.getInstance1()?.apply {
                    setCarVin(VIN_CODE, SoftID_code)
                }
            }
        }
    }

    /**
     * Starts a diagnose session for the software package named in the intent, or, if the device is
     * not connected, starts a scan and defers the request.
     */
    fun dealWithVinDiagnose(scene: GroupScene, intent: Intent) {
        // The version lookup runs on the IO dispatcher in its own coroutine; the rest of this
        // method does not wait for it.
        scopeNet {
            withContext(Dispatchers.IO) {
                DiagnoseConstants.SOFTWARE_VERSION = getSoftVersion()
                MLog.i("soft version", DiagnoseConstants.SOFTWARE_VERSION)
            }
        }

        if (!DiagnoseConstants.driviceConnStatus) {
            bean = null
            // A new scan with the default serial number starts only if none is already running;
            // deviceReconnect marks that the scan came from here.
            if (!DeviceScanManager.isSearching) {
                DeviceScanManager.search(CarIconUtils.getInstance().defaultSn)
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
                            // The event payload is ignored; only the current connection status
                            // decides whether the stored request runs.
                            if (DiagnoseConstants.driviceConnStatus && pending != null) {
                                mReconnectIntent = null
                                // The replay uses the scene captured when the observer was first
                                // registered, together with the intent from the latest call.
                                dealWithVinDiagnose(scene, pending)
                            }
                        }
            }
            return
        }

        val softPackageId = intent.getStringExtra("softPackageId")
        val diagInputType = intent.getStringExtra("DiagInputType") ?: ""
        val autoDiagnoseResult = intent.getStringExtra("AUTO_DIAGNOSE_RESULT")
        // serialNo comes from shared preferences; a null value makes the `!!` in the Start call
        // throw.
        val serialNo = SPUtils.getInstance().getString("serialNo")
        var filePath = intent.getStringExtra("filePaths")
        var language = intent.getStringExtra("language")
        // When the soft state knows this package, its first value replaces the file path and its
        // third value replaces the language taken from the intent.
        val triple = softPackageId?.let { DiagnoseCreate.softState?.getSoftInfo(it) }
        // With a null or empty softPackageId, nothing past this point runs and no session starts.
        if (!TextUtils.isEmpty(softPackageId)) {
            DiagnoseConstants.DIAG_AutoSearchSetArgs = ""
            DiagnoseConstants.INPUT_VIN = "1"
            DiagnoseConstants.DIAG_INPUT_TYPE = diagInputType
            if (triple != null) {
                filePath = triple.first
                language = triple.third
            }
            // DiagInputType "5" and "10" pick their own auto-search modes; any other value,
            // including a missing one (""), picks AUTOSEARCH_ENTER_CAR.
            val mode = when (diagInputType) {
                "5" -> DiagnoseMode.AUTOSEARCH_AIT
                "10" -> DiagnoseMode.AUTOSEARCH_ADAS
                else -> DiagnoseMode.AUTOSEARCH_ENTER_CAR
            }
            // The loading dialog's callback calls finish().
            LoadDialog.show(mContext, "Loading...") {
                finish()
            }
            DiagnoseConstants.driviceConnStatus = true
            LinkManager.exit327Mode()
            // filePath and language must be non-null at this point, from the intent or from the
            // soft-state lookup, or the `!!` throws.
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
                            VIN_CODE = DiagnoseConstants.VIN_CODE,
                            diagnoseInfo = DiagnoseBean().saveDiagnoseInfo()
                    )
        }
    }

    /**
     * Cleared whenever a diagnose start is deferred because the device is disconnected.
     */
    private var bean: DiagConnectBean? = null

    /**
     * Runs inside a scopeNet coroutine. When isRemove is true it pops the top scene first, so the
     * new child replaces it instead of stacking on it. Arguments are set only when args is
     * non-null.
     */
    @SuppressLint("RestrictedApi")
    override fun deleteAndAddFragment(childScene: Scene, args: Bundle?, isAddStack: Boolean, isRemove: Boolean) {
        scopeNet {
            if (isRemove) {
                groupScene.navigationScene?.pop()
            }
            if (args != null) {
                childScene.setArguments(args)
            }
            groupScene.navigationScene?.push(childScene)
        }
    }

    /**
     * Teardown order: detach diagnose data listeners, unbind and unregister, clear the reconnect
     * flag, stop the OBD timeout scope, then finish().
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
        // A failing dismiss is only logged, so the rest of the disconnect still runs.
        try {
            mConnectWaitDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setIsDiagnoseFlagAfterMenuIsDisplay(false)
        DiagEnterLogic.isDiaging = false
        // Link modes 0, 1 and 2 keep driviceConnStatus as it is; any other mode marks the device
        // as disconnected.
        val linkMode = DeviceFactoryManager.getInstance().linkMode
        if (linkMode != 0 &&
                linkMode != 1 &&
                linkMode != 2
        ) {
            DiagnoseConstants.driviceConnStatus = false
        }
        // While isFixing is true, which the exit dialog's remain action sets, the connect thread
        // keeps running.
        if (!isFixing) {
            DeviceFactoryManager.getInstance().stopConnectThread()
        }
    }

    /**
     * Drops the running info and the UI callback listener so no callbacks reach this object after
     * exit, and resets the auto-search reset state.
     */
    fun doOnExitDiagnose(fragmentName: String? = null) {
        unbindDiagnoseServer()
        mDiagnoseDataBusinessUtil?.mDiagnoseRunningInfo = null
        mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.setCallbackListener(null)
        DiagnoseConstants.START_RESET_AUTO_SEARCH = false
        DiagnoseConstants.RESET_SOFT_PACKAGE_ID = ""
    }

    /**
     * isNeedRemainDiagnoseServices gives the user a choice between staying and leaving, unless a
     * diagnose-service error is pending; in that case only an OK button is shown.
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
                // Staying only sets isFixing; the dialog closes and the session keeps going.
                isFixing = true
            }
            mExitDiagAlertDialog?.setBetaOnClickListener(
                R.string.diag_connector_disconnect_exit_action, true
            ) {
                // Leaving calls LinkManager.exit327Mode() and finishes the hosting activity.
                LinkManager.exit327Mode()
                groupScene.activity?.finish()
            }
        } else {
            if (errFromDiagnoseService) {
                // Reports error code "11" with the current time as end_timestamp.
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
                // The OK button clears isFixing, so a later disconnectDevice also stops the
                // connect thread, and then calls finish().
                isFixing = false
                finish()
            }
        }
        mExitDiagAlertDialog!!.setMessage(errMsg)
        mExitDiagAlertDialog!!.show()
    }

    /**
     * isDiaging is cleared by disconnectDevice, and isFixing is written by the exit dialog's
     * buttons; both live for the whole process, not per instance.
     */
    companion object {
        internal val TAG: String = DiagEnterLogic::class.java.simpleName
        var isDiaging = false
        var isFixing = false
    }
}
