/*
 * Abstract GroupScene base that builds its view from a DataBindingConfig. onCreateView first runs
 * initViewModel, then reads the config, inflates its layout through DataBinding and sets the
 * ViewModel and extra variables on the binding. Once the view exists, initEvent and then initData
 * run. onDestroyView unbinds the binding.
 */
package com.evtavo.baisc.base.mvvm.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bytedance.scene.group.GroupScene
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig

abstract class DataBindingGroupScene<VB : ViewDataBinding> : GroupScene() {
    private lateinit var mBinding: VB

    /**
     * 注入绑定
     */
    abstract fun initViewModel()

    /**
     * 获取DataBinding配置
     *
     * @return 返回一个DataBindingConfig
     */
    abstract fun getDataBindingConfig(): DataBindingConfig

    open fun initData() {}

    open fun initEvent() {}

    @Deprecated(message = "不要使用Binding对View进行操作，这很可能会影响到MVVM的结构,从而埋下隐患")
    val binding: VB?
        get() {
            // Returns null until onCreateView has assigned the binding.
            if (::mBinding.isInitialized) {
                return mBinding
            }
            return null
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
        initData()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {

        //页面数据初始化方法
        initViewModel()
        // Read after initViewModel, so the config can hand over view models created there.
        val dataBindingConfig: DataBindingConfig = getDataBindingConfig()
        // Inflated without attaching to the container. The root is handed back to the caller and
        // must be a ViewGroup for the cast at the end.
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            dataBindingConfig.getLayout(),
            container,
            false
        ) as VB
        //支持LiveData绑定xml，数据改变，UI自动会更新
        mBinding.lifecycleOwner = this
        //关联ViewModel
        val model = dataBindingConfig.getVmVariableId()
        model?.let {
            // Done only when the config supplies a variable id. The id is converted with toInt and
            // bound to the config's state ViewModel.
            mBinding.setVariable(it.toInt(), dataBindingConfig.getStateViewModel())
        }

        val bindingParams = dataBindingConfig.getBindingParams()
        val size: Int = bindingParams.size()
        // Each extra entry pairs a binding variable id with its value and is applied in index
        // order.
        for (i in 0 until size) {
            mBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }


        return mBinding.root as ViewGroup

    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.unbind()
    }
}
