/*
 * Reflashes the Bluetooth module's firmware from a bundled asset over an SPP OTA link and shows
 * progress in a dialog. initEvent turns off the heartbeat and wires the view. Tapping the fix
 * button or the dialog's retry runs fix(), which locks scanning, drops the normal link and starts
 * the OTA connection to the last connected address. The SDK's otaProgressUpdate callback feeds
 * uiOTAProgressUpdate, which updates the dialog and the isUpgrading flag that onKeyBack reads. A
 * finished upgrade posts a log request with the stored serial, and onDestroyView reverses the
 * heartbeat, scan and link changes.
 */
package com.evtavo.diagnosebase.ui

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.belrelix.welderen.basic.event.linkaction.BTReconnectAction
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.basic.manager.HeartbeatManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.df51.home.dialog.BluetoothFirmwareFixDialog
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scope
import com.brinovia.common.utils.MsgLogger
import com.brinovia.ota.utils.XmodemUtils
import com.brinovia.spp.controler.FscSppCentralApi
import com.brinovia.spp.controler.FscSppCentralApiImp
import com.brinovia.spp.controler.FscSppCentralCallbacksImp
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baseres.R
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.ui.container.ContainerBackListener
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentBluetoothFirmwareFixBinding
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

class BluetoothFirmwareFixScene : MvvmScene<DiagFragmentBluetoothFirmwareFixBinding>(),
    ContainerBackListener {
    /**
     * SDK singleton taken once in initBluetoothFixSdk; it is kept so onDestroyView can swap its
     * callbacks.
     */
    private var mSppCentralApi: FscSppCentralApi? = null
    private var bluetoothFirmwareFixDialog: BluetoothFirmwareFixDialog? = null
    /**
     * Set by OTA_STATUS_BEGIN and cleared by FINISH or FAILED; while true the back key is
     * consumed.
     */
    private var isUpgrading = false

    /**
     * Serial read from shared preferences under "letter_sn" in initView and sent as the "sn" param
     * of the success log.
     */
    var sn: String = ""

    override fun getSceneClassName(): String {
        return "BluetoothFirmwareFixScene"
    }

    override fun initEvent() {
        super.initEvent()
        // Paired with enableHeartbeat in onDestroyView, so the heartbeat stays off for as long as
        // this scene's view exists.
        HeartbeatManager.disableHeartbeat()
        initView()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.evtavo.tt.diagnosebases.R.layout.diag_fragment_bluetooth_firmware_fix)
    }


    fun initView(){
        sn = SPUtils.getInstance().getString("letter_sn")
        toolbar.setTitle("Bluetooth Firmware Fix")
        // Callbacks are registered before any fix() can run, so the first progress events already
        // reach the dialog.
        initBluetoothFixSdk()
        bluetoothFirmwareFixDialog = BluetoothFirmwareFixDialog(requireActivity())
        // Retry path: it resets the dialog to zero progress with no retry button, then reruns the
        // whole fix sequence.
        bluetoothFirmwareFixDialog?.setOnResultListener(object : BluetoothFirmwareFixDialog.OnResultListener {
            override fun onResult(callbackState: Int) {
                bluetoothFirmwareFixDialog?.isShowRetry(false)
                bluetoothFirmwareFixDialog?.setTips(0)
                bluetoothFirmwareFixDialog?.progressBar?.progress = 0
                bluetoothFirmwareFixDialog?.setProgressStr("0")

                fix()
            }
        })
        binding?.apply {
            tvDeviceName.text = LinkManager.lastConnectName()
            tvMac.text = LinkManager.lastConnectAddress()


            // The dialog is reset before it is shown, so progress or error text from an earlier
            // run is cleared.
            tvFixNow.setOnClickListener {
                bluetoothFirmwareFixDialog?.apply {
                    setProgress(0)
                    setProgressStr("0")
                    setTips(R.string.wait)
                    setIvCloseCancel(false)
                    isShowRetry(false)
                }
                // The dialog was assigned a few lines above in initView, so it is set by the time
                // a click arrives.
                showXpopup(bluetoothFirmwareFixDialog!!, false)
                fix()
            }

        }
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun initViewModel() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        HeartbeatManager.enableHeartbeat()
        DeviceScanManager.unlock()
        BTReconnectAction().post()
        // Installing a bare callbacks object means later SDK events no longer reach this scene's
        // dialog.
        mSppCentralApi?.setCallbacks(FscSppCentralCallbacksImp())
    }

    private fun initBluetoothFixSdk() {
        if (mSppCentralApi == null)
            mSppCentralApi = FscSppCentralApiImp.getInstance()
        // Only otaProgressUpdate does work; the bonding, packet and disconnect callbacks are empty
        // overrides.
        mSppCentralApi?.setCallbacks(object : FscSppCentralCallbacksImp() {
            override fun bondIng() {}
            override fun otaProgressUpdate(address: String?, progress: Float, status: Int) {
                uiOTAProgressUpdate(progress, status)
                MLog.e("weq", "progress::$progress-----$status")
            }

            override fun packetReceived(
                address: String, strValue: String,
                hexString: String, data: ByteArray
            ) {
            }

            override fun sppPeripheralDisconnected(deviceAddress: String?) {
            }
        })
    }

    fun uiOTAProgressUpdate(progress: Float, status: Int) {
        // The SDK may call this off the main thread, so every dialog change is posted to the UI
        // thread.
        ThreadUtils.runOnUiThread {
            // Progress is cut to an int, so 57.8 shows as 57. A value of 0 or less is skipped, so
            // a status-only event leaves the bar where it is.
            if (progress > 0f) {
                bluetoothFirmwareFixDialog?.setProgress(progress.toInt())
                bluetoothFirmwareFixDialog?.setProgressStr(progress.toInt().toString())
            }
            if (status == XmodemUtils.OTA_STATUS_FINISH) {
                ThreadUtils.runOnUiThread { repairSucceede() }
                isUpgrading = false
            } else if (status == XmodemUtils.OTA_STATUS_FAILED) {
                bluetoothFirmwareFixDialog?.setTips(R.string.repair_fail)
                bluetoothFirmwareFixDialog?.isShowRetry(true)
                isUpgrading = false
            } else if (status == XmodemUtils.OTA_STATUS_BEGIN) {
                MsgLogger.e("uiOTAProgressUpdate => 开始升级")
                isUpgrading = true
            } else if (status == XmodemUtils.OTA_STATUS_PROCESSING) {
            } else if (status == XmodemUtils.OTA_STATUS_VERIFY_MODEL_FAILED) {
                bluetoothFirmwareFixDialog?.setTips(getString(R.string.repair_fail) + " nameNotMatch")
                bluetoothFirmwareFixDialog?.isShowRetry(true)
            } else if (status == XmodemUtils.OTA_STATUS_VERIFY_APP_VERSION_FAILED) {
                bluetoothFirmwareFixDialog?.setTips(getString(R.string.repair_fail) + " versionIsLow")
                bluetoothFirmwareFixDialog?.isShowRetry(true)
            } else if (status == XmodemUtils.OTA_STATUS_VERIFY_FAILED) {
                bluetoothFirmwareFixDialog?.setTips(getString(R.string.repair_fail) + " versionIsHigh")
                bluetoothFirmwareFixDialog?.isShowRetry(true)
            }
        }
    }


    private fun fix() {
        // Scanning is locked and the regular link is told to disconnect before the OTA connection
        // opens to the same address. onDestroyView undoes both with unlock and a reconnect action.
        DeviceScanManager.lockAndUnsearch()
        BTDisconnectAction(false).post()
        mSppCentralApi?.connectToOTAWithFactory(
            LinkManager.lastConnectAddress(),
            FileUtils.readFileFromAssets(requireActivity(), null, "BT_944.dfu"),
            false
        )
    }

    /**
     * Returning true consumes the back press, so the container stays on this scene during an
     * upgrade.
     */
    override fun onKeyBack(): Boolean {
        if (isUpgrading) {
            showShortToast(R.string.firmware_upgrading)
            return true
        }
        return false
    }

    override fun onPostResume() {
        super.onPostResume()
        if (LinkManager.isStateConnected()) {
            // When a link is up, the name comes from the default device record in the database,
            // replacing the last-connect name set in initView.
            binding?.tvDeviceName?.text = EvtaVoDBManager.db.carDeviceListDao.getDefDevice()?.deviceName
        }
    }

    /**
     * 升级成功，提交日志到服务端
     */
    private fun repairSucceede() {
        showShortToast(R.string.repair_suc)
        bluetoothFirmwareFixDialog?.dismiss()
        scope {
            val response = Post<String>("") {
                configureLogRequest(this)
            }.await()
        }
    }

    /**
     * Tags the log with its method name and the serial, and lets configureLogClient adjust the
     * OkHttp client.
     */
    private fun configureLogRequest(request: BodyRequest) {
        request.setClient { configureLogClient(this) }
        request.param("method", "bluetooth.log.create")
        request.param("sn", sn)
    }

    companion object {
        private fun configureLogClient(httpBuilder: OkHttpClient.Builder) {
            // Passes a count of 3 and the client builder to MiscHelpers.addRetryInterceptor.
            MiscHelpers.addRetryInterceptor(3, httpBuilder)
        }
    }
}
