/*
 * Concrete binding for layout_automotive_software: mapBindings fills an 8-entry array from the
 * static id table, slot 0 being the root LinearLayout, and the private constructor passes slots 1
 * to 7 to the parent in its parameter order. No variables or observables are handled, so only a
 * dirty-flag word is kept, set by invalidateAll and cleared by executeBindings.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutAutomotiveSoftwareBindingImpl extends LayoutAutomotiveSoftwareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must stay below 8 and match the constructor's reads; tv_european takes 4 and
        // tv_asian 5, so bindings[5] is passed as tvAsian and bindings[4] as tvEuropean.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.ll_software, 1);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_all, 2);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_american, 3);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_european, 4);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_asian, 5);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.sl_layout, 6);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.rv_automotive_software, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutAutomotiveSoftwareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is root slot 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutAutomotiveSoftwareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.drake.statelayout.StateLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value reads as pending in hasPendingBindings.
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
        // Accepts every variableId and discards the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No bound expressions exist, so clearing the flags completes the bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
