/*
 * Creates the binding for an inflated layout_tab_follow. One mapBindings walk collects the list
 * and the refresh container by id, the constructor stores them in the base fields, and one pass is
 * queued. That pass has no values to write, so the dirty flag is its only state.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.home_bbs.R;

/**
 * Binding for layout_tab_follow with no variables: it maps the views with ids and writes nothing into them.
 */
public class LayoutTabFollowBindingImpl extends LayoutTabFollowBinding {
    /**
     * R.id.rv is slot 1 and R.id.sm_rl slot 2; swapping them would break the casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.sm_rl, 2);
    }

    public LayoutTabFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutTabFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns the
        // same object.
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
        // Locks on this, the same monitor that invalidateAll and executeBindings take, so a flag
        // write is never read half done.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
