/*
 * Wraps an inflated view tree whose one indexed child is tv_name, and tracks only whether a rebind
 * is pending. The constructor maps the tree into a two-slot array, hands slot 1 to the base class
 * as the text view, stores this binding on the root and marks itself dirty. executeBindings later
 * just clears that mark.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding for a layout with no variables. It exposes only tv_name, so a rebind has
 * nothing to write.
 */
public class GridItemVehicleBindingImpl extends GridItemVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_name takes slot 1 of the array mapBindings fills, and slot 0 is the root, which is
        // why the array size passed below is 2.
        sViewsWithIds.put(R.id.tv_name, 1);
    }

    /**
     * -1L sets every bit. The constructor's invalidateAll narrows it to 0x1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public GridItemVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GridItemVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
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
