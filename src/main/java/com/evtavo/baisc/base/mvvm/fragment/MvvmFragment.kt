/*
 * Adds ViewModel lookups at activity, application and fragment scope to the data binding fragment.
 * Each lookup is delegated to a ViewModelScope owned by this fragment instance.
 */
package com.evtavo.baisc.base.mvvm.fragment

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.evtavo.baisc.base.mvvm.common.ViewModelScope

abstract class MvvmFragment<VB : ViewDataBinding> : DataBindingFragment<VB>() {
    private val mViewModelScope: ViewModelScope = ViewModelScope()

    /**
     * 获取[Activity] ViewModel
     * 在{[Fragment]}中操作时，如果是获取宿主Activity中ViewModel，此时作用范围则是宿主Activity生命周期。
     */
    fun <T : ViewModel> getActivityScopeViewModel(fragment: Fragment, modelClass: Class<T>): T {
        // This uses the given fragment's host activity, and requireActivity throws if that
        // fragment is not attached.
        return mViewModelScope.getActivityScopeViewModel(fragment.requireActivity(), modelClass)
    }


    /**
     * 获取[Application] ViewModel,将在整个应用程序内共享。
     */
    open fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        return mViewModelScope.getApplicationScopeViewModel(modelClass)
    }

    /**
     * 获取[Fragment] ViewModel,作用范围为当前[Fragment]生命周期。
     */
    open fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        // This always passes this fragment, so the models are scoped to this fragment's own
        // ViewModelStore.
        return mViewModelScope.getFragmentScopeViewModel(this, modelClass)
    }


}
