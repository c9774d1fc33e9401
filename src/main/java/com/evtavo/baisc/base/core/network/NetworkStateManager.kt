/*
 * Sends connectivity changes to registered listeners: one NetworkStateReceive forwards each
 * CONNECTIVITY_ACTION result to every entry of listenerList, in the order they were added. As a
 * lifecycle observer, onResume registers that receiver on the application context and onPause
 * unregisters it, so listeners only hear changes between those calls.
 */
package com.evtavo.baisc.base.core.network

import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.Utils
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat

object NetworkStateManager:DefaultLifecycleObserver {
    //监听集合
    private val listenerList = mutableListOf<NetworkChangeListener>()

    //网络状态广播，分发给所有监听
    private val mNetworkStateReceive=NetworkStateReceive(object:NetworkChangeListener{
        override fun change(networkState: NetworkState) {
            // Listeners must not add or remove listeners inside change(), since the list is being
            // iterated here.
            listenerList.forEach {
                it.change(networkState)
            }
        }
    })

    fun addNetworkChangeListener(listener: NetworkChangeListener){
        listenerList.add(listener)
    }
    fun removeNetworkChangeListener(listener: NetworkChangeListener){
        listenerList.remove(listener)
    }

    override fun onPause(owner: LifecycleOwner) {
        try {
            // Unregistering a receiver that is not registered throws, for example onPause before
            // any onResume; the catch only prints it.
            Utils.getApp().applicationContext.unregisterReceiver(mNetworkStateReceive)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun onResume(owner: LifecycleOwner) {
        try {
            val filter= IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            ReceiverRegisterCompat.registerReceiver(Utils.getApp().applicationContext,mNetworkStateReceive,filter)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

}
