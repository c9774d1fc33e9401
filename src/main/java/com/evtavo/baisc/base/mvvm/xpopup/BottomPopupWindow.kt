/*
 * Gives an XPopup bottom popup a ViewModelStore scoped to one popup session, published in
 * PopupWindowInstance.mViewModelStores under the random mWho key while the popup is shown. Each
 * onCreate installs a fresh store, and onDestroy stops the loading helper and removes the map
 * entry.
 */
package com.evtavo.baisc.base.mvvm.xpopup

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.mvvm.common.PopupWindowInstance
import com.evtavo.baisc.base.mvvm.common.ViewModelScope
import com.evtavo.baisc.utils.destroyLoading
import com.evtavo.baisc.utils.initLoading
import java.util.UUID

open class BottomPopupWindow(context: Context) : BottomPopupView(context), ViewModelStoreOwner {

    var mWho = UUID.randomUUID().toString()
    private val mViewModelScope = ViewModelScope()
    private var mAppViewModelStore: ViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore get() = mAppViewModelStore

    /**  会话级注入 */
    open fun <T : ViewModel> getPopupWindowScopeViewModel(modelClass: Class<T>): T {
        return mViewModelScope.getPopupWindowScopeViewModel(this, modelClass)
    }

    override fun onCreate() {
        super.onCreate()
        initLoading(context)
        // Replacing the field also changes what the viewModelStore getter returns. View models
        // requested after this point come from the new store rather than from an earlier showing.
        mAppViewModelStore = ViewModelStore()
        PopupWindowInstance.mViewModelStores[mWho] = mAppViewModelStore
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyLoading()
        PopupWindowInstance.mViewModelStores.remove(mWho)
    }
}
