/*
 * Abstract base on BaseAyncVisibleScene that gives subclasses ViewModel lookups by delegating to
 * one ViewModelScope per scene instance, either app-wide or scoped to this scene.
 */
package com.evtavo.baisc.base.mvvm.scene

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.evtavo.baisc.base.core.scene.BaseAyncVisibleScene
import com.evtavo.baisc.base.mvvm.common.ViewModelScope

abstract class AsynInflateMvvmVisibilityScene<VB : ViewDataBinding> :
    BaseAyncVisibleScene<VB>() {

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
        // This scene is passed as the owner, so the model comes from this scene's own scope.
        return mViewModelScope.getSceneScopeViewModel(this, modelClass)
    }


}
