/*
 * Builds the vehicle selection binding from an inflated tree. Seven view ids map to slots 1 to 7,
 * and mapBindings collects them into an 8-entry array with the root at slot 0. The private
 * constructor casts the rows and labels in the base's order and registers the binding on the root.
 * A single dirty flag is set at creation and cleared on the first rebind, and nothing sets it
 * again.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welderen.mall.R;

/**
 * Binds R.layout.layout_mall_vehicle_select: finds the views with ids; the layout has no variables.
 */
public class LayoutMallVehicleSelectBindingImpl extends LayoutMallVehicleSelectBinding {
    /**
     * Rows take slots 1 to 3 and labels 4 to 7, the same order as the base constructor's
     * parameters.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_manufacturer, 1);
        sViewsWithIds.put(R.id.rl_model, 2);
        sViewsWithIds.put(R.id.rl_year, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
        sViewsWithIds.put(R.id.tv_manufacturer, 5);
        sViewsWithIds.put(R.id.tv_model, 6);
        sViewsWithIds.put(R.id.tv_year, 7);
    }

    public LayoutMallVehicleSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven mapped views plus the root. Raise this count whenever an id is added
        // to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * bindings[1] to [3] must be RelativeLayouts and [4] to [7] TextViews. A mismatch fails the
     * cast during construction.
     */
    private LayoutMallVehicleSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (RelativeLayout) bindings[1],
        (RelativeLayout) bindings[2],
        (RelativeLayout) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Changes the initializer's all-ones flags to 0x1 and asks the library to rebind.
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
        // There are no variables, so the id and value are ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes a rebind that has nothing else to update.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
