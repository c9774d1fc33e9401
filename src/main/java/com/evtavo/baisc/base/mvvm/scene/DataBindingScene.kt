/*
 * Abstract scene base that inflates its content through DataBinding from a DataBindingConfig. It
 * defers initData until the scene is first both resumed and visible, and recolours the status-bar
 * area white each time it becomes visible. onCreateContentView runs initViewModel, reads the
 * config, binds the layout and sets variables; onViewCreated then runs initEvent. bindView adds
 * bindings for child views and keeps them in a list, so onDestroyView unbinds them together with
 * the main binding.
 */
package com.evtavo.baisc.base.mvvm.scene

import android.content.pm.ApplicationInfo
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baseres.R

abstract class DataBindingScene<VB : ViewDataBinding> : BaseScene() {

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

    //子类扩展的字View的绑定
    private val tbindingList = ArrayList<ViewDataBinding?>()

    /**
     * 获取子view的绑定；
     */
    fun <T : ViewDataBinding> bindView(@IdRes vid: Int): T? {
        // Stays null when the main binding is not yet created or no view with vid exists under its
        // root. Only non-null results are recorded for unbinding.
        var tBinding: T? = null
        val binding = binding
        binding?.let {
            val itemView = it.root.findViewById<View>(vid)
            if (itemView != null) {
                tBinding = DataBindingUtil.bind<T>(itemView)
            }
        }

        tBinding?.let {
            tbindingList.add(it)
        }

        return tBinding
    }


    private lateinit var mBinding: VB
    private lateinit var dataBindingConfig: DataBindingConfig

    val binding: VB?
        get() {
            if (::mBinding.isInitialized) {
                return mBinding
            }
            return null
        }


    /**
     * isFragmentVisible mirrors the last onVisibleChanged value. isDataLoaded is never reset, so
     * initData runs at most once per instance, in whichever of onPostResume or
     * onVisibleChanged(true) first sees the scene visible.
     */
    private var isFragmentVisible = false
    private var isDataLoaded = false

    open fun isDebug(): Boolean {
        // True only when an application context exists and its flags include FLAG_DEBUGGABLE.
        return applicationContext != null && applicationContext!!.applicationInfo != null && 0 != applicationContext!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
    }


    override fun onPostResume() {
        super.onPostResume()
        if (!isDataLoaded && isFragmentVisible) {
            initData()
            isDataLoaded = true
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        isFragmentVisible = visible
        if (!isDataLoaded && visible) {
            initData()
            isDataLoaded = true
        }
        if (visible) {
            // The white drawable goes to the parent when it is a BaseScene, otherwise to this
            // scene. In both cases the status bar gets the light appearance.
            val parent = parentScene
            if (parent is BaseScene) {
                val drawable = ColorDrawable(resources.getColor(R.color.color_withe))
                parent.noun(drawable)
                setAppearanceLightStatusBars(true)
            } else {
                val drawable = ColorDrawable(resources.getColor(R.color.color_withe))
                noun(drawable)
                setAppearanceLightStatusBars(true)
            }
        }
    }


    override fun onCreateContentView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        bundle: Bundle?
    ): View? {
        //页面数据初始化方法
        initViewModel()
        // Read after initViewModel, so the config can reference view models created there; it is
        // kept in a field.
        dataBindingConfig = getDataBindingConfig()
        val layoutInflater = LayoutInflater.from(this.requireActivity())
        // Inflated with the activity's inflater and no parent, then bound. The !! throws if bind
        // returns null.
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
        for (i in 0 until size) {
            mBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }


        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.unbind()
        for (binding in tbindingList) {
            binding?.unbind()
        }
        tbindingList.clear()
    }

}
