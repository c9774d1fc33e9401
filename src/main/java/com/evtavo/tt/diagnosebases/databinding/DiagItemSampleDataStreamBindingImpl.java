/*
 * Concrete binding for a sample data stream item. It maps the root and three tagged views, two
 * ClearEditText fields and a TextView, into the base class and accepts one variable, data. Storing
 * data neither marks the binding dirty nor requests a rebind, and executeBindings only clears the
 * flag, so the views are not filled from data here.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagItemSampleDataStreamBindingImpl extends DiagItemSampleDataStreamBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 follow the same order as the super constructor arguments below.
        sViewsWithIds.put(R.id.et_max, 1);
        sViewsWithIds.put(R.id.et_min, 2);
        sViewsWithIds.put(R.id.tv_system_name, 3);
    }

    public DiagItemSampleDataStreamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids. There are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DiagItemSampleDataStreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[1]
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[2]
            , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.data is accepted, and any other id returns false. A non-null value that is not a
        // BasicSampleDataStreamBean makes the cast throw ClassCastException.
        if (BR.data == variableId) {
            setData((com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean data) {
        // Only stores the value in the inherited mData field.
        this.mData = data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
