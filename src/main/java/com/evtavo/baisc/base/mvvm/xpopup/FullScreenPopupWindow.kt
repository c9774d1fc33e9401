/*
 * Gives an XPopup full-screen popup its own ViewModelStore for view models scoped to one session,
 * reachable through getPopupWindowScopeViewModel. onCreate starts the loading helper and publishes
 * the store in PopupWindowInstance.mViewModelStores under the random mWho key. onDestroy stops the
 * helper, clears the store and removes that key.
 */
package com.evtavo.baisc.base.mvvm.xpopup

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lxj.xpopup.impl.FullScreenPopupView
import com.evtavo.baisc.base.mvvm.common.PopupWindowInstance
import com.evtavo.baisc.base.mvvm.common.ViewModelScope
import com.evtavo.baisc.utils.destroyLoading
import com.evtavo.baisc.utils.initLoading
import java.util.UUID

open class FullScreenPopupWindow(context: Context) : FullScreenPopupView(context), ViewModelStoreOwner {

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
        PopupWindowInstance.mViewModelStores[mWho] = store
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyLoading()
        // ViewModelStore.clear calls onCleared on every view model held in the store, ending their
        // session.
        store.clear()
        PopupWindowInstance.mViewModelStores.remove(mWho)
    }
}
