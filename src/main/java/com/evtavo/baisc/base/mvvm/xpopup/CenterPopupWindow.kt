/*
 * Gives an XPopup centered popup a session-scoped ViewModelStore, published in
 * PopupWindowInstance.mViewModelStores under mWho, and dismisses the popup when a broadcast with
 * the "com.android.home" action arrives. onCreate registers the store and the receiver, and
 * onDestroy clears the store, drops the map entry and unregisters the receiver, so the two methods
 * must stay paired.
 */
package com.evtavo.baisc.base.mvvm.xpopup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.base.mvvm.common.PopupWindowInstance
import com.evtavo.baisc.base.mvvm.common.ViewModelScope
import com.evtavo.baisc.utils.destroyLoading
import com.evtavo.baisc.utils.initLoading
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat
import java.util.UUID

open class CenterPopupWindow(context: Context) : CenterPopupView(context), ViewModelStoreOwner {

    var mWho = UUID.randomUUID().toString()
    private val mViewModelScope = ViewModelScope()
    private val store = ViewModelStore()

    override val viewModelStore: ViewModelStore get() = store

    /**  会话级注入 */
    open fun <T : ViewModel> getPopupWindowScopeViewModel(modelClass: Class<T>): T {
        return mViewModelScope.getPopupWindowScopeViewModel(this, modelClass)
    }

    override fun onCreate() {
        super.onCreate()
        initLoading(context)
        // The store is registered through the getter, which returns the same instance that
        // onDestroy clears.
        PopupWindowInstance.mViewModelStores[mWho] = viewModelStore
        val filter = IntentFilter().apply {
            addAction("com.android.home") // home键
        }
        ReceiverRegisterCompat.registerReceiver(context, keyBroadcast, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyLoading()
        store.clear()
        PopupWindowInstance.mViewModelStores.remove(mWho)
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so a destroy without a matching create is swallowed here instead of crashing.
        try {
            context.unregisterReceiver(keyBroadcast)
        } catch (e: IllegalArgumentException) {
            // Not registered, or already unregistered.
        }
    }

    /**
     * There is one receiver instance per popup, so unregisterReceiver is given the same object
     * that was registered.
     */
    private val keyBroadcast = KeyBroadReceiver()
    inner class KeyBroadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.android.home" -> dismiss()   // home键
            }
        }
    }
}
