/*
 * Turns an inflated repair shop information layout into its binding. The public constructor has
 * mapBindings fill a seven-slot array, and the private constructor casts slots 1 to 6 into the
 * base fields. With no variables in the layout, the dirty flag only says whether a queued rebind
 * is still pending, and executeBindings clears it.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmeno.tpms.R;

/**
 * Binds R.layout.activity_repair_shop_information: finds the views with ids; the layout has no variables.
 */
public class ActivityRepairShopInformationBindingImpl extends ActivityRepairShopInformationBinding {
    /**
     * Slot for each view with an id, from cl_avatar at 1 to tv_save at 6, read back by the private
     * constructor in the same order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_avatar, 1);
        sViewsWithIds.put(R.id.et_repair_shop_address, 2);
        sViewsWithIds.put(R.id.et_repair_shop_name, 3);
        sViewsWithIds.put(R.id.et_repair_shop_tel, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_save, 6);
    }

    public ActivityRepairShopInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityRepairShopInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[1],
        (EditText) bindings[2],
        (EditText) bindings[3],
        (EditText) bindings[4],
        (ImageView) bindings[5],
        (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so a later lookup on that view returns this instance
        // rather than a new one.
        setRootTag(root);
        // Sets the dirty flag to 0x1 and queues the rebind that clears it.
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
        // The layout has no variables; nothing is stored, although every id reports success.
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
     * Every bit is set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
