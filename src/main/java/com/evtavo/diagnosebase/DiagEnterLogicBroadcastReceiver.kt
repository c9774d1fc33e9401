/*
 * Routes every broadcast that reaches a diagnose session to the DiagEnterLogic instance given to
 * the constructor, picking one branch by comparing the intent action string. The branches cover
 * VIN results, error and exit signals, device connect success, failure and disconnect, USB attach,
 * Bluetooth link and adapter changes, home-button exits, external TPMS removal and a network VIN
 * lookup. Most decisions read shared state rather than the intent: the static
 * DiagEnterLogic.isDiaging, fields of the logic object, static DiagnoseConstants values, and the
 * DeviceFactoryManager singleton flags resetStatus, needChangeLinkMode, isReconnect,
 * noQuitCarStatus and linkMode. Several branches clear those flags only after sending server
 * messages, so the order of steps inside a branch matters.
 */
package com.evtavo.diagnosebase

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.State
import com.renvenix.diagnosemodule.service.DiagnoseService
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.net.utils.scope
import com.evtavo.connect.physics.DPUDownloadbinVersionManager
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.bluetooth.BluetoothManager
import com.evtavo.connect.physics.bluetooth.TpmsGunManager
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.baselib.utils.MLog
import com.evtavo.connect.physics.utils.Tools
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.toolbar.ToolbarExt
import com.evtavo.diagnosebase.ui.tpms.TpmsGunUtil
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.diagnosebase.utils.getProjectPath
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagserver.server.OBDFunctionError
import com.evtavo.tt.diagnosebases.R
import kotlinx.coroutines.cancel

/**
 * Holds no state of its own beyond the logic reference; every branch reads or mutates fields of
 * diagEnterLogic, so one receiver instance is tied to one logic instance.
 */
class DiagEnterLogicBroadcastReceiver(private val diagEnterLogic: DiagEnterLogic) : BroadcastReceiver() {

    companion object {
        /**
         * Runs when the sure button of the external TPMS dialog is pressed: dismisses the dialog,
         * then unbinds the diagnose server, disconnects the device and finishes, in that order.
         */
        private fun onExitDialogConfirm(dialog: MessageDialog, logic: DiagEnterLogic, view: View?) {
            dialog.dismiss()
            logic.unbindDiagnoseServer()
            logic.disconnectDevice()
            logic.finish()
        }

        /**
         * Acts only when the result is an AutoCarBean whose ctAutoCodeResult code is 0; a null
         * result, another type or a non-zero code is ignored. Each field that is present
         * overwrites the stored value, and each absent field leaves the earlier value in place.
         */
        private fun onCarInfoResult(result: Any?) {
            (result as? AutoCarBean)?.takeIf { it.ctAutoCodeResult?.code == 0 }?.let { bean ->
                LogUtils.e("VIN 码解析${bean.ctAutoCodeResult?.autoCode}")
                bean.ctAutoCodeResult?.carModel?.let { it ->
                    SPUtils.getInstance().put(DiagnoseConstants.EOBD_OFFLINE_MODEL, it)
                    // Running info may be null; then only the preference and DiagnoseInfo copies
                    // are updated.
                    DiagnoseCreate.getDiagnoseRunningInfo()?.car_series = it
                    DiagnoseInfo.getInstance().setModel(it)
                }
                bean.ctAutoCodeResult?.year?.let { it ->
                    SPUtils.getInstance().put(DiagnoseConstants.EOBD_OFFLINE_YEAR, it)
                    DiagnoseCreate.getDiagnoseRunningInfo()?.year = it
                    DiagnoseInfo.getInstance().setYear(it)
                }
                // The auto code is stored as the offline make and passed to onCarInfo, but only
                // its text before the first comma, so "A,B" becomes "A" and a value without a
                // comma is kept whole.
                bean.ctAutoCodeResult?.autoCode?.let {carSoftName->
                    var carname = carSoftName
                    if (carname.contains(",")) {
                        // split always returns at least one element, so index 0 exists; for ",B"
                        // the kept name is the empty first element.
                        carname = carname.split(",")[0]
                    }
                    SPUtils.getInstance().put(DiagnoseConstants.EOBD_OFFLINE_MAKE, carname)
                    DiagnoseCreate.getOBDStateFunction()?.onCarInfo(carname)
                }
                // The brand goes to three places: running info carSoftName, DiagnoseInfo make and
                // the static CAR_BRAND.
                bean.ctAutoCodeResult?.carBrand?.let {
                    DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName = it
                    DiagnoseInfo.getInstance().setMake(it)
                    DiagnoseConstants.CAR_BRAND = it
                }
            }
        }

        /**
         * Wrapper used as the body of the delayed Runnable in the USB-attach branch, so the
         * deferred call creates the device manager with false as the second argument.
         */
        private fun createDeviceManager(logic: DiagEnterLogic) {
            DeviceFactoryManager.getInstance().CreateDeviceManager(logic.mContext, false)
        }
    }

