/*
 * Turns each connectivity broadcast into a CONNECTED or DISCONNECTED call on the listener given at
 * construction, judged by NetworkUtils.isConnected() when the broadcast arrives, not by the
 * intent's extras.
 */
package com.evtavo.baisc.base.core.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.blankj.utilcode.util.NetworkUtils

class NetworkStateReceive(private val listener:NetworkChangeListener): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Other actions are ignored; a null intent fails the !! assertion.
        if (intent!!.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            if (!NetworkUtils.isConnected()) {
                listener.change(NetworkState.DISCONNECTED)
            }else{
                listener.change(NetworkState.CONNECTED)
            }
        }
    }
}
