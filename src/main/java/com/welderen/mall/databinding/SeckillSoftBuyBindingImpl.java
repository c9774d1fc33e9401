/*
 * Fills the seventeen fields of the four-slot buy panel by looking them up in the inflated tree.
 * It writes no view, because the layout has no variables. The constructor maps the views, tags the
 * root and leaves one rebind pending. A later executeBindings only clears that flag, under this
 * object's lock.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.evtavo.baisc.widget.PriceTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welderen.mall.R;

/**
 * Binds R.layout.seckill_soft_buy: finds the views with ids; the layout has no variables.
 */
public class SeckillSoftBuyBindingImpl extends SeckillSoftBuyBinding {
    /**
     * Maps each id to a slot by alphabetical order. For example, iv_soft_four gets 1 and
     * tv_soft_two gets 17, matching the base constructor's argument order. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_soft_four, 1);
        sViewsWithIds.put(R.id.iv_soft_one, 2);
        sViewsWithIds.put(R.id.iv_soft_three, 3);
        sViewsWithIds.put(R.id.iv_soft_two, 4);
        sViewsWithIds.put(R.id.ll_more, 5);
        sViewsWithIds.put(R.id.ll_soft_four, 6);
        sViewsWithIds.put(R.id.ll_soft_one, 7);
        sViewsWithIds.put(R.id.ll_soft_three, 8);
        sViewsWithIds.put(R.id.ll_soft_two, 9);
        sViewsWithIds.put(R.id.tv_price_four, 10);
        // The id's trailing underscore is part of its name, and it maps to the tvPriceOne field.
        sViewsWithIds.put(R.id.tv_price_one_, 11);
        sViewsWithIds.put(R.id.tv_price_three, 12);
        // Like tv_price_one_, this id ends in an underscore, and it maps to tvPriceTwo.
        sViewsWithIds.put(R.id.tv_price_two_, 13);
        sViewsWithIds.put(R.id.tv_soft_four, 14);
        sViewsWithIds.put(R.id.tv_soft_one, 15);
        sViewsWithIds.put(R.id.tv_soft_three, 16);
        sViewsWithIds.put(R.id.tv_soft_two, 17);
    }

    public SeckillSoftBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 18 is the root plus seventeen id views, so the array indexes run 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private SeckillSoftBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. A mismatch throws ClassCastException
        // here while the binding is being built.
        super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[8],
        (LinearLayout) bindings[9],
        (PriceTextView) bindings[10],
        (PriceTextView) bindings[11],
        (PriceTextView) bindings[12],
        (PriceTextView) bindings[13],
        (TextView) bindings[14],
        (TextView) bindings[15],
        (TextView) bindings[16],
        (TextView) bindings[17]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so bind on the same tree reuses it.
        setRootTag(root);
        // Starts with bit 0 pending, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag this panel uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested and has not run yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