    /**
     * Compares the action with equals on a nullable String, so a null action matches no branch and
     * ends in the unknown-action log. The two VIN branches return early; the rest form one else-if
     * chain where only the first match runs.
     */
    @SuppressLint("RestrictedApi")
    override fun onReceive(context: Context, intent: Intent?) {
        MLog.w(DiagEnterLogic.TAG, "intent action:" + intent?.action)
        // Logged first, then a null intent stops here; after this point the intent? calls never
        // see null.
        if (intent == null) {
            return
        }
        if (intent?.action.equals("CT_HEAD_RET_READVINCVN")) {
            // The licence plate value is saved before unbinding and written back afterwards, so
            // whatever unbindDiagnoseServer does to it, the value seen afterwards is the one held
            // before.
            val reserves = DiagnoseConstants.LICENSEPLATE
            diagEnterLogic.unbindDiagnoseServer()
            DiagnoseConstants.LICENSEPLATE = reserves
            // isDiaging is set before handing the intent and groupScene to dealWithReturnVin, so
            // later branches treat the session as diagnosing.
            DiagEnterLogic.isDiaging = true
            diagEnterLogic.dealWithReturnVin(diagEnterLogic.groupScene, intent)
            return
        }
        // Same save, unbind, restore and flag sequence as the single-VIN branch, but for a VIN
        // array, passing true to dealWithReturnArrayVin.
        if (intent?.action.equals("VIN_CAR_ARRAY")) {
            val reserves = DiagnoseConstants.LICENSEPLATE
            diagEnterLogic.unbindDiagnoseServer()
            DiagnoseConstants.LICENSEPLATE = reserves
            DiagEnterLogic.isDiaging = true
            diagEnterLogic.dealWithReturnArrayVin(diagEnterLogic.groupScene, intent, true)
            return
        }
        // Only the static destroy call runs; no dialog or device state is touched here.
        if (intent?.action.equals("com.evtavo.diagnose.exit")) {
            DiagnoseCreate.destory()
            return
        }
        // The alert with id "100" is closed first whenever the UI business object exists, even
        // when no exit dialog follows.
        if (intent?.action.equals("com.evtavo.diagnose.err")) {
            if (diagEnterLogic.mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness != null) {
                diagEnterLogic.mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.closeAlertDialog(
                    "100",
                    true
                )
            }
            // When diagnoseRunningInfo is null, nothing more is done here. The exit dialog
            // appears only while a server is bound.
            if (diagEnterLogic.diagnoseRunningInfo?.isBinding == true) {
                // errFromDiagnoseService is only set to true here, never cleared, so one extra
                // leaves it true for the logic object.
                if (intent.hasExtra("errFromDiagnoseService")) {
                    diagEnterLogic.errFromDiagnoseService = true
                }
                diagEnterLogic.exitDiagDialog(false)
            }
        }else if (intent?.action.equals("com.evtavo.diagnose.err.obd")) {
            // A missing "error" extra reads as 0. The value is used only for new OBD projects
            // whose running package id is "EOBD2"; otherwise it is dropped.
            val error = intent.getIntExtra("error", 0)
            if (ProjectConfigProperties.getInstance().isNewOBD && diagEnterLogic.diagnoseRunningInfo?.softPackageid
                    .equals("EOBD2")
            ) {
                // The timeout is cancelled and then nulled, so later code sees no pending OBD
                // check.
                diagEnterLogic.mObdCheckTimeOut?.cancel()
                diagEnterLogic.mObdCheckTimeOut= null
                diagEnterLogic.mObdFunctionError = OBDFunctionError.NONE.getFunctionError(error)
            }
        }else if (intent?.action.equals(IPhysics.ACTION_DPU_DEVICE_CONNECT_SUCCESS)) {
            // The connect-success branch splits into a TPMS gun path and a main device path.
            MLog.d(DiagEnterLogic.TAG, "连接成功")
            // When the logic already has a bean, the connect success is ignored entirely.
            if (diagEnterLogic.bean!=null) {
                return
            }
            // The TPMS gun path runs only when the session is a TPMS gun diagnose and no TPMS
            // diagnose request is active.
            if (diagEnterLogic.isTpmsGunDiagnose() && !DeviceFactoryManager.getInstance().isTPMSDiagnoseRequestStatus) {
                TpmsGunUtil.instance.getCurrentDevice()?.let {
                    // Returns from onReceive, not just the let block, when the assist list already
                    // holds a device, so the gun is added once and the server is not bound again.
                    if (DeviceFactoryManager.getInstance().assitsPhysicsList.size != 0) {
                        return
                    }
                    DeviceFactoryManager.getInstance().assitsPhysicsList.add(it as TpmsGunManager)
                    val serialNo =it.serialNo
                    LogUtils.d(DiagEnterLogic.TAG, "当前连接的胎压棒：" + serialNo)
                    // On a reconnect the loading dialog and toast are handled, the flag is cleared
                    // and ReconnectedTpmsgunSuccess is broadcast; the return ends onReceive before
                    // the server bind below.
                    if (TpmsGunUtil.instance.isReconnect) {
                        LoadDialog.dismiss(context)
                        ToastUtils.showShort(com.evtavo.connect.R.string.bluetooth_connect_success)
                        LogUtils.d(DiagEnterLogic.TAG, "胎压棒蓝牙回连成功")
                        TpmsGunUtil.instance.isReconnect = false
                        diagEnterLogic.mContext.sendBroadcast(
                            Intent("ReconnectedTpmsgunSuccess")
                        )
                        return
                    }
                    // The download-bin version is cached per serial number and read from the gun
                    // only when nothing is stored; a null read leaves the cache empty.
                    val classentity =
                        DPUDownloadbinVersionManager.getInstance(getProjectPath())
                    if (TextUtils.isEmpty(classentity.getDownloadbinVersion(serialNo))) {
                        val info = DownloadBinUpdate.readTPMSVersionInfo2105(it)
                        if (info != null) {
                            classentity.setDownloadbinVersion(serialNo, info.downloadSersion)
                        }
                    }
                }
                // Also reached when there is no current gun, so the server is still bound with the
                // lib path and language.
                diagEnterLogic.mConnectWaitDialog?.dismiss()
                diagEnterLogic.mDiagnoseDataBusinessUtil?.onBindDiagnoseServer(
                    DiagnoseConstants.DIAGNOSE_LIB_PATH,
                    DiagnoseConstants.DIAGNOSE_LANGUAGE
                )
            } else {
                // Main device path: OBD state is cleared first for new OBD projects.
                if (ProjectConfigProperties.getInstance().isNewOBD) {
                    CommonUtils.clearOBDState()
                }
                // Marks the device as connected; the disconnected branch checks this flag before
                // closing Bluetooth.
                DiagnoseConstants.driviceConnStatus = true
                // With noQuitCarStatus set, a reset first shows the loading dialog ("100", "90",
                // 12) and drops any pending link mode change, then link mode and status are sent,
                // the reset flag is cleared and the wait dialog closes.
                if (DeviceFactoryManager.getInstance().noQuitCarStatus) {
                    if (DeviceFactoryManager.getInstance().resetStatus) {
                        diagEnterLogic.sendCustomDialog(
                            "100",
                            "90",
                            diagEnterLogic.mContext.getString(R.string.diag_common_title_tips),
                            diagEnterLogic.mContext.getString(R.string.diag_common_loading_tips),
                            12
                        )
                        // The flag is cleared and the select-mode dialog dismissed and set to
                        // null, so a later pass does not dismiss it again.
                        if (DeviceFactoryManager.getInstance().needChangeLinkMode) {
                            DeviceFactoryManager.getInstance().setNeedChangeLinkMode(false)
                            if (DeviceFactoryManager.getInstance().selectModeDialog != null) {
                                DeviceFactoryManager.getInstance().selectModeDialog
                                    .dismiss()
                                DeviceFactoryManager.getInstance().setSelectModeDialog(null)
                            }
                        }
                    }
                    diagEnterLogic.mDiagnoseDeviceConnectManager
                        ?.sendServerMessageWithDeviceLinkmodeInformation()
                    diagEnterLogic.mDiagnoseDeviceConnectManager
                        ?.sendServerMessageWithDeviceInformationStatus()
                    // resetStatus is cleared only after both server messages are sent.
                    if (DeviceFactoryManager.getInstance().resetStatus) {
                        DeviceFactoryManager.getInstance().setResetStatus(false)
                    }
                    // The return ends onReceive; when the dialog is null nothing else follows in
                    // the chain anyway.
                    diagEnterLogic.mConnectWaitDialog?.let {
                        it.dismiss()
                        return
                    }
                } else if (!DeviceFactoryManager.getInstance().needChangeLinkMode && !DeviceFactoryManager.getInstance().resetStatus && !DeviceFactoryManager.getInstance().isReconnect) {
                    // Plain connection case with no link change, reset or reconnect pending. While
                    // diagnosing with the menu shown, link mode and a disconnect(false) message
                    // are sent and mIsReconnectOne is cleared; the wait dialog closes and the
                    // intent "message" is toasted before returning.
                    if (DiagEnterLogic.isDiaging) {
                        if (diagEnterLogic.isDiagnoseFlagAfterMenuIsDisplay) {
                            diagEnterLogic.mDiagnoseDeviceConnectManager
                                ?.sendServerMessageWithDeviceLinkmodeInformation()
                            diagEnterLogic.mDiagnoseDeviceConnectManager
                                ?.sendServerMessageWithDeviceInformationDisconnect(false)
                            diagEnterLogic.mIsReconnectOne = false
                        }
                        diagEnterLogic.mConnectWaitDialog?.dismiss()
                        ToastUtils.showShort(intent.getStringExtra("message"))
                        return
                    } else {
                        // Outside diagnosis the wait dialog is shown only when linkMode is 3.
                        if (DeviceFactoryManager.getInstance().linkMode == 3) {
                            diagEnterLogic.mConnectWaitDialog?.show()
                        }
                    }
                    // The reset text is set only when the dialog is not showing, so a dialog shown
                    // just above for linkMode 3 keeps its text; the version request with sn runs
                    // in both cases.
                    if (diagEnterLogic.mConnectWaitDialog != null && !diagEnterLogic.mConnectWaitDialog!!.isShowing) {
                        diagEnterLogic.mConnectWaitDialog?.updateMessage(
                            diagEnterLogic.mContext.getString(R.string.diag_connector_reset_processing_tips)
                        )
                    }
                    diagEnterLogic.mConnectWaitDialog?.getDownloadBinVersion(diagEnterLogic.sn)
                } else {
                    // Reached when noQuitCarStatus is false and at least one of
                    // needChangeLinkMode, resetStatus or isReconnect is true: shows the loading
                    // dialog, drops the mode change, sends link mode, disconnect(false) and
                    // status, then clears resetStatus and isReconnect.
                    diagEnterLogic.sendCustomDialog(
                        "100",
                        "90",
                        diagEnterLogic.mContext.getString(R.string.diag_custom_diaglog_title),
                        diagEnterLogic.mContext.getString(R.string.diag_common_loading_tips),
                        12
                    )
                    if (DeviceFactoryManager.getInstance().needChangeLinkMode) {
                        DeviceFactoryManager.getInstance().setNeedChangeLinkMode(false)
                        if (DeviceFactoryManager.getInstance().selectModeDialog != null) {
                            DeviceFactoryManager.getInstance().selectModeDialog
                                .dismiss()
                            DeviceFactoryManager.getInstance().setSelectModeDialog(null)
                        }
                    }
                    // Requires mDiagnoseDeviceConnectManager to be set; the !! throws if it is
                    // null.
                    diagEnterLogic.mDiagnoseDeviceConnectManager!!.sendServerMessageWithDeviceLinkmodeInformation()
                    diagEnterLogic.mDiagnoseDeviceConnectManager
                        ?.sendServerMessageWithDeviceInformationDisconnect(false)
                    diagEnterLogic.mDiagnoseDeviceConnectManager
                        ?.sendServerMessageWithDeviceInformationStatus()
                    if (DeviceFactoryManager.getInstance().resetStatus) {
                        DeviceFactoryManager.getInstance().setResetStatus(false)
                    }
                    if (DeviceFactoryManager.getInstance().isReconnect) {
                        DeviceFactoryManager.getInstance().setIsReconnect(false)
                    }
                    diagEnterLogic.mConnectWaitDialog?.let {
                        it.dismiss()
                        return
                    }
                }
            }
        }else if (intent?.action.equals(IPhysics.ACTION_DPU_DEVICE_CONNECT_FAIL)) {
            // Both dialogs are closed first for every connect failure.
            LoadDialog.dismiss(diagEnterLogic.mContext)
            diagEnterLogic.mConnectWaitDialog?.dismiss()
            // For a TPMS gun session the failure is logged with the device name when present and
            // handed to TpmsGunUtil, returning before any other handling.
            if (diagEnterLogic.isTpmsGunDiagnose() && !DeviceFactoryManager.getInstance().isTPMSDiagnoseRequestStatus) {
                if (intent.hasExtra("deviceName")) {
                    LogUtils.d(
                        DiagEnterLogic.TAG,
                        "-----------胎压棒蓝牙连接失败：" + intent.getStringExtra("deviceName")
                    )
                }
                TpmsGunUtil.instance.startBluetoothConnectFail(diagEnterLogic.mContext)
                // 胎压棒不需要弹出提示
                return
            }
            // Checks run in order: link change or reset toasts and runs the disconnected action; a
            // reconnect or a non-diagnosing session shows fail tips; while diagnosing with the
            // menu shown, the disconnected action runs unless noQuitCarStatus is set. Diagnosing
            // before the menu is shown only closes the dialogs.
            if (DeviceFactoryManager.getInstance().needChangeLinkMode || DeviceFactoryManager.getInstance().resetStatus) {
                ToastUtils.showShort(intent.getStringExtra("message"))
                diagEnterLogic.doDisconnectedActionInDiagnoseStatus()
            } else if (DeviceFactoryManager.getInstance().isReconnect) {
                diagEnterLogic.deviceConnectedFailTipsAction(intent)
            } else if (!DiagEnterLogic.isDiaging) {
                diagEnterLogic.deviceConnectedFailTipsAction(intent)
            } else if (diagEnterLogic.isDiagnoseFlagAfterMenuIsDisplay) {
                if (!DeviceFactoryManager.getInstance().noQuitCarStatus) {
                    diagEnterLogic.doDisconnectedActionInDiagnoseStatus()
                }
            }
        }else if (intent?.action.equals(IPhysics.ACTION_DPU_DEVICE_CONNECT_DISCONNECTED)) {
            // The loading dialog closes for every disconnect.
            LoadDialog.dismiss(diagEnterLogic.mContext)
            if (DiagEnterLogic.isDiaging) {
                if (diagEnterLogic.isDiagnoseFlagAfterMenuIsDisplay) {
                    // Acts only when running info is null or its diagnoseStatue is not 1, and no
                    // reset is in progress.
                    if ((diagEnterLogic.diagnoseRunningInfo == null ||
                        diagEnterLogic.diagnoseRunningInfo!!.diagnoseStatue != 1) && !DeviceFactoryManager.getInstance().resetStatus
                    ) {
                        // linkMode 1 and 2 both run the disconnected action and close Bluetooth.
                        when (DeviceFactoryManager.getInstance().linkMode) {
                            1 -> {
                                diagEnterLogic.doDisconnectedActionInDiagnoseStatus()
                                diagEnterLogic.mDiagnoseDeviceConnectManager?.disconnectBluetooth()
                            }

                            2 -> {
                                diagEnterLogic.doDisconnectedActionInDiagnoseStatus()
                                diagEnterLogic.mDiagnoseDeviceConnectManager?.disconnectBluetooth()
                            }

                            else -> {
                                // For any other mode a device manager is created, then linkMode is
                                // read again; the inner cases 1 and 2 match only if that second
                                // read differs from the first.
                                val physics: IPhysics? = DeviceFactoryManager.getInstance()
                                    .CreateDeviceManager(diagEnterLogic.mContext, false)
                                when (DeviceFactoryManager.getInstance().linkMode) {
                                    // Mode 0 shows the USB-to-Bluetooth message and, when the
                                    // created manager is a BluetoothManager, launches
                                    // reconnectAfterUsbChange inside scope.
                                    0 -> {
                                        val msgStr: String = diagEnterLogic.mContext.getString(
                                            R.string.diag_connect_auto_change_usb_to_bluetooth_tip_message
                                        )
                                        diagEnterLogic.mConnectWaitDialog?.updateMessage(msgStr)
                                        diagEnterLogic.mConnectWaitDialog?.show()
                                        //自动去连接蓝牙设备
                                        if (physics is BluetoothManager) {
                                            scope {
                                                diagEnterLogic.reconnectAfterUsbChange(physics)
                                            }
                                        }
                                    }

                                    1 -> {
                                        val msgStr = diagEnterLogic.mContext.getString(
                                            R.string.diag_connect_auto_change_usb_to_wifi_tip_message
                                        )
                                        diagEnterLogic.mConnectWaitDialog?.updateMessage(msgStr)
                                        diagEnterLogic.mConnectWaitDialog?.show()
                                    }

                                    2 -> {
                                        val msgStr = diagEnterLogic.mContext.getString(
                                            R.string.diag_connect_auto_change_usb_to_serialport_tip_message
                                        )
                                        diagEnterLogic.mConnectWaitDialog?.updateMessage(msgStr)
                                        diagEnterLogic.mConnectWaitDialog?.show()
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Outside diagnosis Bluetooth is closed only if a connection was recorded by the
                // success branch.
                if (DiagnoseConstants.driviceConnStatus) {
                    diagEnterLogic.mDiagnoseDeviceConnectManager?.disconnectBluetooth()
                }
            }
        }else if (intent?.action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
            // Only an attached USB device that queryIsMatchDevice accepts is handled. While
            // diagnosing with the menu shown and no reset, modes 0, 1, 2 and any mode other than 3
            // close the current device, show a switch message and create a new device manager.
            if (DeviceFactoryManager.getInstance()
                    .queryIsMatchDevice(diagEnterLogic.mContext, intent)
            ) {
                if (DiagEnterLogic.isDiaging) {
                    if (diagEnterLogic.isDiagnoseFlagAfterMenuIsDisplay) {
                        if (!DeviceFactoryManager.getInstance().resetStatus) {
                            when (DeviceFactoryManager.getInstance().linkMode) {
                                0 -> {
                                    DeviceFactoryManager.getInstance().physicalCloseCurrentDevice()
                                    val msgStr = diagEnterLogic.mContext.getString(
                                        R.string.diag_connect_auto_change_bluetooth_to_usb_tip_message
                                    )
                                    diagEnterLogic.mConnectWaitDialog?.updateMessage(msgStr)
                                    diagEnterLogic.mConnectWaitDialog?.show()
                                    if (DeviceFactoryManager.getInstance()
                                            .isStandAloneChipEthernet(diagEnterLogic.mContext)
                                    ) {
                                        // On standalone-chip Ethernet the creation is posted to
                                        // mHandler 3000 ms later; the current device is already
                                        // closed by then, and otherwise creation runs at once.
                                        diagEnterLogic.mHandler.postDelayed(
                                            { createDeviceManager(diagEnterLogic) }, 3000
                                        )
                                    } else {
                                        DeviceFactoryManager.getInstance()
                                            .CreateDeviceManager(diagEnterLogic.mContext, false)
                                    }
                                }

                                1 -> {
                                    DeviceFactoryManager.getInstance().physicalCloseCurrentDevice()
                                    val msgStr = diagEnterLogic.mContext.getString(
                                        R.string.diag_connect_auto_change_wifi_to_usb_tip_message
                                    )
                                    diagEnterLogic.mConnectWaitDialog?.updateMessage(msgStr)
                                    diagEnterLogic.mConnectWaitDialog?.show()
                                    if (DeviceFactoryManager.getInstance()
                                            .isStandAloneChipEthernet(diagEnterLogic.mContext)
                                    ) {
                                        diagEnterLogic.mHandler.postDelayed(
                                            { createDeviceManager(diagEnterLogic) }, 3000
                                        )
                                    } else {
                                        DeviceFactoryManager.getInstance()
                                            .CreateDeviceManager(diagEnterLogic.mContext, false)
                                    }
                                }

                                2 -> {
                                    DeviceFactoryManager.getInstance().physicalCloseCurrentDevice()
                                    val msgStr = diagEnterLogic.mContext.getString(
                                        R.string.diag_connect_auto_change_serialport_to_usb_tip_message
                                    )
                                    diagEnterLogic.mConnectWaitDialog?.updateMessage(msgStr)
                                    diagEnterLogic.mConnectWaitDialog?.show()
                                    if (DeviceFactoryManager.getInstance()
                                            .isStandAloneChipEthernet(diagEnterLogic.mContext)
                                    ) {
                                        diagEnterLogic.mHandler.postDelayed(
                                            { createDeviceManager(diagEnterLogic) },
                                            3000
                                        )
                                    } else {
                                        DeviceFactoryManager.getInstance()
                                            .CreateDeviceManager(diagEnterLogic.mContext, false)
                                    }
                                }

                                // Mode 3 does not switch to USB; it only runs the disconnected
                                // action unless noQuitCarStatus is set.
                                3 -> {

                                    if (!DeviceFactoryManager.getInstance().noQuitCarStatus) {
                                        diagEnterLogic.doDisconnectedActionInDiagnoseStatus()
                                    }
                                }

                                else -> {
                                    DeviceFactoryManager.getInstance().physicalCloseCurrentDevice()
                                    val msgStr = ""
                                    diagEnterLogic.mConnectWaitDialog?.updateMessage(msgStr)
                                    diagEnterLogic.mConnectWaitDialog?.show()
                                    if (DeviceFactoryManager.getInstance()
                                            .isStandAloneChipEthernet(diagEnterLogic.mContext)
                                    ) {
                                        diagEnterLogic.mHandler.postDelayed(
                                            { createDeviceManager(diagEnterLogic) },
                                            3000
                                        )
                                    } else {
                                        DeviceFactoryManager.getInstance()
                                            .CreateDeviceManager(diagEnterLogic.mContext, false)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Outside diagnosis the disconnected action runs only when the current device
                    // reports state 2; the Bluetooth physical link is closed in every case.
                    val current = DeviceFactoryManager.getInstance().getCurrentDevice()
                    if (current!= null && current.getState() == 2) {
                        diagEnterLogic.doDisconnectedActionInDiagnoseStatus()
                    }
                    diagEnterLogic.mDiagnoseDeviceConnectManager?.disconnectBluetoothPhysicalLink()
                }
            }
        }else if (intent?.action.equals("DIAGNOSE_LANGUAGE_SET")) {
            // A missing "language" extra stores 0.
            DiagnoseConstants.DiagnoseLanSetValue = intent.getIntExtra(
                "language",
                0
            )
        }else if (intent?.action.equals(DiagnoseService.BR_ACTION_SO_ERRO)) {
            // A library load error shows a long toast, closes alert "100" and finishes the
            // session.
            ToastUtils.showLong(
                diagEnterLogic.mContext.getString(R.string.diag_no_this_carversion)
            )
            diagEnterLogic.mDiagnoseDataBusinessUtil?.mDiagnoseUIDataBusiness?.closeAlertDialog(
                "100",
                true
            )
            diagEnterLogic.finish()
        }else if (intent?.action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            //检测到设备断开蓝牙连接
            if (diagEnterLogic.mSoftPackId.equals("DEMO")
                && !DiagnoseCreate.isConnectDemo()
            ) {
                return
            }
            // Two early exits come first: a DEMO package without a demo connection, and the device
            // with this sn still reported as connected over Bluetooth.
            if (Tools.isConnectBlute(diagEnterLogic.sn)) {
                return
            }
            // For new OBD projects the OBD state is cleared and the diagnosis exited before the
            // reconnect process starts.
            if (ProjectConfigProperties.getInstance().isNewOBD) {
                CommonUtils.clearOBDState()
                diagEnterLogic.onExitDiag_OK()
            }
            // The action string is passed so doReconnectProcess can tell an ACL disconnect from an
            // adapter state change.
            diagEnterLogic.doReconnectProcess(intent, BluetoothDevice.ACTION_ACL_DISCONNECTED)
        }else if (intent?.action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            //检测蓝牙状态变化
            diagEnterLogic.doReconnectProcess(intent, BluetoothAdapter.ACTION_STATE_CHANGED)
        }else if (intent?.action.equals("com.android.home")) {
            // Home exits only for new OBD projects while groupScene is visible and its diagnose
            // main view is showing.
            if (ProjectConfigProperties.getInstance().isNewOBD) {
                if (diagEnterLogic.groupScene != null && diagEnterLogic.groupScene.isVisible) {
                    if (ToolbarExt.isDiagMainVisible(diagEnterLogic.groupScene)) {
                        LogUtils.e("回到首页")
                        // exitDiagnoseRunning(0) runs only when the scene state is not NONE and no
                        // exit dialog is visible, either because none exists or it is hidden.
                        if (diagEnterLogic.exitMessageDiag == null) {
                            if (diagEnterLogic.groupScene.state != State.NONE) {
                                diagEnterLogic.exitDiagnoseRunning(0)
                            }
                        } else {
                            //弹框显示时不操作
                            if (!diagEnterLogic.exitMessageDiag!!.isShowing &&
                                diagEnterLogic.groupScene.state != State.NONE
                            ) {
                                diagEnterLogic.exitDiagnoseRunning(0)
                            }
                        }
                    }
                }
            }
        }else if (intent?.action.equals("ExitDiagnoseWithHomeBtn")) {
            //弹框显示时不操作
            if (diagEnterLogic.exitMessageDiag == null) {
                // Same exit as the home action but without the OBD, visibility and scene-state
                // checks.
                diagEnterLogic.exitDiagnoseRunning(0)
            } else {
                //弹框显示时不操作
                if (!diagEnterLogic.exitMessageDiag!!.isShowing) {
                    diagEnterLogic.exitDiagnoseRunning(0)
                }
            }
        }else if (intent?.action.equals("external_tpms_out")) {
            // Each broadcast builds a new dialog; its sure button hands the dialog and logic to
            // onExitDialogConfirm.
            val dialog = MessageDialog(
                diagEnterLogic.mContext, diagEnterLogic.mContext
                    .getString(R.string.diag_common_title_tips), diagEnterLogic.mContext.getString(
                    R.string.diag_connector_disconnect_tips_message
                ), false
            )
            dialog.setAlphaOnClickListener(
                R.string.diag_sure, false
            ) { view -> onExitDialogConfirm(dialog, diagEnterLogic, view) }
            dialog.show()
        }else if (intent?.action.equals("SPT_SET_VIN")) {
            // Needs a network connection and a new OBD project, and DebouncingUtils drops a repeat
            // under the "SPT_SET_VIN" key within 200 ms. A null netRequest skips the lookup; the
            // reply goes to onCarInfoResult.
            if (NetworkUtils.isConnected() && ProjectConfigProperties.getInstance().isNewOBD
                && DebouncingUtils.isValid("SPT_SET_VIN", 200)
            ) {
                LogUtils.e("VIN 码解析--")
                DiagnoseCreate.netRequest?.getVinByAutoSearch(
                    diagEnterLogic.sn,
                    DiagnoseInfo.getInstance().getVin(), "", false
                ) { onCarInfoResult(it) }
            }
        }else {
            // Also reached when the action is null.
            MLog.d(DiagEnterLogic.TAG, "unknown action!")
        }
    }
}
