/*
 * Builds the tire card binding from an existing view tree. The public constructor has mapBindings
 * walk the tree into a ten-slot array: slot 0 holds the root and slots 1 to 9 hold the views whose
 * ids are keyed in sViewsWithIds. The private constructor then casts those slots into the base
 * fields. The layout has no variables or observables, so the dirty-flag cycle only marks a rebind
 * as pending and clears it when the rebind runs.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.mmin18.widget.RealtimeBlurView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmeno.tpms.R;

/**
 * Binds R.layout.item_tire_ui_normal_usb: finds the views with ids; the layout has no variables.
 */
public class ItemTireUiNormalUsbBindingImpl extends ItemTireUiNormalUsbBinding {
    /**
     * Each id maps to its slot in the bindings array, and the numbers must match the casts in the
     * private constructor. A new id therefore needs a new slot here, a matching cast and a larger
     * size in the mapBindings call.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.blur_view, 1);
        sViewsWithIds.put(R.id.iv_exception, 2);
        sViewsWithIds.put(R.id.layout_root, 3);
        sViewsWithIds.put(R.id.layout_root_top, 4);
        sViewsWithIds.put(R.id.tv_fail_msg, 5);
        sViewsWithIds.put(R.id.tv_id, 6);
        sViewsWithIds.put(R.id.tv_position, 7);
        sViewsWithIds.put(R.id.tv_pressure, 8);
        sViewsWithIds.put(R.id.tv_temperature, 9);
    }

    public ItemTireUiNormalUsbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemTireUiNormalUsbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (RealtimeBlurView) bindings[1],
        (ImageView) bindings[2],
        (ConstraintLayout) bindings[3],
        (ConstraintLayout) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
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
     * Starts with every bit set, the same value as -1L. Field initializers run right after the
     * super call, so invalidateAll in the constructor then narrows it to 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
