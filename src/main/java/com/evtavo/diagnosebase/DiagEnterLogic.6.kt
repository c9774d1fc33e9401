/*
 * Decides how to reach the diagnostic device before a diagnosis starts, relays feedback messages
 * to a service, and handles a failed diagnose licence check. connectDrive first stores the library
 * path and language in DiagnoseConstants, then tries a series of routes in order: TPMS over serial
 * port, TPMS gun, an already connected device, a WiFi or Bluetooth choice prompt, and finally the
 * current link mode. Each route that takes over returns early, so later routes never run.
 * Connections that finish later report back through callbacks, pop-ups or deviceConnectedCheck.
 * The three Send methods build a Message whose what is the size argument and whose replyTo is
 * mClientMessenger, then hand it to sendServerMessage.
 */
package com.evtavo.diagnosebase

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.zenmeno.tpms.future.mvvm.programme.child.StaticClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.connect.physics.DPUDownloadbinVersionManager
import com.evtavo.connect.physics.DPULinkSettingsInformation
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate
import com.evtavo.connect.physics.impl.IPhysicsConnectedCallback
import com.evtavo.connect.physics.utils.DiagnoseCommandIService
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.connect.physics.utils.PhysicsCommonUtils
import com.evtavo.connect.physics.utils.Tools
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.ui.tpms.TpmsUtil
import com.evtavo.diagnosebase.utils.DiagnoseDeviceConnectManager
import com.evtavo.diagnosebase.utils.getProjectPath
import com.evtavo.diagnosebase.view.BluetoothPop
import com.evtavo.diagnosebase.view.DiagnoseWaitDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.tt.diagnosebases.R
import java.util.ArrayList

class DiagEnterLogic : DiagnoseCallback, DefaultLifecycleObserver, DiagnoseCommandIService {

    // Global diagnose / fix state flags
    companion object {
        /**
         * Kept in the companion object, so every instance shares one value.
         */
        var isDiaging = false
        var isFixing = false
    }

    private val mContext: Context
    private val sn: String
    private var diagnoseType: DiagnoseMode
    var mDiagnoseDeviceConnectManager: DiagnoseDeviceConnectManager? = null
    private var mConnectWaitDialog: DiagnoseWaitDialog? = null

    /**
     * Set as replyTo on every outgoing feedback Message, so the server's answers come back through
     * this messenger.
     */
    @SuppressLint("HandlerLeak")
    private val mClientMessenger: Messenger

