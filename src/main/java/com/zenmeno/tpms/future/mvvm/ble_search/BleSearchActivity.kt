/*
 * Lists BLE devices while the view model scans, and connects to the one tapped. The companion
 * methods add devices to the list or clear it, close the screen once a tool is connected, and
 * switch the scan button and progress view. The observers hand each of the three streams to
 * BleSearchActivityFunction with its own index. A scan starts as soon as the screen is created.
 */
package com.zenmeno.tpms.future.mvvm.ble_search

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.zenmeno.tpms.databinding.ActivityBleSearchBinding
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.tt.baseres.R

/**
 * Finds TPMS tools over BLE and connects the one tapped; the screen closes once the tool is connected.
 */
class BleSearchActivity : BaseActivity<ActivityBleSearchBinding, BleSearchViewModel>() {

    private val adapter = BleSearchAdapterNew()

    companion object {
        /** A device found by the scan; null starts a new list. */
        @JvmStatic
        fun onDeviceChanged(activity: BleSearchActivity, device: BleDevice?) {
            if (device == null) {
                activity.adapter.removeAllData()
            } else if (activity.adapter.itemIndexOfFirst(device) < 0) {
                activity.adapter.add(device)
            }
            // Runs on every call, so clearing the list with null also brings back the empty view.
            activity.mBinding.layoutEmpty.visibility = if (activity.adapter.itemCount == 0) View.VISIBLE else View.GONE
        }

        /** The connection state: connected and the tool's name. */
        @JvmStatic
        fun onPairChanged(activity: BleSearchActivity, connected: Pair<Boolean, String>) {
            // A disconnected state does nothing here, and the screen stays open.
            if (connected.first) {
                ToastUtil.show(activity.getString(R.string.connected))
                activity.finish()
            }
        }

        /** Scanning or not. */
        @JvmStatic
        fun onBooleanChanged(activity: BleSearchActivity, scanning: Boolean) {
            activity.mBinding.searching.visibility = if (scanning) View.VISIBLE else View.GONE
            activity.mBinding.btnStartScan.isEnabled = !scanning
            activity.mBinding.btnStartScan.setText(if (scanning) R.string.scanning else R.string.scan)
        }
    }

    override fun getLayoutId() = com.zenmeno.tpms.R.layout.activity_ble_search

    override fun initInOnCreate() {
        setTitle(getString(R.string.device_search))
        mBinding.rvDeviceList.layoutManager = LinearLayoutManager(this)
        mBinding.rvDeviceList.adapter = adapter
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            itemAdapter.getItem(position)?.let {
                // Loading is shown before the connect request and is not hidden here; a successful
                // connection closes the screen instead.
                showLoading()
                vm.startBleConnect(it.bleAddress)
            }
        }
        mBinding.btnStartScan.setOnClickListener { vm.startBleScan() }
        vm.bleDevices.observe(this) { BleSearchActivityFunction(this, 0).invoke(it) }
        vm.isConnected.observe(this) { BleSearchActivityFunction(this, 1).invoke(it) }
        vm.isScanning.observe(this) { BleSearchActivityFunction(this, 2).invoke(it) }
        vm.startBleScan()
    }
}
