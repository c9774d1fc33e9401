/*
 * Process-wide map from string keys to ViewModelStore instances.
 */
package com.evtavo.baisc.base.mvvm.common

import androidx.lifecycle.ViewModelStore

object PopupWindowInstance {
    /**
     * 存储各模块内的ViewModel值
     */
    val mViewModelStores: HashMap<String, ViewModelStore> = hashMapOf()
}
