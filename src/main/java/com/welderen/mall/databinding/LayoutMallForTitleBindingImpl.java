/*
 * Connects the title layout's inflated views to its binding base. A static table assigns each view
 * id a slot in an array. The public constructor fills that array from the view tree, and the
 * private constructor passes slots 1 and 2 to the base as text views. One long of dirty flags
 * records whether a rebind is pending, and a rebind only clears those flags.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welderen.mall.R;

/**
 * Binds R.layout.layout_mall_for_title: finds the views with ids; the layout has no variables.
 */
public class LayoutMallForTitleBindingImpl extends LayoutMallForTitleBinding {
    /**
     * Keys are view ids and values are array slots. Slot 0 is kept for the root, so two ids need
     * an array of 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_more, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public LayoutMallForTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed here is the array length, one more than the highest slot in sViewsWithIds.
        // A smaller number would leave a slot out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * The casts must match the view types in the layout. A mismatched id would throw
     * ClassCastException while the binding is being built.
     */
    private LayoutMallForTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later lookup of the same root can return this
        // instance.
        setRootTag(root);
        // Java runs the field initializer after super() returns, so every bit of mDirtyFlags is
        // set at this point. This call narrows the flags to 0x1 and schedules the first rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Stays nonzero from construction until executeBindings runs. Until then hasPendingBindings
     * reports true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
