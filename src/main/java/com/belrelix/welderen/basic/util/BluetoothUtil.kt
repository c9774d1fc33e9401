package com.belrelix.welderen.basic.util

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager

/**
 * Bluetooth and location switches the link and scan code checks before it connects.
 */
object BluetoothUtil {

    fun isEnable(context: Context): Boolean {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        return manager?.adapter?.isEnabled == true
    }

    /**
     * Asks the adapter to turn on; the callback gets whether it is on (or turning on) afterwards.
     */
    @SuppressLint("MissingPermission")
    fun openBluetooth(activity: Activity, callback: (Boolean) -> Unit) {
        val adapter = (activity.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        callback(adapter != null && (adapter.isEnabled || adapter.enable()))
    }

    fun isLocationOpen(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
