/*
 * Builds the full-mode binding: mapBindings fills a two-slot array with the root FrameLayout in
 * slot 0 and the RecyclerView found by R.id.rv in slot 1. The root is kept in a private field,
 * since the base class exposes only the list. With no variables, a rebind does nothing beyond
 * clearing the dirty flag that invalidateAll sets.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.service.R;

public class LayoutFullmodeBindingImpl extends LayoutFullmodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public LayoutFullmodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Reads only slots 0 and 1 of the array that mapBindings produced for this layout.
     */
    private LayoutFullmodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        // Slot 0 holds the root and is cast to FrameLayout, so the layout's root element must be a
        // FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return true;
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

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1; any nonzero
     * value makes hasPendingBindings report true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
