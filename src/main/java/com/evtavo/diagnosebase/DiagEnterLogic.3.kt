/*
 * Decides what to do when a Bluetooth broadcast reports the adapter or device switching off during
 * a vehicle diagnosis session. Depending on the broadcast, it ignores it, tells the diagnostic
 * server the device disconnected, or ends the whole session. It also looks up car details by VIN
 * over the network, optionally adding plate data, and builds the logging Bundle from the running
 * diagnosis info. The session is ended in one fixed order: onExitDiag_OK, unbindDiagnoseServer,
 * disconnectDevice, finish. State shared across calls includes the companion-level isDiaging flag,
 * the menu-display flag copied from parsed UI JSON, and the nullable connect manager.
 */
package com.evtavo.diagnosebase

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.evtavo.connect.physics.DPUDownloadbinVersionManager
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.utils.DiagnoseCommandIService
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.basic.DiagnoseDataBusinessUtil
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.bean.DiagConnectBean
import com.evtavo.diagnosebase.bean.PlateBean
import com.evtavo.diagnosebase.bean.ResultFromAutoSearch
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.ui.tpms.TpmsGunUtil
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.diagnosebase.utils.DiagnoseDeviceConnectManager
import com.evtavo.diagnosebase.utils.getLogsPath
import com.evtavo.diagnosebase.utils.getProjectPath
import com.evtavo.diagnosebase.utils.getSpecificLogsPath
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagserver.server.OBDFunctionError
import java.util.Locale

/**
 * The GroupScene supplies the activity for LoadDialog dismissal; the Context is passed to the TPMS
 * gun reconnect.
 */
