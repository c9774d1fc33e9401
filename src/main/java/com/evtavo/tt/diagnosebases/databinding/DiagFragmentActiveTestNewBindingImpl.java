/*
 * Concrete binding for the active test fragment layout. Its static table maps each view id to a
 * slot in the array that mapBindings fills, and the constructor hands those slots to the base
 * class fields. The layout has no variables and no observed fields. Because of that, the dirty
 * flags only record that a rebind was requested, and executeBindings just clears them.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DiagFragmentActiveTestNewBindingImpl extends DiagFragmentActiveTestNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array. Slot 0 is kept for the
        // root, so the five views take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evtavo.tt.diagnosebases.R.id.ll_title, 1);
        sViewsWithIds.put(com.evtavo.tt.diagnosebases.R.id.tv_title, 2);
        sViewsWithIds.put(com.evtavo.tt.diagnosebases.R.id.tv_value, 3);
        sViewsWithIds.put(com.evtavo.tt.diagnosebases.R.id.tv_statue, 4);
        sViewsWithIds.put(com.evtavo.tt.diagnosebases.R.id.rv_active_test, 5);
    }

    /**
     * Starts with all bits set, and invalidateAll in the constructor then sets it to 1. Any
     * nonzero value means bindings are pending.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DiagFragmentActiveTestNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: one slot for the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DiagFragmentActiveTestNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The slots are read using the table above:
        // for example, tv_statue was put at 4, so bindings[4] becomes tvStatue.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags are synchronized on this binding.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending; only executeBindings sets it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only clears the
            // dirty state.
            mDirtyFlags = 0;
        }
    }
}
