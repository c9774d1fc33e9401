/*
 * Adds view model getters to the data-binding activity. Both getters delegate to one
 * ViewModelScope per activity: the activity getter passes this activity, and the application
 * getter passes only the class. After the base onCreate has bound the layout and run initData,
 * NetworkStateManager observes this activity's lifecycle.
 */
package com.evtavo.baisc.base.mvvm.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.evtavo.baisc.base.core.network.NetworkStateManager
import com.evtavo.baisc.base.mvvm.common.ViewModelScope

abstract class MvvmActivity<VB : ViewDataBinding> : DataBindingActivity<VB>() {
    private val mViewModelScope: ViewModelScope = ViewModelScope()

    /**
     * 创建Activity级的viewModel
     */
    open fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return mViewModelScope.getActivityScopeViewModel(this, modelClass)
    }

    /**
     * 创建应用级的viewModel
     */
    open fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        return mViewModelScope.getApplicationScopeViewModel(modelClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(NetworkStateManager)
    }


}