class DiagEnterLogic(
    private val mContext: Context,
    private val groupScene: GroupScene
) : DiagnoseCallback, DefaultLifecycleObserver, DiagnoseCommandIService {

    private var bean: DiagConnectBean? = null


    // 车型名
    private var carTypeName = ""

    /**
     * When set, doReconnectProcess treats a drop during diagnosis like a still-connected device:
     * it only notifies the server instead of tearing down.
     */
    private var isUSBChangeToBluetoothWaitState = false//USB转蓝牙后的等待状态


    /**
     * Lazy, so the handler is only created on first access.
     */
    private val mHandler: WeakReferenceHandler by lazy { WeakReferenceHandler(this) }

    private var exitMessageDiag: MessageDialog? = null
    /**
     * Starts as SYSTEM_NORMAL and is switched to CONNECT_CANCEL when a previously connected device
     * drops outside diagnosis.
     */
    private var mObdFunctionError = OBDFunctionError.SYSTEM_NORMAL
    private var mConnectWaitDialog: DiagnoseWaitDialog? = null


    /*****
     * 诊断相关
     */
    private var mDiagnoseDataBusinessUtil: DiagnoseDataBusinessUtil? = null
    private var mDiagnoseDeviceConnectManager: DiagnoseDeviceConnectManager? = null
    /**
     * Refreshed from the UI business object after each UI JSON is parsed; chooses between the
     * soft-disconnect path and an immediate full exit while diagnosing.
     */
    private var isDiagnoseFlagAfterMenuIsDisplay = false


    /**
     * Only STATE_OFF is handled; every other state falls straight through and nothing happens.
     */
    @SuppressLint("MissingPermission")
    private fun doReconnectProcess(intent: Intent, action: String) {
        // The default is STATE_OFF, so an intent without EXTRA_STATE, such as a device-level
        // broadcast, still passes the check below.
        val status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
        //判断广播状态
        if (status == BluetoothAdapter.STATE_OFF) {
            val device: BluetoothDevice? =
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
            val serialNo = SPUtils.getInstance().getString("serialNo")


            // Adapter state changes always qualify; any other action qualifies only if the
            // reported device's name equals the stored serial number.
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED
                || device?.name == serialNo
            ) {
                // 蓝牙关闭，不判断不退出程序
                if (DeviceFactoryManager.getInstance().linkMode == 1) {
                    return
                }

                // isDiaging lives in the companion, so it is one flag shared by every instance.
                if (isDiaging) {//正在诊断
                    if (isDiagnoseFlagAfterMenuIsDisplay) {//全局标志位
                        val diagnoseInfo = getDiagnoseRunningInfo()
                        if (null != diagnoseInfo) {
                            // A running diagnoseStatue of 1 also returns early and skips the TPMS
                            // block.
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
                            // State 2 on the current device, or the USB-to-Bluetooth wait flag,
                            // keeps the session alive. The server is only told about the
                            // disconnect when the diagnose library reports "BT_INT" support.
                            if ((null != currentConnectIPhysics && currentConnectIPhysics.state == 2) || isUSBChangeToBluetoothWaitState) {
                                if (FuncfgUtil.getVersionSupSomeFunBoolean(
                                        DiagnoseConstants.DIAGNOSE_LIB_PATH, "BT_INT"
                                    )
                                ) {
                                    // Assumes the connect manager was assigned before diagnosis
                                    // began; a null here throws.
                                    mDiagnoseDeviceConnectManager!!.sendServerMessageWithDeviceInformationDisconnect(
                                        true
                                    )
                                }
                            } else {
                                // New-OBD projects end the session at once; others hand off to the
                                // in-diagnosis disconnect handler. disconnectBluetooth runs
                                // afterwards in both cases, even after finish().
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
                        // Before the menu flag is set, any qualifying drop ends the session
                        // immediately.
                        onExitDiag_OK()
                        unbindDiagnoseServer()
                        disconnectDevice()
                        finish()
                    }

                } else {//不在诊断
                    // True means a device had connected earlier and has now dropped.
                    if (DiagnoseConstants.driviceConnStatus) {//之前链接上了设备，现在设备断开链接
                        // Link mode 3 is excluded here, as in the diagnosing branch.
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
                        // With no earlier connection, only new-OBD projects react; other projects
                        // ignore the broadcast.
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

            // Runs for every STATE_OFF intent that was not returned from above, whatever the
            // action or device. A reconnect is attempted only while diagnosing and while the gun
            // device is not in state 2. The callback ends the session.
            if(isTpmsGunDiagnose() && !DeviceFactoryManager.getInstance().isTPMSDiagnoseRequestStatus) {
                if(isDiaging) {
                    if(TpmsGunUtil.instance.currentDevice?.state != 2) {
                        TpmsGunUtil.instance.startReconnectBluetooth(mContext) {
                            // The wait dialog is dismissed only if it is currently showing.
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
     * The JSON is parsed first and the flag read afterwards, so the flag reflects this message.
     */
    private fun doSthForHandleDiagnoseData(uiJson: String) {
        mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.stdJsonToUI(uiJson)
        mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.let {
            setIsDiagnoseFlagAfterMenuIsDisplay(it.isDiagnoseFlagAfterMenuIsDisplay)
        }
    }


    //设备连接失败后的处理
    private fun endDiagnoseWhenConnectFailed() {
        // Only acts when a reconnect was in progress; the flag is cleared before the link mode and
        // status 1 are sent to the server.
        if (DeviceFactoryManager.getInstance().isReconnect) {
            DeviceFactoryManager.getInstance().setIsReconnect(false)
            mDiagnoseDeviceConnectManager?.sendServerMessageWithDeviceLinkmodeInformation()
            mDiagnoseDeviceConnectManager?.sendServerMessageWithDeviceInformationStatus(1)
        }


    }


    /**
     *
     * 联网情况下，根据Vin码查询softPackageId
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
        // The request is tied to the scene's lifecycle. The VIN is stored globally first because
        // the plate lookup below reads it from DiagnoseConstants.
        val diagnoseNetDataRequest = DiagnoseNetDataRequest(scene.lifecycle)
        DiagnoseConstants.VIN_CODE = vin
        val serialNo = SPUtils.getInstance().getString("serialNo")
        // When offline, the fallback model, year and brand go straight to the failure path.
        if (CommonUtils.isNetworkConnected(scene.requireActivity())) {
            diagnoseNetDataRequest.getVinByAutoSearch(
                serialNo,
                DiagnoseConstants.VIN_CODE, softId, false
            ) { response ->
                MLog.d(TAG, "response:$response")
                // Success needs an AutoCarBean with a non-null result whose code is 0; anything
                // else, including a different response type, takes the failure path.
                if (response is AutoCarBean && null != response.ctAutoCodeResult && response.ctAutoCodeResult!!.code == 0) {
                    // The plate is preset from the global plate and may be replaced by the plate
                    // lookup.
                    response.ctAutoCodeResult?.carPlate = DiagnoseConstants.LICENSEPLATE

                    // 当前版本为国内服，且车牌号为空，则请求车牌信息
                    if (DiagnoseConstants.API_CONFIG_CN && TextUtils.isEmpty(DiagnoseConstants.LICENSEPLATE)) {
                        // The success callback runs whatever the plate lookup returns, so a failed
                        // lookup still succeeds with the VIN result unchanged.
                        diagnoseNetDataRequest.getPlateByVin(DiagnoseConstants.VIN_CODE) { plateResponse ->
                            // 返回信息为车牌实体类
                            if (plateResponse is PlateBean) {
                                // 获取车系名及车牌信息
                                if (TextUtils.isEmpty(response.ctAutoCodeResult?.diagCarModel)) {
                                    // The model is only filled in when the VIN result has none;
                                    // the plate number is always overwritten when a PlateBean
                                    // arrives.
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

    /**
     * Requires getDiagnoseRunningInfo to be non-null; each !! throws otherwise. Side effects: it
     * updates carTypeName and may write binVersion back into the running info.
     */
    private fun getLogInfoBundle(): Bundle {
        // Locale.ENGLISH keeps uppercasing stable whatever the device locale is, e.g. Turkish "i".
        carTypeName = getDiagnoseRunningInfo()!!.softPackageid.uppercase(Locale.ENGLISH)
        val bundle = Bundle()
        bundle.putString("serialNum", getDiagnoseRunningInfo()!!.serialNum)
        bundle.putString("appVer", AppUtils.getAppVersionName())
        bundle.putString("carName",
            getDiagnoseRunningInfo()!!.softPackageid.uppercase(Locale.ENGLISH))
        bundle.putString("softVer", getDiagnoseRunningInfo()!!.softVersion)
        bundle.putString("softLan", getDiagnoseRunningInfo()!!.softLan)

        // When no bin version is recorded, the downloaded version for this serial number is used,
        // and only if that is non-empty.
        if (TextUtils.isEmpty(getDiagnoseRunningInfo()!!.binVersion)) {
            val downLoadBinVersion =
                DPUDownloadbinVersionManager.getInstance(getProjectPath())
                    .getDownloadbinVersion(getDiagnoseRunningInfo()!!.serialNum)
            if (!TextUtils.isEmpty(downLoadBinVersion)) {
                getDiagnoseRunningInfo()!!.binVersion = downLoadBinVersion
            }
        }
        bundle.putString("binVer", getDiagnoseRunningInfo()!!.binVersion)
        bundle.putBoolean("diagnoseLogSwitch", true)
        bundle.putBoolean("diagnoseLogWithAutosearchSwitch", true)
        bundle.putString("diagnoseLogPath", getLogsPath())
        bundle.putString("specificLogsPath", getSpecificLogsPath())
        return bundle
    }


    /**
     * Holds the log TAG, the shared isDiaging flag and the dialog click handlers, which receive
     * the owning logic and the clicked View.
     */
    companion object {
        private val TAG: String = DiagEnterLogic::class.java.simpleName
        private var isDiaging = false

        /**
         * Ends the session in the same order as the Bluetooth-off handling.
         */
        private fun exitDiagDialogConfirm(logic: DiagEnterLogic, view: View) {
            logic.onExitDiag_OK()
            logic.unbindDiagnoseServer()
            logic.disconnectDevice()
            logic.finish()
        }

        private fun exitDiagDialogExit(logic: DiagEnterLogic,view: View) {
            logic.onExitDiag_OK()
            logic.unbindDiagnoseServer()
            logic.disconnectDevice()
            logic.finish()
        }

        /**
         * Re-enables dialog display and closes alert "100" first. The session then ends through
         * doOnExitDiagnose rather than onExitDiag_OK and unbindDiagnoseServer.
         */
        private fun exitDiagnoseRunningConfirm(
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


        /**
         * Closes the exit message dialog if one exists, without ending the session.
         */
        private fun dismissExitMessageDialog(logic: DiagEnterLogic,view: View) {
            logic.exitMessageDiag?.dismiss()
        }

        private fun ignoreDialogClick(view: View) {

        }

    }


}
