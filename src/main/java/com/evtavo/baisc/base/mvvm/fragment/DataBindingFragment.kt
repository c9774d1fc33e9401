/*
 * Builds a fragment's view through data binding, using a config that the subclass supplies.
 * onCreateView runs initViewModel and then inflates the layout named in getDataBindingConfig. It
 * ties the binding to this fragment's lifecycle and sets the view model variable and any extra
 * binding variables. It then returns the view produced by initDecodeWindow. The binding is
 * released in onDestroyView.
 */
package com.evtavo.baisc.base.mvvm.fragment

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evtavo.baisc.base.core.BaseFragment
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig

abstract class DataBindingFragment<VB : ViewDataBinding> : BaseFragment() {
    private lateinit var mBinding: VB

    /**
     * This is null until onCreateView assigns the lateinit binding, so callers can check for null
     * instead of hitting an uninitialized-property error.
     */
    public val binding: VB?
        get() = if (::mBinding.isInitialized) mBinding else null


    open fun isDebug(): Boolean {
        // This is true only when the FLAG_DEBUGGABLE bit is set in the activity's application
        // flags.
        return requireActivity().applicationInfo != null && requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initViewModel runs before the config is read, so the values the config returns may
        // depend on what initViewModel set up.
        initViewModel()
        //第1步：使用DataBindingUtil.inflate方法填充布局视图并获取DataBinding实例
        val config: DataBindingConfig = getDataBindingConfig()
        // attachToParent is false because the fragment machinery adds the returned view to the
        // container itself.
        val mBinding = DataBindingUtil.inflate<VB>(inflater, config.layout, container, false) as VB
        this.mBinding = mBinding
        val view = mBinding.root
        val winView = initDecodeWindow(view)
        //第2步：设置生命周期持有者（类似LiveData，DataBinding内部绑定了生命周期的回调，这样就实现了让它自动感知生命周期!可以自动为数据控件设置观察者和接收数据！）
        mBinding.setLifecycleOwner(this)
        //第3步：根据布局定义的变量名称将 ViewModel 绑定到 UI，即DataBinding实例
        config.vmVariableId?.toInt()
            ?.let { mBinding.setVariable(it, config.getStateViewModel()) }
        //第4步：添加其它变量
        val bindingParams: SparseArray<Any?> =
            config.getBindingParams()
        var i = 0
        val size = bindingParams.size()
        // The loop walks the SparseArray by index because its keys are variable IDs, which need
        // not be contiguous. An empty array sets nothing.
        while (i < size) {
            mBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            i++
        }

        return winView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
        initData()
    }

    /**
     * 通过[DataBindingConfig]配置[DataBindingFragment]所需的参数：
     * - layout : 布局文件ID。
     * - vmVariableId : 布局文件中viewModel变量ID。
     * - stateViewModel : viewModel。
     * - bindingParams : 与布局文件中的变量的ID以及对应的ViewModel。
     */
    abstract fun getDataBindingConfig(): DataBindingConfig


    /**
     * 设置 ViewModel(调用ViewModelFactory获取 ViewModel实例)
     */
    abstract fun initViewModel()
}
