/*
 * Concrete binding for the data stream display layout. The static table maps the eight view ids to
 * slots 1 to 8, and mapBindings fills a nine-slot array from the root view with slot 0 as the
 * root. The constructor hands slots 1 to 8 to the base class in field order. The layout has no
 * variables or observed fields, so setVariable rejects every id and executeBindings only clears
 * the dirty flag.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.R;

public class DiagFragmentDataStreamShowBindingImpl extends DiagFragmentDataStreamShowBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the bindings indices cast in the constructor.
        sViewsWithIds.put(R.id.btn_next_channel, 1);
        sViewsWithIds.put(R.id.btn_pre_channel, 2);
        sViewsWithIds.put(R.id.page_foot, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.rl_recycler_view, 6);
        sViewsWithIds.put(R.id.root_grap_layout, 7);
        sViewsWithIds.put(R.id.vw_channel_layout, 8);
    }

    public DiagFragmentDataStreamShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DiagFragmentDataStreamShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.drake.brv.PageRefreshLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor calls this, so executeBindings runs once after construction.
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
        // Returns false for every id, because the layout declares no variables.
        return false;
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

    /**
     * Starts with every bit set until the constructor's invalidateAll lowers it to bit 0. Any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
