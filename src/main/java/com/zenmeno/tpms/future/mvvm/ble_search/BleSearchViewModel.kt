/*
 * Turns BleInstance callbacks into LiveData for the device search screen. When it is created, it
 * registers a listener keyed by its own hashCode. The listener posts the scanning flag, each found
 * device and the connection result, hides loading when a connection ends or drops, and saves the
 * connected device's name as the stored sn. onCleared stops scanning and unregisters the same key.
 * startBleScan and startBleConnect pass user actions to BleInstance.
 */
package com.zenmeno.tpms.future.mvvm.ble_search

import androidx.lifecycle.MutableLiveData
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteApi
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.util.MmkvUtils

class BleSearchViewModel : BaseViewModel() {

    /**
     * Holds only the latest device, not a list, so observers must collect devices themselves;
     * postValue may merge quick successive posts and deliver only the last one.
     */
    val bleDevices by lazy { createBleDevicesData() }
    val isConnected by lazy { createIsConnectedData() }
    val isScanning by lazy { createIsScanningData() }
    /**
     * The lazy value is also touched in onCleared, so it is created there if nothing used it
     * before.
     */
    private val writeApi by lazy { createWriteApi(this) }

    init {
        // The key must equal the one passed to unRegisterListener in onCleared.
        BleInstance.registerListener(hashCode().toString(), object : BleInstance.CallbackListenerOuter {

            override fun onScan(isScanning: Boolean) {
                super.onScan(isScanning)
                if (isScanning) {// 唤起UI
                    this@BleSearchViewModel.isScanning.postValue(true)
                } else {// 关闭UI
                    this@BleSearchViewModel.isScanning.postValue(false)
                }
            }

            override fun onScanCallBack(bleDeviceBean: BleDevice) {
                super.onScanCallBack(bleDeviceBean)
                bleDevices.postValue(bleDeviceBean)
            }

            override fun onConnected(device: BleDevice) {
                super.onConnected(device)
                isConnected.postValue(Pair(true, device.bleName))
                // A device with a null name is stored as an empty sn.
                MmkvUtils.getInstance().sn = device.bleName ?: ""
                hideLoading()
            }

            override fun onConnect(isConnecting: Boolean) {
                // Loading is hidden only when connecting stops, not when it starts.
                if (!isConnecting){
                    hideLoading()
                }
            }

            override fun onData(bs: ByteArray) {
                super.onData(bs)
            }

            override fun onDisconnected() {
                super.onDisconnected()
                hideLoading()
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        writeApi.release()
        BleInstance.stopScanOut()
        BleInstance.unRegisterListener(hashCode().toString())
    }

    fun startBleScan() {
        // Posting null tells observers that a new scan is starting before any new device arrives.
        bleDevices.postValue(null)
        BleInstance.scan()
    }

    fun startBleConnect(macNo: String) {
        BleInstance.connect(macNo)
    }

    companion object {
        private fun createIsScanningData() = MutableLiveData<Boolean>(false)

        private fun createBleDevicesData() = MutableLiveData<BleDevice>()

        /**
         * Starts as (false, "") until onConnected posts (true, name).
         */
        private fun createIsConnectedData() = MutableLiveData<Pair<Boolean, String>>(Pair(false, ""))

        private fun createWriteApi(model: BleSearchViewModel) = TpmsGunBleWriteApi(model)
    }
}
