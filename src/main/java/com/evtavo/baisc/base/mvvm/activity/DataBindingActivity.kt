/*
 * Base activity that builds its layout with data binding in onCreate and calls subclass hooks in a
 * fixed order: initViewModel, getDataBindingConfig, onViewCreated, then initEvent and initData
 * once all variables are bound. The binding is kept until onDestroy unbinds it.
 */
package com.evtavo.baisc.base.mvvm.activity

import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evtavo.baisc.base.core.BaseActivity
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig

abstract class DataBindingActivity<VB : ViewDataBinding> : BaseActivity() {

    private lateinit var mBinding: VB

    /**
     * Returns null until onCreate has stored the binding, so callers can check for it instead of
     * reading the uninitialized lateinit.
     */
    val binding: VB?
        get() {
            if (this::mBinding.isInitialized) {
                return mBinding
            }
            return null
        }
    open val isDebug: Boolean
        get() {
            return (applicationContext.applicationInfo != null
                    && applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        }

    abstract fun initViewModel()

    abstract fun getDataBindingConfig(): DataBindingConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化ViewModel
        initViewModel()

        val config = getDataBindingConfig()
        // 设置布局
        val binding: VB = DataBindingUtil.setContentView(this, config.layout)
        // The lifecycle owner and variables are not set yet here, so bound expressions do not
        // update during this hook.
        onViewCreated()
        // 设置生命周期所有者
        binding.lifecycleOwner = this
        // 绑定ViewModel
        config.vmVariableId?.also {
            binding.setVariable(it, config.stateViewModel)
        }
        // 绑定其它参数
        config.apply {
            val bindingParams = config.bindingParams
            val size = bindingParams.size()
            // Each extra parameter is bound under its own variable id.
            for (i in 0 until size) {
                binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
        }
        mBinding = binding

        // 初始化事件
        initEvent()

        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Throws if onCreate failed before mBinding was assigned.
        mBinding.unbind()
    }
}
