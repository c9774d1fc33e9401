/*
 * Fills the horizontal section's binding from an inflated tree. A static id-to-slot table drives
 * the array lookup, and the private constructor casts slots 1 to 3 into a LinearLayout, a
 * RecyclerView and a TextView. A single dirty flag is set on creation and cleared when the library
 * runs executeBindings. No variables or observable fields exist, so nothing else sets the flag
 * afterward.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welderen.mall.R;

/**
 * Binds R.layout.layout_mall_horizontal: finds the views with ids; the layout has no variables.
 */
public class LayoutMallHorizontalBindingImpl extends LayoutMallHorizontalBinding {
    /**
     * Three ids go to slots 1 to 3, with slot 0 kept for the root view, which gives the array
     * length of 4 used below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_more, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public LayoutMallHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must stay one more than the largest slot. A new id added to the table needs this
        // number raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * Slot order must match the base constructor's parameter order: ll_more to 1, rv to 2,
     * tv_title to 3.
     */
    private LayoutMallHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (RecyclerView) bindings[2],
        (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // By now the field initializer has filled mDirtyFlags with ones. This call sets the flags
        // to 0x1 and asks for a rebind.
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
        // The layout declares no variables, so any id is accepted and the value is dropped. The
        // method always reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because there are no expressions to
            // evaluate. Afterward hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
