/*
 * Shows an XPopup drawer on the right edge at half the screen width, with a ViewModelStore scoped
 * to the popup session and published in PopupWindowInstance.mViewModelStores under the random mWho
 * key. onCreate sets the side, registers the store and a receiver for the "com.android.home"
 * action, and onDestroy clears the store, unregisters the receiver and removes the map entry.
 */
package com.evtavo.baisc.base.mvvm.xpopup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.evtavo.baisc.base.mvvm.common.PopupWindowInstance
import com.evtavo.baisc.base.mvvm.common.ViewModelScope
import com.evtavo.baisc.utils.destroyLoading
import com.evtavo.baisc.utils.initLoading
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat
import java.util.UUID

open class DrawerRightPopupView(context: Context) : DrawerPopupView(context), ViewModelStoreOwner {

    var mWho = UUID.randomUUID().toString()
    /**  会话级注入 */
    private val mViewModelScope = ViewModelScope()
    private val store = ViewModelStore()

    override val viewModelStore: ViewModelStore get() = store

    /**  会话级注入 */
    open fun <T : ViewModel> getPopupWindowScopeViewModel(modelClass: Class<T>): T {
        return mViewModelScope.getPopupWindowScopeViewModel(this, modelClass)
    }

    /**
     * 设置屏宽一半
     */
    override fun getPopupWidth(): Int {
        // For example, a 1080-pixel-wide screen gives 540, and any fractional product is truncated
        // toward zero by toInt.
        return (context.resources.displayMetrics.widthPixels * 0.5f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        // Fixes the slide-in side to the right for every showing of this drawer.
        drawerLayout.setDrawerPosition(PopupPosition.Right)
        initLoading(context)
        PopupWindowInstance.mViewModelStores[mWho] = store
        val filter = IntentFilter().apply {
            addAction("com.android.home") // home键
        }
        ReceiverRegisterCompat.registerReceiver(context, keyBroadcast, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyLoading()
        store.clear()
        context?.unregisterReceiver(keyBroadcast)
        PopupWindowInstance.mViewModelStores.remove(mWho)
    }

    private val keyBroadcast = KeyBroadReceiver()
    inner class KeyBroadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.android.home" -> {
                    // Runs the popup's dismiss callback, then asks the popup itself and, when it
                    // is non-null, its hosting dialog to close.
                    onDismiss()
                    dismiss()
                    dialog?.dismiss()
                }
            }
        }
    }
}
