/*
 * Gives an XPopup attach-style popup its own ViewModelStore so that view models can be scoped to
 * one popup session. The store is published in PopupWindowInstance.mViewModelStores under the
 * random mWho key from onCreate until onDestroy, which clears the store and removes the entry.
 */
package com.evtavo.baisc.base.mvvm.xpopup

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lxj.xpopup.core.AttachPopupView
import com.evtavo.baisc.base.mvvm.common.PopupWindowInstance
import com.evtavo.baisc.base.mvvm.common.ViewModelScope
import com.evtavo.baisc.utils.destroyLoading
import com.evtavo.baisc.utils.initLoading
import java.util.UUID

open class AttachPopupWindow(context: Context) : AttachPopupView(context), ViewModelStoreOwner {

    /**
     * This is a random key for each instance. It must not change between onCreate and onDestroy,
     * or the removal will miss the entry that was registered.
     */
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
        PopupWindowInstance.mViewModelStores[mWho] = viewModelStore
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyLoading()
        store.clear()
        PopupWindowInstance.mViewModelStores.remove(mWho)
    }
}
