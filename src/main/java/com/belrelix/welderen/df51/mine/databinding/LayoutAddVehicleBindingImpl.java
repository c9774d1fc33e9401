/*
 * Creates the add-vehicle binding. It maps fourteen view ids to slots 1 to 14, casts each slot to
 * the type the base constructor expects and marks the binding dirty. No variables or observable
 * fields are involved, so mDirtyFlags holds the whole rebind state. Each read or write of that
 * flag takes the instance lock.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class LayoutAddVehicleBindingImpl extends LayoutAddVehicleBinding {
    /**
     * Slot 0 belongs to the root. For example, R.id.rl_model sits in slot 5 and becomes the fifth
     * view argument, rlModel.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_vehicel_name, 1);
        sViewsWithIds.put(R.id.et_vin, 2);
        sViewsWithIds.put(R.id.iv_scan_vin, 3);
        sViewsWithIds.put(R.id.rl_manufacturer, 4);
        sViewsWithIds.put(R.id.rl_model, 5);
        sViewsWithIds.put(R.id.rl_oem_add_on, 6);
        sViewsWithIds.put(R.id.rl_vehicle_type, 7);
        sViewsWithIds.put(R.id.rl_year, 8);
        sViewsWithIds.put(R.id.tv_add_vehicle, 9);
        sViewsWithIds.put(R.id.tv_manufacturer, 10);
        sViewsWithIds.put(R.id.tv_model, 11);
        sViewsWithIds.put(R.id.tv_oem_add_on_tips, 12);
        sViewsWithIds.put(R.id.tv_vehicle_type, 13);
        sViewsWithIds.put(R.id.tv_year, 14);
    }

    public LayoutAddVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots hold the root plus fourteen ids. A count smaller than the highest slot
        // plus one would not leave room for every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private LayoutAddVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (EditText) bindings[2],
        (ImageView) bindings[3],
        (RelativeLayout) bindings[4],
        (RelativeLayout) bindings[5],
        (RelativeLayout) bindings[6],
        (RelativeLayout) bindings[7],
        (RelativeLayout) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[14]);
        ((View) bindings[0]).setTag(null);
        // Once the root's layout tag is cleared, this binding is stored on the root so it can be
        // found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduling the rebind after the flag is set lets hasPendingBindings report true until
        // executeBindings clears it.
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
        // Nothing is stored, and true comes back for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing the bindings just resets the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones initial value is overwritten with 1 before the constructor finishes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
