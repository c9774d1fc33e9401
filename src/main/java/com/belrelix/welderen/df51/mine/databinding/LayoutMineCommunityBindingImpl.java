/*
 * Builds the community binding by mapping six id'd views into slots 1 to 6 and casting each slot
 * to the field type the base constructor expects. The layout has no variables, so binding passes
 * only clear mDirtyFlags. The constructor must run mapBindings first, then the casts, then
 * setRootTag, then invalidateAll.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class LayoutMineCommunityBindingImpl extends LayoutMineCommunityBinding {
    /**
     * Slot numbers must match the cast order in the private constructor. For example,
     * rv_recommended maps to 4, and bindings[4] becomes the rvRecommended argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_search_info, 1);
        sViewsWithIds.put(R.id.rl_refresh, 2);
        sViewsWithIds.put(R.id.rv_community, 3);
        sViewsWithIds.put(R.id.rv_recommended, 4);
        sViewsWithIds.put(R.id.sl_layout_community, 5);
        sViewsWithIds.put(R.id.tv_recommended, 6);
    }

    public LayoutMineCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is six views plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutMineCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (SmartRefreshLayout) bindings[2],
        (RecyclerView) bindings[3],
        (RecyclerView) bindings[4],
        (StateLayout) bindings[5],
        (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // The line above clears the tag that marked the root for mapBindings. Storing this binding
        // as the root's tag lets a later lookup on that view return this same object.
        setRootTag(root);
        // Leaves one pending pass queued, so hasPendingBindings is true until executeBindings
        // runs.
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
        // Stores nothing and returns true for any id, since the layout declares no variables.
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

    /**
     * Nonzero means a pass is pending. Every write happens under the same lock as the read in
     * hasPendingBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
