package com.evtavo.baselib.utils

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

object Tools {
    /** System location is on (BLE scans need it before Android 12). */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(lm)
    }
}
