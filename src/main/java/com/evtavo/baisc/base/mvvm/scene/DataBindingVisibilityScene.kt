/*
 * Abstract BaseVisibilityScene base that builds a ViewGroup root through DataBinding from a
 * DataBindingConfig. onCreateView runs initViewModel, reads the config, binds the layout, makes
 * this scene the lifecycle owner and sets the ViewModel and extra variables. onActivityCreated
 * then runs initEvent followed by initData, and onDestroyView unbinds.
 */
package com.evtavo.baisc.base.mvvm.scene

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evtavo.baisc.base.core.scene.BaseVisibilityScene
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig

abstract class DataBindingVisibilityScene<VB : ViewDataBinding> : BaseVisibilityScene() {

    private lateinit var mBinding: VB
    private lateinit var dataBindingConfig: DataBindingConfig
    val binding: VB?
        get() {
            // Null until onCreateView has assigned the binding.
            if (::mBinding.isInitialized) {
                return mBinding
            }
            return null
        }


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


    open fun isDebug(): Boolean {
        // True only when an application context exists and its flags have FLAG_DEBUGGABLE set.
        return applicationContext != null && applicationContext!!.applicationInfo != null && 0 != applicationContext!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
    }


    /**
     * is called when view is created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs on every onActivityCreated, unlike DataBindingScene, which delays initData until
        // the scene is visible.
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
        dataBindingConfig = getDataBindingConfig()

        val layoutInflater = LayoutInflater.from(requireActivity())
        // Inflated with no parent and bound separately. The !! throws if bind returns null, and
        // the root must be a ViewGroup for the cast at the end.
        mBinding = DataBindingUtil.bind<ViewDataBinding>(
            layoutInflater.inflate(
                dataBindingConfig.getLayout(),
                null,
                false
            )
        )!! as VB
        // 支持LiveData绑定xml，数据改变，UI自动会更新
        mBinding.lifecycleOwner = this

        //关联ViewModel
        val model = dataBindingConfig.getVmVariableId()
        model?.let {
            mBinding.setVariable(it.toInt(), dataBindingConfig.getStateViewModel())
        }


        val bindingParams = dataBindingConfig.getBindingParams()
        val size: Int = bindingParams.size()
        // Each extra entry pairs a binding variable id with its value.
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
