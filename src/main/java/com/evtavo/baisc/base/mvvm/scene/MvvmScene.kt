package com.evtavo.baisc.base.mvvm.scene

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.evtavo.baisc.base.mvvm.common.ViewModelScope

/**
 * The main mvvm scene: a DataBindingScene that hands out ViewModels scoped to the app or to
 * this scene.
 */
abstract class MvvmScene<VB : ViewDataBinding> : DataBindingScene<VB>() {

    private val mViewModelScope: ViewModelScope = ViewModelScope()

    /**
     * 获取在App范围内的ViewModel;
     */
    open fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        return mViewModelScope.getApplicationScopeViewModel(modelClass)
    }

    /**
     * 获取在Scene范围内的ViewModel;
     */
    open fun <T : ViewModel> getSceneScopeViewModel(modelClass: Class<T>): T {
        return mViewModelScope.getSceneScopeViewModel(this, modelClass)
    }
}
