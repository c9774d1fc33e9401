/*
 * Builds the binding for layout_community_dynamic. One walk of the tree collects the three views
 * that have ids, the base class keeps them, and the binding then tags the root and marks itself
 * dirty. The later rebind has nothing to write, so it only clears the flag.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.home_bbs.R;

/**
 * Binding for layout_community_dynamic with no variables: it maps the views with ids and writes nothing into them.
 */
public class LayoutCommunityDynamicBindingImpl extends LayoutCommunityDynamicBinding {
    /**
     * Slot numbers must match the casts in the private constructor; ll_push in slot 1 is cast to
     * LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_push, 1);
        sViewsWithIds.put(R.id.rl_refresh, 2);
        sViewsWithIds.put(R.id.rlv_newest, 3);
    }

    public LayoutCommunityDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The fourth slot, slot 0, holds the root; views whose ids are not in the map are not
        // stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutCommunityDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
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
