/*
 * Holds main-screen state for the connected BLE device, the latest app version info and a download
 * progress value, each in lazily created LiveData. initBleListener feeds connect and disconnect
 * events into currentDevice. initNetworkListener pushes network state into the app-wide
 * SharedViewModel instead of this class. onCleared unregisters the network listener and writes an
 * exit-mode command to the device. checkVersion and downloadApk hand work to utility functions
 * with callbacks.
 */
package com.zenmeno.tpms.future.mvvm.main

import androidx.lifecycle.MutableLiveData
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.blankj.utilcode.util.NetworkUtils
import com.zenmeno.tpms.entity.AppUpdateBeanItem
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.TpmsGunBleCommandApi
import com.zenmeno.tpms.future.mvvm.update.UpdateViewModel
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.AppVersionDownLoadCallback
import com.zenmeno.tpms.util.ByteHexHelper
import com.zenmeno.tpms.util.checkNewVersion
import com.zenmeno.tpms.util.download
import com.evtavo.baseres.BaseApplicationForTpms
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.mvvm.SharedViewModel

class NewMainViewModel : BaseViewModel() {

    /**
     * Factories set the initial values: null for version and device, -1 for download progress.
     */
    companion object {
        private fun createAppUpdateModel(): UpdateViewModel {
            return UpdateViewModel()
        }

        private fun createAppVersionLiveData(): MutableLiveData<AppUpdateBeanItem> {
            return MutableLiveData(null)
        }

        private fun createCurrentDeviceLiveData(): MutableLiveData<BleDevice> {
            return MutableLiveData(null)
        }

        private fun createDownloadProgressLiveData(): MutableLiveData<Int> {
            return MutableLiveData(-1)
        }
    }

    private val _downloadProgress: MutableLiveData<Int> by lazy {
        createDownloadProgressLiveData()
    }

    val downloadProgress get() = _downloadProgress

    private val _currentDevice: MutableLiveData<BleDevice> by lazy {
        createCurrentDeviceLiveData()
    }

    val currentDevice get() = _currentDevice

    private val _appVersionData: MutableLiveData<AppUpdateBeanItem> by lazy {
        createAppVersionLiveData()
    }

    val appVersionData get() = _appVersionData

    private val appUpdateModel by lazy { createAppUpdateModel() }

    /**
     * Kept so that onCleared and a repeated initNetworkListener can unregister the same instance.
     */
    private var networkListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    /**
     * The network listener goes first, then the exit-mode command is written; the write's success
     * flag is ignored.
     */
    override fun onCleared() {
        super.onCleared()
        networkListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        networkListener = null
        BleInstance.write(ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getExitModelCommand())) { success: Boolean ->
            Unit
        }
    }

    /**
     * Only onFinish posts, handing the version item to appVersionData; progress callbacks are
     * ignored.
     */
    fun checkVersion() {
        checkNewVersion(object : AppVersionDownLoadCallback<AppUpdateBeanItem> {
            override fun onFinish(data: AppUpdateBeanItem) {
                _appVersionData.postValue(data)
            }

            override fun onProgress(currentLength: Int) {
            }
        })
    }

    fun disconnectDevice() {
        BleInstance.disconnect()
    }

    /**
     * Neither callback updates any field here, so downloadProgress stays as it was.
     */
    fun downloadApk(url: String) {
        download(url, object : AppVersionDownLoadCallback<Boolean> {
            override fun onFinish(data: Boolean) {

            }

            override fun onProgress(currentLength: Int) {
            }
        })
    }

    fun initBleListener() {
        // The key is this instance's hashCode as a string, so each view model registers under its
        // own entry.
        BleInstance.registerListener(hashCode().toString(), object : BleInstance.CallbackListenerOuter {
            override fun onConnected(device: BleDevice) {
                super.onConnected(device)
                _currentDevice.postValue(device)
            }

            override fun onDisconnected() {
                super.onDisconnected()
                // Posting null lets observers treat the device as gone.
                _currentDevice.postValue(null)
            }

        })
    }

    fun initNetworkListener() {
        // Dropping any earlier listener first keeps repeated calls from stacking listeners.
        networkListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        NetworkUtils.registerNetworkStatusChangedListener(object : NetworkUtils.OnNetworkStatusChangedListener {
            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                // The app-scoped SharedViewModel is fetched on each event, so other screens see
                // network state through its networkState.
                BaseApplicationForTpms.getAppViewModelProvider(SharedViewModel::class.java).networkState.postValue(true)
            }

            override fun onDisconnected() {
                BaseApplicationForTpms.getAppViewModelProvider(SharedViewModel::class.java).networkState.postValue(false)
            }
        }.also { networkListener = it })
    }
}
