/*
 * Concrete binding for R.layout.thinkstore_soft_buy. One mapBindings pass over the inflated tree
 * fills an array with the seventeen id-tagged views. The private constructor then casts each slot
 * and hands it to the base class. Because the layout has no variables, the only state kept here is
 * mDirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class ThinkstoreSoftBuyBindingImpl extends ThinkstoreSoftBuyBinding {
    /**
     * View id to array slot. Slot 0 belongs to the root, so these run 1 to 17 in the base
     * constructor's parameter order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_more, 1);
        sViewsWithIds.put(R.id.ll_soft_one, 2);
        sViewsWithIds.put(R.id.ll_soft_two, 3);
        sViewsWithIds.put(R.id.ll_soft_three, 4);
        sViewsWithIds.put(R.id.ll_soft_four, 5);
        sViewsWithIds.put(R.id.iv_soft_one, 6);
        sViewsWithIds.put(R.id.iv_soft_two, 7);
        sViewsWithIds.put(R.id.iv_soft_three, 8);
        sViewsWithIds.put(R.id.iv_soft_four, 9);
        sViewsWithIds.put(R.id.tv_soft_one, 10);
        sViewsWithIds.put(R.id.tv_soft_two, 11);
        sViewsWithIds.put(R.id.tv_soft_three, 12);
        sViewsWithIds.put(R.id.tv_soft_four, 13);
        sViewsWithIds.put(R.id.tv_price_one, 14);
        sViewsWithIds.put(R.id.tv_price_two, 15);
        sViewsWithIds.put(R.id.tv_price_three, 16);
        sViewsWithIds.put(R.id.tv_price_four, 17);
    }

    public ThinkstoreSoftBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 18 is seventeen id slots plus the root. For example, tv_price_three maps to slot 16
        // and becomes tvPriceThree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ThinkstoreSoftBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast expects the view type at that slot. If the layout puts another view class
        // under one of these ids, construction fails with ClassCastException.
        super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[1],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.LinearLayout) bindings[3],
        (android.widget.LinearLayout) bindings[4],
        (android.widget.LinearLayout) bindings[5],
        (android.widget.ImageView) bindings[6],
        (android.widget.ImageView) bindings[7],
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[9],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[14],
        (android.widget.TextView) bindings[15],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[17]);
        ((View) bindings[0]).setTag(null);
        // mDirtyFlags is already all ones here, since field initializers run after super.
        // invalidateAll lowers it to 1 and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same monitor as hasPendingBindings and executeBindings, so the flag word is always
        // accessed under one lock.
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
        // Both arguments are ignored and every id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Non-zero means pending. It is only zeroed by executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
