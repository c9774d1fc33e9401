/*
 * Holds a scene's binding, its view model and that view model's variable id, plus extra variables
 * added through chained addBindingParam calls.
 */
package com.evtavo.baisc.base.mvvm.common

import android.util.SparseArray
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * mvvm架构场景的层级的DataBinding配置
 * 数据填充采用场景(SceneRoot)性显式赋值
 */
class SceneDataBindingConfig<VB : ViewDataBinding>(
    val mBinding: VB,
    /**
     * 本场景Presenter对应的ViewModel中的定义的ViewModel名且唯一
     */
    val vmVariableId: Int,
    val stateViewModel: ViewModel                                                          // ViewModel
) {
    /**
     * 场景视图元素数据绑定参数
     */
    val bindingParams: SparseArray<Any>

    /**
     * 设置更多的ViewModel给View层绑定用
     */
    fun addBindingParam(variableId: Int, param: Any): SceneDataBindingConfig<VB> {
        // The first value wins: a later param for the same id is ignored, because SparseArray get
        // returns null only for an id that is absent.
        if (bindingParams[variableId] == null) {
            bindingParams.put(variableId, param)
        }
        return this
    }

    init {
        bindingParams = SparseArray()
    }
}
