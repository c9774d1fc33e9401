/*
 * Maps the terms layout's six views into its binding base. The static id table places three
 * ImageViews at slots 1 to 3 and three TextViews at 4 to 6. The public constructor builds the view
 * array with mapBindings, and the private constructor casts and passes the views in that order.
 * The dirty flag is raised once on creation and cleared by executeBindings, since nothing in the
 * layout needs binding.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welderen.mall.R;

/**
 * Binds R.layout.layout_mall_terms: finds the views with ids; the layout has no variables.
 */
public class LayoutMallTermsBindingImpl extends LayoutMallTermsBinding {
    /**
     * Images first, titles second, in slots 1 to 6. Slot 0 stays with the root, so seven entries
     * are needed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv1, 1);
        sViewsWithIds.put(R.id.iv2, 2);
        sViewsWithIds.put(R.id.iv3, 3);
        sViewsWithIds.put(R.id.tv_title1, 4);
        sViewsWithIds.put(R.id.tv_title2, 5);
        sViewsWithIds.put(R.id.tv_title3, 6);
    }

    public LayoutMallTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six mapped views plus the root. The count must stay one above the largest
        // slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * The casts follow the table's slot order. Putting a TextView id in slots 1 to 3 would throw
     * ClassCastException here.
     */
    private LayoutMallTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer set every bit. It leaves only 0x1 and requests the
        // first rebind.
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
        // Accepts any variable id without storing it and always answers true, because the layout
        // has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are watched, so no property change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a rebind here. hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
