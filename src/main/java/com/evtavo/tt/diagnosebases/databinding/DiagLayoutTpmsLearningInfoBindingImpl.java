/*
 * Maps three view ids to slots 1 through 3 of a four-slot array, leaving slot 0 for the root, and
 * passes those slots to the base constructor in order. No variables exist, so the only state is
 * the dirty flag. invalidateAll sets it to 0x1 and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reads it, all under the instance lock.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.R;

public class DiagLayoutTpmsLearningInfoBindingImpl extends DiagLayoutTpmsLearningInfoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes must be unique and below the count of 4 given to mapBindings, or the casts in
        // the private constructor pick the wrong view.
        sViewsWithIds.put(R.id.sv_learning_info, 1);
        sViewsWithIds.put(R.id.tv_learning_info, 2);
        sViewsWithIds.put(R.id.tv_learning_steps, 3);
    }

    public DiagLayoutTpmsLearningInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root plus three identified views needs 1 + 3 = 4 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DiagLayoutTpmsLearningInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Links the root to this binding after its inflation tag was cleared on the line above.
        setRootTag(root);
        // Leaves a rebind pending so the first bind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value; any nonzero value reads as pending.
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so a bind pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
