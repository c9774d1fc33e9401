/*
 * Decides whether the connected device needs a Bluetooth firmware repair and, if so, runs it.
 * runBluetoothFix filters by serial number and a server log check, then builds the progress
 * dialog, registers its retry handler, sets up the SDK and shows a confirmation dialog. Confirming
 * calls startBluetoothFirmwareFix, which stops scanning, drops the link and sends the bundled DFU
 * file over the SPP API to the last connected address.
 */
package com.belrelix.welderen.df51.home.scene

import com.belrelix.welderen.basic.dialog.BTFixDialog
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.df51.home.dialog.BluetoothFirmwareFixDialog
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baseres.R
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

internal object BluetoothFixFlow {

    /**
     * Request setup for the log check: wraps the client with a retry interceptor and sends the
     * method name and the scene's serial number.
     */
    val TabHomeScene.bluetoothLogRequestParams: UrlRequest.() -> Unit
        get() = {
            setClient {
                MiscHelpers.addRetryInterceptor(3, this)
            }
            param("method", "bluetooth.log.get")
            param("sn", sn)
        }

    /**
     * Must run after runBluetoothFix has created bluetoothFirmwareFixDialog, because the show call
     * below force-unwraps it.
     */
    fun TabHomeScene.startBluetoothFirmwareFix() {
        // Captured before scanning is locked and the link is dropped; it is the target of the OTA
        // call at the end.
        val address = LinkManager.lastConnectAddress()
        DeviceScanManager.lockAndUnsearch()
        BTDisconnectAction(false).post()
        // Puts the dialog in a zero-progress waiting state, with close and retry disabled, before
        // it is shown.
        bluetoothFirmwareFixDialog?.setProgress(0)
        bluetoothFirmwareFixDialog?.setProgressStr("0")
        bluetoothFirmwareFixDialog?.setTips(getString(R.string.please_wait_for_installation))
        bluetoothFirmwareFixDialog?.setIvCloseCancel(false)
        bluetoothFirmwareFixDialog?.isShowRetry(false)
        showXpopup(bluetoothFirmwareFixDialog!!, false)
        // Sends the asset BT_944.dfu to the captured address; if mSppCentralApi is null the dialog
        // still shows but nothing is sent.
        mSppCentralApi?.connectToOTAWithFactory(
            address,
            FileUtils.readFileFromAssets(requireActivity(), null, "BT_944.dfu"),
            false
        )
    }

    suspend fun CoroutineScope.runBluetoothFix(scene: TabHomeScene) {
        if (!scene.sn.contains("9TRP3")) {
            return
        }
        // Both values read the serial's tail, one from index 9 and one from index 7. For example,
        // if the tail from index 7 reads 01200, vin911 is 200, outside 1..194, but vin109 is 1200,
        // inside 1..5647, so the flow goes on.
        val vin911 = scene.sn.substring(9).toInt()
        val vin109 = scene.sn.substring(7).toInt()
        // Go on only when one of the serial parts lies in its range
        when {
            vin911 in 1..194 -> {
            }

            vin109 in 1..5647 -> {
            }

            else -> {
                return
            }
        }
        // A true answer ends the flow with no dialog shown.
        val json911 = Get<Boolean>("", block = scene.bluetoothLogRequestParams).await()
        if (json911) {
            return
        }
        // Stored on the scene so startBluetoothFirmwareFix and the retry listener work on the same
        // instance.
        scene.bluetoothFirmwareFixDialog = BluetoothFirmwareFixDialog(scene.requireActivity())
        scene.bluetoothFirmwareFixDialog?.setOnResultListener(
            object : BluetoothFirmwareFixDialog.OnResultListener {
                // On retry, resets the tips and progress to the starting state and restarts the
                // repair through bluetoothFix.
                override fun onResult(callbackState: Int) {
                    scene.bluetoothFirmwareFixDialog?.isShowRetry(false)
                    scene.bluetoothFirmwareFixDialog?.setTips(
                        scene.getString(R.string.please_wait_for_installation))
                    scene.bluetoothFirmwareFixDialog?.progressBar?.progress = 0
                    scene.bluetoothFirmwareFixDialog?.setProgressStr("0")
                    scene.bluetoothFix()
                }
            })
        scene.initBluetoothFixSdk()
        scene.showXpopup(BTFixDialog(scene.requireActivity()) {
            scene.startBluetoothFirmwareFix()
        }, false)
    }
}
