/*
 * Fills the sample-data-stream binding from an inflated tree and keeps a pending-rebind flag.
 * mapBindings places R.id.recycler_view in slot 1 and R.id.tv_save in slot 2 of a three-slot
 * array, with slot 0 holding the root. The private constructor casts those slots into the base
 * fields. invalidateAll sets the flag, executeBindings clears it and hasPendingBindings reports
 * it, each under the instance lock.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.R;

public class DiagFragmentModifySampleDataStreamBindingImpl extends DiagFragmentModifySampleDataStreamBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
    }

    public DiagFragmentModifySampleDataStreamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DiagFragmentModifySampleDataStreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root after its plain tag was cleared, so a bind on the same
        // view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a single dirty bit, then asks for a rebind.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; the pass only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
