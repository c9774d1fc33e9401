/*
 * Builds the shop binding. Seven view ids map to slots 1 to 7, mapBindings fills an eight-slot
 * array with the root at slot 0, and the constructor casts each slot to its widget type for the
 * base fields. No variables are bound and no fields are observed, so the cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears the dirty flag.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class LayoutShopBindingImpl extends LayoutShopBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.ibtn_toolbar_left, 3);
        sViewsWithIds.put(R.id.input_vin, 4);
        sViewsWithIds.put(R.id.iv_input, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.sm_rl, 7);
    }

    public LayoutShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root plus the seven ids in the table; the count must exceed the
        // highest slot number, here 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (com.google.android.material.appbar.AppBarLayout) bindings[1],
        (com.youth.banner.Banner) bindings[2],
        (android.widget.ImageView) bindings[3],
        (android.widget.AutoCompleteTextView) bindings[4],
        (android.widget.ImageView) bindings[5],
        (androidx.recyclerview.widget.RecyclerView) bindings[6],
        (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root view, then invalidateAll queues the first pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones is nonzero, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
