/*
 * Concrete binding for the playback selection layout. Two view ids are mapped to slots 1 and 2,
 * and mapBindings fills a three-slot array with the LinearLayout root at slot 0. The constructor
 * passes the found views to the parent. Nothing is bound by expression, so the dirty flags only
 * mark the initial bind as pending until executeBindings clears them.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.R;

public class DiagFragmentDataStreamPlaybackChooseBindingImpl extends DiagFragmentDataStreamPlaybackChooseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.page, 1);
        sViewsWithIds.put(R.id.rv_data_stream, 2);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DiagFragmentDataStreamPlaybackChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the root plus the page and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DiagFragmentDataStreamPlaybackChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.drake.brv.PageRefreshLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can attach this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 marks the whole layout dirty; requestRebind then schedules
            // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id with nothing stored, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the local field count is 0), so there is nothing
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
