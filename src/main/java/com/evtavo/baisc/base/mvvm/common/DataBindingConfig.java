/*
 * Holds what a data-binding screen needs to build its view: the layout id, the variable id under
 * which the state ViewModel is bound, that ViewModel, and extra bindings keyed by variable id. The
 * shorter constructors leave the variable id and the ViewModel null, and the extra bindings start
 * empty.
 */
package com.evtavo.baisc.base.mvvm.common;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

/**
 * mvvm架构场景的DataBinding配置：布局、状态ViewModel的变量id与ViewModel，以及更多的绑定参数。
 * Kotlin callers read it both as getters (getLayout()) and as properties (vmVariableId).
 */
public class DataBindingConfig {
    private final int layout;
    private final Integer vmVariableId;
    private final ViewModel stateViewModel;
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public DataBindingConfig(int layout) {
        this(layout, null, null);
    }

    public DataBindingConfig(int layout, Integer vmVariableId) {
        this(layout, vmVariableId, null);
    }

    public DataBindingConfig(int layout, Integer vmVariableId, ViewModel stateViewModel) {
        this.layout = layout;
        this.vmVariableId = vmVariableId;
        this.stateViewModel = stateViewModel;
    }

    public int getLayout() {
        return layout;
    }

    public Integer getVmVariableId() {
        return vmVariableId;
    }

    public ViewModel getStateViewModel() {
        return stateViewModel;
    }

    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }

    /**
     * 设置更多的参数给View层绑定用；一个变量id只取第一次设置的值
     */
    public DataBindingConfig addBindingParam(int variableId, Object param) {
        // A key whose stored value is null counts as unset, so a later call with the same id takes
        // effect only if the earlier one passed null.
        if (bindingParams.get(variableId) == null) {
            bindingParams.put(variableId, param);
        }
        return this;
    }
}
