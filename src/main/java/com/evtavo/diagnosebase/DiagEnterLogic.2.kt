/*
 * Runs the entry into a vehicle diagnosis session. It resolves the diagnosis package ID, turns the
 * VIN results in an Intent into a car-info lookup, starts the diagnosis by posting messages, and
 * reacts to failed or dropped device connections. Most data passes through global fields on
 * DiagnoseConstants (VIN_CODE, LICENSEPLATE, DIAGNOSE_LIB_PATH, DIAGNOSE_LANGUAGE), which later
 * steps read back. Work is split between a Handler, network callbacks and coroutines on the IO
 * dispatcher. The link mode read from DeviceFactoryManager decides how connection failures and
 * reconnects are handled.
 */
package com.evtavo.diagnosebase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.Scene
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.net.utils.scopeNet
import com.drake.net.utils.withIO
import com.evtavo.connect.physics.DPULinkSettingsInformation
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.bluetooth.BluetoothManager
import com.evtavo.connect.physics.utils.DiagnoseCommandIService
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.basic.DiagnoseDataBusinessUtil
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.bean.DiagConnectBean
import com.evtavo.diagnosebase.bean.PlateBean
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.diagnosebase.utils.deleteTempSo
import com.evtavo.diagnosebase.utils.getDealZyOrTyPackageID
import com.evtavo.diagnosebase.utils.getPackageIDByECUAIDCFG
import com.evtavo.diagnosebase.utils.DiagnoseDeviceConnectManager
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.tt.diagnosebases.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Acts as DiagnoseCallback, DefaultLifecycleObserver and DiagnoseCommandIService. The serial
 * number used by the methods below is read from the SPUtils key "serialNo", not from sn.
 */
