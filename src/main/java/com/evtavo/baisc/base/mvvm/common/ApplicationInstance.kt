/*
 * Process-wide ViewModelStoreOwner with a single store, created once when the object is
 * initialized, so view models can outlive any activity.
 */
package com.evtavo.baisc.base.mvvm.common

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object ApplicationInstance : ViewModelStoreOwner {
    private var mAppViewModelStore: ViewModelStore

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    init {
        mAppViewModelStore = ViewModelStore()
    }
}
