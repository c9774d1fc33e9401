/*
 * Implements ActivityResetSearchBinding: a one-entry id table and a two-slot mapBindings array
 * supply the root FrameLayout and the RecyclerView, and the constructor hands the RecyclerView to
 * the parent. No variables are declared, so a dirty-flag long is the only state: invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings resets it, each under the instance
 * lock.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

public class ActivityResetSearchBindingImpl extends ActivityResetSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // reset_recyclerView takes slot 1, the index cast to RecyclerView in the private
        // constructor.
        sViewsWithIds.put(R.id.reset_recyclerView, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityResetSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers slot 0 for the root and slot 1 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityResetSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Unlike the other layouts in this package, this one has a FrameLayout root, so slot 0 is
        // cast to FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll replaces whatever flag bits are present with 0x1 and then asks for
                // a rebind.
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
            // Clearing is the only work, because the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
