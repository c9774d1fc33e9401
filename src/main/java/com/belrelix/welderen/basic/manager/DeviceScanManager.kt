/*
 * Runs classic Bluetooth device scans on a background coroutine and reports results by posting
 * events. search starts a scan only when searching is enabled, the state is idle and LinkManager
 * reports no link or a failed one. The coroutine then rescans every 8 seconds, or scans once and
 * waits 3 seconds when a name is given. onBluetooth marks the search as found and posts a found
 * event or a connect action, and either the coroutine or unsearch returns the state to idle and
 * stops the scanner. lockAndUnsearch and unlock gate all of this through searchEnable, and state
 * changes are made under the object's monitor.
 */
package com.belrelix.welderen.basic.manager

import android.bluetooth.BluetoothAdapter
import com.belrelix.welderen.basic.event.DNDDevicesFoundEvent
import com.belrelix.welderen.basic.event.DNDDevicesSearchEvent
import com.belrelix.welderen.basic.event.DNDDevicesUnsearchEvent
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.util.BluetoothUtil
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.basic.util.ELMLog
import com.evtavo.baisc.BaseApplication
import com.evtavo.connect.physics.bluetooth.BluetoothScanManager
import com.evtavo.connect.physics.entity.BluetoothListDto
import com.evtavo.connect.physics.listener.OnBluetoothListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DeviceScanManager : OnBluetoothListener {

    /**
     * Either searching or idle; changes go through setSearchState so listeners get the matching
     * event.
     */
    private var searchState = idle
    /**
     * Set by onBluetooth on the first match; later callbacks are ignored until search resets it.
     */
    private var found = false
    /**
     * Scope of the running scan coroutine, cancelled when a new search starts or when unsearch
     * runs.
     */
    private var searchScope: CoroutineScope? = null

    /**
     * When false, search and unsearch do nothing, and the scan loop exits at its next check.
     */
    private var searchEnable = true

    private var scanManager: BluetoothScanManager? = null

    private const val searching = 0
    private const val idle = 1

    private fun setSearchState(value: Int) {
        searchState = value
        if (value == idle) {
            DNDDevicesUnsearchEvent().post()
        } else {
            DNDDevicesSearchEvent().post()
        }
    }

    fun isSearching(): Boolean {
        return searchState == searching
    }

    /**
     * Stops first, because unsearch does nothing once searchEnable is false.
     */
    fun lockAndUnsearch() {
        synchronized(this) {
            unsearch()
            searchEnable = false
        }
    }

    fun unlock() {
        synchronized(this) {
            searchEnable = true
        }
    }

    /**
     * Starts an unnamed, repeating scan.
     */
    fun unlockAndSearch() {
        synchronized(this) {
            searchEnable = true
            search()
        }
    }

    /**
     * Tells onBluetooth whether to accept any recognized device or only this exact name.
     */
    private var _searchName: String? = null

    /**
     * Returns whether a scan is running after the call: true also when one was already running,
     * and false when searchEnable or an active link blocks it.
     */
    fun search(searchName: String? = null): Boolean {
        synchronized(this) {
            if (searchEnable) {
                if (searchState == idle) {
                    if (LinkManager.isStateNone() || LinkManager.isStateFail()) {
                        _searchName = searchName
                        found = false
                        setSearchState(searching)
                        scanManager = BluetoothScanManager(BaseApplication.mContext, false, false)
                        ELMLog.log("search devices")
                        searchScope?.cancel()
                        searchScope = CoroutineScope(Dispatchers.Default).apply {
                            launch {
                                scanManager?.setOnBluetoothListener(this@DeviceScanManager)
                                // Each pass requires Bluetooth on, location on and no working
                                // link; otherwise scanning ends. An unnamed search rescans every 8
                                // seconds while enabled, and a named one scans once and allows 3
                                // seconds for results.
                                while (searchEnable) {
                                    if (BluetoothUtil.isEnable(BaseApplication.mContext) &&
                                        BluetoothUtil.isLocationOpen(BaseApplication.mContext) &&
                                        (LinkManager.isStateNone() || LinkManager.isStateFail())
                                    ) {
                                        scanManager?.scanBluetoothList()
                                        if (searchName.isNullOrEmpty()) {
                                            delay(8000)
                                        } else {
                                            delay(3000)
                                            break
                                        }
                                    } else {
                                        break
                                    }
                                }
                                // A named search that found nothing still posts a connect action,
                                // with a null address.
                                if (!found) {
                                    if (!searchName.isNullOrEmpty()) {
                                        BTConnectAction(searchName, null, true).post()
                                    }
                                }
                                // Cleanup runs under the lock so it cannot interleave with search
                                // or unsearch; a coroutine cancelled while delaying never reaches
                                // it.
                                synchronized(this@DeviceScanManager) {
                                    setSearchState(idle)
                                    scanManager?.setOnBluetoothListener(null)
                                    scanManager?.stopScan()
                                }
                            }
                        }
                    }
                }
            }
            return searchState == searching
        }
    }

    /**
     * Returns true only when it stopped a running scan. Cancelling ends the coroutine at its delay
     * and skips its own cleanup, so the listener is removed and the scan is stopped here.
     */
    fun unsearch(): Boolean {
        synchronized(this) {
            if (searchEnable) {
                if (searchState == searching) {
                    ELMLog.log("unsearch devices")
                    searchScope?.cancel()
                    setSearchState(idle)
                    if (searchScope != null) {
                        scanManager?.setOnBluetoothListener(null)
                        scanManager?.stopScan()
                    }
                    _searchName = null
                    searchScope = null
                    return true
                }
            }
            return false
        }
    }

    // 传统蓝牙设备搜索回调
    override fun onBluetooth(mAdapter: BluetoothAdapter?, state: Int, list: ArrayList<BluetoothListDto>?, result: Any?) {
        // Without a name, the first device that DiagNameUtil recognizes gets a found event. Only
        // one device is reported per search, since found then blocks later callbacks.
        if (!found) {
            list?.let { btList ->
                btDtos.clear()
                // btDtos holds a copy of the latest list for this pass.
                btDtos.addAll(btList)
                for (device in btDtos) {
                    if (_searchName.isNullOrEmpty()) {
                        if (DiagNameUtil.isDNDDevice(device.bluetoothName)) {
                            found = true
                            ELMLog.log("found device")
                            DNDDevicesFoundEvent(device.bluetoothName, device.bluetoothAddress, device.bluetoothName == _searchName).post()
                            break
                        }
                        if (DiagNameUtil.isDiag(device.bluetoothName)) {
                            if (_searchName.isNullOrEmpty() || device.bluetoothName == _searchName) {
                                found = true
                                ELMLog.log("found device")
                                DNDDevicesFoundEvent(device.bluetoothName, device.bluetoothAddress, device.bluetoothName == _searchName).post()
                                break
                            }
                        }
                    } else {
                        // With a name, the first exact match sets found and posts a single connect
                        // action.
                        if (device.bluetoothName == _searchName) {
                            found = true
                            BTConnectAction(device.bluetoothName, device.bluetoothAddress, true).post()
                            break
                        }
                    }
                }

            }
        }
    }

    private val btDtos: ArrayList<BluetoothListDto> = ArrayList()
    /**
     * These callbacks are not used; only onBluetooth affects the search.
     */
    override fun onBluetoothConnSuccess(address: String?) {
    }


    override fun onBluetoothScanStart() {

    }

    override fun onBluetoothScanFinish() {

    }
}
