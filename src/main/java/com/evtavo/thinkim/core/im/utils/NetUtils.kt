/*
 * Tells which transport the device's active network uses, by asking ConnectivityManager for that
 * network's capabilities.
 */
package com.evtavo.thinkim.core.im.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetUtils {
    enum class Types { NONE, MOBILE, WIFI, ETHERNET, OTHERS }

    /** The transport of the active network, NONE without one. */
    fun getNetworkTypes(context: Context): Types {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, gives NONE.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return Types.NONE) ?: return Types.NONE
        // The checks run in this order, so a network that reports both Wi-Fi and cellular counts
        // as WIFI.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Types.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> Types.MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> Types.ETHERNET
            else -> Types.OTHERS
        }
    }
}
