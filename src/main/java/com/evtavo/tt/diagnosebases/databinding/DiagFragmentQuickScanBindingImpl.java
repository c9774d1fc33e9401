/*
 * Concrete quick scan binding: its constructor maps the inflated tree into an array, keeps slots 1
 * and 2 as the image view and list, and marks itself dirty so the library schedules a first
 * binding pass. That pass, executeBindings, only clears the dirty flags, and the two setters just
 * store their values, so binding changes no view here. mDirtyFlags, guarded by this object's lock,
 * is the only mutable state the methods share.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagFragmentQuickScanBindingImpl extends DiagFragmentQuickScanBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bottom, 1);
        sViewsWithIds.put(R.id.rv_scan, 2);
    }

    public DiagFragmentQuickScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DiagFragmentQuickScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this narrows it to 1 and
        // requests a rebind.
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
        // A value of the wrong type makes the cast throw ClassCastException; any id other than
        // state or event returns false.
        if (BR.state == variableId) {
            setState((com.evtavo.diagnosebase.ui.QuickScanFragment.QuickScanState) variable);
        }
        else if (BR.event == variableId) {
            setEvent((com.evtavo.diagnosebase.ui.QuickScanFragment.QuickScanEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable com.evtavo.diagnosebase.ui.QuickScanFragment.QuickScanState state) {
        this.mState = state;
    }

    @Override
    public void setEvent(@Nullable com.evtavo.diagnosebase.ui.QuickScanFragment.QuickScanEvent event) {
        this.mEvent = event;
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