class DiagEnterLogic(
    private val mContext: Context,
    private val sn: String
) : DiagnoseCallback, DefaultLifecycleObserver, DiagnoseCommandIService {

    private var bean: DiagConnectBean? = null
    /**
     * Together with isDiaging and the BT_INT capability, decides whether a disconnect offers the
     * reconnect dialog.
     */
    private var isDiagnoseFlagAfterMenuIsDisplay: Boolean = false
    private var mConnectWaitDialog: DiagnoseWaitDialog? = null
    /**
     * When true, the next qualifying disconnect resets it to false and goes on to the exit path
     * instead of showing the reconnect dialog.
     */
    private var mIsReconnectOne: Boolean = false
    /**
     * Holds the most recent serial-port failure dialog built in deviceConnectedFailTipsAction.
     */
    private var serialportConnectFailDialog: MessageDialog? = null

    /**
     * 判断数据业务交互类
    */
    private var mDiagnoseDataBusinessUtil: DiagnoseDataBusinessUtil? = null

    /**
     * 设备连接管理类
     */
    private var mDiagnoseDeviceConnectManager: DiagnoseDeviceConnectManager? = null

    /**
     * Posts a message with what = 1 to mHandler, carrying the timeout flag under the "OUTTIME"
     * key; only this flag tells the receiver a timeout from a plain cancel.
     */
    private fun cancelWaitTask(isTimeOut: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("OUTTIME", isTimeOut)
        val msg = Message()
        msg.data = bundle
        msg.what = 1
        mHandler.sendMessage(msg)
    }

    /**
     * If either the VIN or the stored serialNo is empty, returns packageId unchanged, or an empty
     * string when it is null. Otherwise the ID is mapped through getDealZyOrTyPackageID. Only an
     * exact, case-sensitive "ECUAID" result is resolved again from serialNo and VIN via
     * getPackageIDByECUAIDCFG; any other result, null included, is returned as it is.
     */
    private suspend fun dealAIPackageID(packageId: String?, vin: String?): String? {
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

    /**
     * Tries to resolve car info online from the VINs in the Intent. Each failure on the way
     * (missing data, no network, a reply that is not an AutoCarBean, a non-zero result code) falls
     * back to showInputVinDialog.
     */
    private fun dealWithReturnArrayVin(scene: Scene, intent: Intent, isFuncBack: Boolean) {
        deleteTempSo()
        val vinArray = intent.getStringArrayExtra("VinArray")
        // The global VIN is overwritten before any check, so it changes even when the method falls
        // back to manual input.
        DiagnoseConstants.VIN_CODE = intent.getStringExtra("cur_vin_code")
        var vinArrayString = ""
        // Either an empty candidate array or an empty current VIN sends the user to manual VIN
        // input.
        if (vinArray == null || vinArray.isEmpty() or TextUtils.isEmpty(DiagnoseConstants.VIN_CODE)) {
            showInputVinDialog()
            return
        }
        if (vinArray != null) {
            for (i in vinArray.indices) {
                // Joins the candidates with commas and no trailing comma, e.g. ["A","B","C"]
                // becomes "A,B,C".
                vinArrayString += if (i == vinArray.size - 1) {
                    vinArray[i]
                } else {
                    vinArray[i] + ","
                }
            }
        }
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
                        // The locally known plate is written into the result first; the plate
                        // lookup below may replace it.
                        response.ctAutoCodeResult?.carPlate = DiagnoseConstants.LICENSEPLATE
                        // An extra plate lookup by VIN is made only with the CN API config and no
                        // known plate. The car model is taken from that lookup only if the result
                        // has none, while the plate is always taken from it.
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
                                // Runs whether or not the plate lookup returned a PlateBean, so a
                                // failed plate lookup still goes on with the VIN result.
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
        // scopeNet starts the coroutine and withIO moves the check onto the IO dispatcher;
        // this@DiagEnterLogic is needed because inside the lambda `this` is the coroutine scope.
        scopeNet {
            withIO {
                deviceConnectedCheckOnIo(this@DiagEnterLogic, isRemoteConnected)
            }
        }
    }

    /**
     * 跳转到诊断界面
     */
    private fun deviceConnectedDiag(path: String, language: String, bundle: Bundle?) {
        // Clears any loading dialog, then opens a custom dialog with id "100", the same id that
        // doDisconnectedActionInDiagnoseStatus closes through closeAlertDialog("100", true).
        LoadDialog.dismiss(mContext)
        sendCustomDialog(
            "100",
            "90",
            mContext.getString(R.string.diag_common_title_tips),
            mContext.getString(R.string.diag_common_loading_tips),
            12
        )
        // Path and language are stored globally before message 6 is sent.
        // doDisconnectedActionInDiagnoseStatus later reads DIAGNOSE_LIB_PATH for its BT_INT check.
        DiagnoseConstants.DIAGNOSE_LIB_PATH = path
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language
        mDiagnoseDeviceConnectManager?.apply {
            sendServerMessageWithDeviceLinkmodeInformation()
        }
        // The what = 6 message carries the caller's bundle as its data, and that bundle may be
        // null.
        val msg = Message.obtain(null, 6)
        msg.data = bundle
        sendServerMessage(msg)
        LoadDialog.dismiss(mContext)
    }

    //连接设备失败的错误提示信息
    private fun deviceConnectedFailTipsAction(intent: Intent) {
        // Modes 1 to 3 always end the diagnosis on failure, and mode 0 ends it only while no
        // diagnosis is running; values outside 0 to 3 do nothing.
        when (DeviceFactoryManager.getInstance().linkMode) {
            // 蓝牙
            0 -> {
                MLog.d(TAG, "蓝牙连接失败启动蓝牙界面")
                if (!isDiaging) {
                    endDiagnoseWhenConnectFailed()
                }
            }
            // This local dialog's confirm button only closes it; the diagnosis is ended right
            // after it is shown.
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
            // Unlike mode 1, confirming this dialog also calls destory().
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
            // Mode 3 shows no dialog, only a short toast with the Intent's message.
            3 -> {
                endDiagnoseWhenConnectFailed()
                ToastUtils.showShort(intent.getStringExtra("message"))
            }
        }
    }

    /**
     * 诊断中重连蓝牙设备
     */
    private fun diagnoseProgramReconnectDriver() {
        // The device manager is created for every link mode, but only mode 0 updates the wait
        // dialog and reconnects.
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
                MainScope().launch(Dispatchers.IO) { reconnectDriverSuspend(it) }
            }
        }
    }

    /**
     * 异常断开，并且在诊断模式
     */
    private fun doDisconnectedActionInDiagnoseStatus() {
        // The disconnect is always reported first. If a diagnosis is running, the menu is shown
        // and the library supports BT_INT, a disconnect with mIsReconnectOne false shows the
        // reconnect dialog and stops. With the flag set, it is cleared and the method goes on to
        // close dialog "100" and exit.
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
        mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.closeAlertDialog("100", true)
        // A diagnoseStatue of 1 returns early, so exitDiagDialog is not called.
        if (getDiagnoseRunningInfo()!!.diagnoseStatue == 1) {
            return
        }
        if (MLog.isDebug) {
            MLog.d(TAG, "-------doDisconnectedActionInDiagnoseStatus-------------")
        }
        exitDiagDialog(false)
    }

    companion object {
        /**
         * Kept in the companion object, so the value is shared by all DiagEnterLogic instances
         * rather than held per session.
         */
        private var isDiaging: Boolean = false

        private val TAG: String = DiagEnterLogic::class.java.simpleName
    }
}
