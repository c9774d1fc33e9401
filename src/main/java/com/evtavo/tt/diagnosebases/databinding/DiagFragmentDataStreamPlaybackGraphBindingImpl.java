/*
 * Concrete binding for the playback graph layout, whose root is itself an identified view.
 * mapBindings fills three slots: the root at 0, the LinearLayout at 1 and the FrameLayout at 2.
 * The root is passed up as rlCustomCombine, so no separate root field is kept. The dirty flags
 * only track the first pending bind.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.R;

public class DiagFragmentDataStreamPlaybackGraphBindingImpl extends DiagFragmentDataStreamPlaybackGraphBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ids for slots 1 and 2 are listed; the root needs no entry because mapBindings places it
     * at slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_text_lis_title_layout, 1);
        sViewsWithIds.put(R.id.fl_legendView, 2);
    }
    private long mDirtyFlags = -1L;

    public DiagFragmentDataStreamPlaybackGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DiagFragmentDataStreamPlaybackGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is flLegendView, llTextLisTitleLayout, rlCustomCombine, so the slots
        // are taken as 2, 1, 0.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2], (android.widget.LinearLayout) bindings[1], (android.widget.RelativeLayout) bindings[0]);
        // The root is reached through the inherited field, then setRootTag attaches this binding
        // to it.
        rlCustomCombine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit; any nonzero value keeps hasPendingBindings true.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