    /**
     * The Bundle is skipped only when type and cmd are both null. If just one is null it is still
     * stored as a null string; for example, type null with cmd "A" gives a bundle whose "type" is
     * null.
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
     * The mask list goes under the same "cmd" key as the plain string in SendFeedbackMessage, but
     * as a string ArrayList, so the receiver must read it with the list getter.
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
        // Only type decides here: when type is null, cmd and page are dropped even if cmd is set.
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
     * Routes are tried in a fixed order, and the first one that takes over returns. The wait
     * dialog is created first so that every branch can update or show it.
     */
    override fun connectDrive(
        connectStyle: Int, path: String?,
        language: String?
    ) {
        initWaitDialog()
        // These are stored before any branch, so every later route, including launchDiagnose,
        // reads the same path and language.
        DiagnoseConstants.DIAGNOSE_LIB_PATH = path
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language
        DeviceFactoryManager.getInstance().setSimulatorDataProcessor(null)
        // The TPMS serial route runs only while isTPMSDiagnoseRequestStatus is false. Otherwise
        // control falls through to the TPMS gun and general checks.
        if (isTpmsDiagnoseBySerialPort()) {
            if (!(DeviceFactoryManager.getInstance().isTPMSDiagnoseRequestStatus())) {
                // The serial number comes from the "serialNo" preference, not from the sn field
                // used by the other routes.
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
                            // The version cache is filled only when no boot version is stored for
                            // this serial. The data is read from the first assist physics entry,
                            // and nothing is saved if the list is empty or the read returns null.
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
                            // Diagnosis starts only after the connection succeeds and the version
                            // cache has been handled.
                            launchDiagnose(path, language, diagnoseType)
                        }

                        // On failure the device is disconnected before the diagnose exit runs.
                        override fun connectedFailed() {
                            disconnectDevice()
                            doOnExitDiagnose(null)
                        }

                    })
                // The result arrives through the callback above, so nothing else may run here.
                return
            }
        }
        // TPMS gun diagnosis connects through the Bluetooth pop-up
        if (isTpmsGunDiagnose()) {
            if (!(DeviceFactoryManager.getInstance().isTPMSDiagnoseRequestStatus())) {
                // The gun route hands off to the Bluetooth pop-up and returns; diagnosis continues
                // only from whatever the supplier is given.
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
            // The connected flag is set but there is no current device, so message 20502 is posted
            // to mHandler and the route stops.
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
                // Reached when none of these holds: link mode 0 with the device name equal to sn,
                // link mode 1 with WiFi switched on for sn, or link mode 2 with the serial port
                // flag on and the voltage check not excluded. Because && binds tighter than ||,
                // each pair is tested as a unit. For example, link mode 0 with a device named
                // differently from sn disconnects and returns.
                mDiagnoseDeviceConnectManager!!.disconnectBluetooth()
                return
            } else {
                var message = ""
                // Modes 1 and 2 get their own text; every other link mode uses the Bluetooth text.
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
                // The wait dialog is shown before the check, and the check's outcome continues the
                // flow.
                deviceConnectedCheck(
                    0
                )
                return
            }
        }
        //当产品ui配置为连接该产品时才显示用户主动选择连接模式对话框
        if (Tools.isWiFiSupportDPU(mContext, sn)) {
            // The prompt logic is entered when the device supports neither dual WiFi nor WiFi
            // priority, or when the display-link flag or WiFi switch is on together with a
            // Bluetooth preference, the WiFi switch or the same flag. In every other case the else
            // branch stores WiFi as preferred and Bluetooth as not preferred.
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
                // content1 is a format string filled with sn and the link manager label.
                dialogMessage = String.format(content1, sn, content2)
                // No prompt appears when the queried link mode is 3 or 1, or when a Bluetooth
                // preference is already saved. In those cases control falls through to the
                // link-mode switch below.
                if (linkMode == 3 || linkMode == 1) {
                    //do nothing
                } else if (isBuleSetting == true) {
                    //do nothing
                } else {
                    // The prompt returns without connecting, so the next step depends on which of
                    // its two buttons the user presses.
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
                // The check applies only when the Bluetooth physics already reports state 3;
                // otherwise a new automatic connection starts below.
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
                        // Mode 1 is passed here, while the already-connected route above passes 0.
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
                // The Bluetooth case starts an automatic connection after updating the text. It
                // does not show the dialog itself.
                setAutoConnBluetooth()
            }
            2 -> {
                val message = String.format(
                    "%1\$s: %2\$s......",
                    mContext.getString(R.string.diag_connect_dpu_device_with_serialport_tip_message),
                    sn
                )
                mConnectWaitDialog?.updateMessage(message)
                // Serial and WiFi only update and show the wait dialog here; no connection call is
                // made in these cases.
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
                // USB shows the dialog only on a standalone Ethernet chip. Otherwise only the text
                // is updated.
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
     * The stored licence for the current package is deleted, the failure is recorded in statistics
     * with error code "10", and a dialog that can only be closed with OK shuts diagnosis down.
     */
    override fun dLicenseFail() {
        MLog.e("qdd","dLicense 校验失败")
        val content =
            ActivityUtils.getTopActivity().resources.getString(com.evtavo.baseres.R.string.dlicense_type)
        val command_2 = StatisticsUtils.getInstance().command_2
        // The property is copied into a local once, so the null checks and the reads below all see
        // the same object.
        val diagnoseRunningInfo = diagnoseRunningInfo
        if (diagnoseRunningInfo != null) {
            val softPackageEntity = diagnoseRunningInfo.softPackageEntity
            if (softPackageEntity != null) {
                // The licence path is built from the package's sn, parent package id and version
                // number, so only that package's licence file is removed.
                FileUtils.delete(
                    PathUtils.getDiagLicensePath(
                        softPackageEntity.sn, softPackageEntity.parentSoftPackId,
                        softPackageEntity.versionNo
                    )
                )
            }
        }
        // The error text joins the licence message with the current command_2 value, with no
        // separator.
        StatisticsUtils.getInstance().diagnosisError(content + command_2, "")
        val dataJsonBaseParams = StatisticsUtils.getInstance().dataJsonBaseParams
        dataJsonBaseParams["error_code"] = "10"
        // The end time is taken when the error happens and goes into the same shared parameter map
        // sent with the ERROR event.
        dataJsonBaseParams["end_timestamp"] =
            TimeUtils.timestampToBeijingTimeLegacy(System.currentTimeMillis())
        StatisticsUtils.getInstance()
            .clickEvent(dataJsonBaseParams, StatisticsState.ERROR)
        // Drag, the back key and touches outside the dialog are all disabled, so the OK button is
        // the only way to close it.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .enableDrag(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                CenterCustomDialog(ActivityUtils.getTopActivity())
                    .setMsg(content)
                    .setOk(com.evtavo.baseres.R.string.ok)
                    .setCancelVisible(false)
                    .setOnActionListener(object : OnActionListener {
                        // Teardown order: the wait dialog closes, the device disconnects, the
                        // diagnose exit runs, and only then are the popup dismissed and finish
                        // called.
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
}
