/*
 * Binds the item_job_tag layout, which has no variables. The constructor maps the root
 * LinearLayout and the tv_job_tag TextView into an array, passes the text view to the superclass,
 * then marks the binding dirty. A single long flag tracks pending work: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under a lock on this.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.df51.mine.R;

public class ItemJobTagBindingImpl extends ItemJobTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This is index 1 in the array that mapBindings fills; index 0 is the root, which is why
        // the count passed below is 2.
        sViewsWithIds.put(R.id.tv_job_tag, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemJobTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemJobTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones starting value with 1 and requests a rebind, so
        // executeBindings runs once after construction.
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
            // No values are copied into views here; clearing the flag only makes
            // hasPendingBindings report false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
