/*
 * Extends BaseScene for scenes whose layout uses Android data binding. onCreateView calls
 * initViewModel, then reads the subclass's DataBindingConfig to inflate and bind the layout and
 * set its variables. The main binding, and any child bindings made through bindView, are unbound
 * in onDestroyView.
 */
package com.evtavo.diagnosebase.basic.ui

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig

abstract class DataBindingScene <VB : ViewDataBinding> : BaseScene() {
    private var isDataLoaded = false
    private var isFragmentVisible = false
    private lateinit var mBinding: VB
    private val tbindingList: MutableList<ViewDataBinding> = ArrayList()
    private lateinit var dataBindingConfig: DataBindingConfig

    abstract fun initViewModel()

    abstract fun getDataBindingConfig(): DataBindingConfig

    open fun initData(){

    }

    /**
     * Returns null when the main binding does not exist yet, the id is not found, or the bound
     * type differs. Successful bindings are kept so that onDestroyView unbinds them.
     */
    fun <T : ViewDataBinding> bindView(vid: Int): T? {
        val t = binding?.root?.findViewById<View>(vid)?.let { DataBindingUtil.bind<ViewDataBinding>(it) }
        t?.let { tbindingList.add(it) }// 生命周期管理
        return t as? T
    }

    val binding: VB?
        get() = if (::mBinding.isInitialized) mBinding else null

    open fun isDebug(): Boolean {
        val context = applicationContext
        return context != null && context.applicationInfo != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.unbind()
        tbindingList.forEach{
            it.unbind()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A no-argument hook that runs after BaseScene's initView, separate from initData(bundle).
        initData()
    }

    /**
     * Replaces BaseScene's inflation, so getLayoutId and diagnose_theme are not used here.
     */
    override fun onCreateView(
        inflate: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        initViewModel()
        dataBindingConfig = getDataBindingConfig()
        mBinding = DataBindingUtil.bind<VB>(LayoutInflater.from(requireActivity()).inflate(dataBindingConfig.layout, null, false))!!
        // With this scene as lifecycle owner, LiveData used in the layout updates the views.
        mBinding.setLifecycleOwner(this)
        dataBindingConfig.vmVariableId?.let { mBinding.setVariable(it, dataBindingConfig.stateViewModel) }
        //Ensure that other ViewModels are bound to the layout
        val bindingParams: SparseArray<Any> = dataBindingConfig.getBindingParams()
        // Each extra variable is set by its id key, after the optional state ViewModel.
        for (i in 0 until bindingParams.size()) {
            mBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        return mBinding.root as ViewGroup
    }
}
