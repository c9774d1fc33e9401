/*
 * Binding for layout_vehicle_information_load_success. The public constructor has mapBindings
 * collect the root and the three views with ids into a four-slot array. The private constructor
 * casts slots 1 to 3 into the base class fields and tags the root. With no variables or
 * observables, the only state is a one-bit dirty flag.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.service.R;

public class LayoutVehicleInformationLoadSuccessBindingImpl extends LayoutVehicleInformationLoadSuccessBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.tv_vin_desc, 2);
        sViewsWithIds.put(R.id.report, 3);
    }

    public LayoutVehicleInformationLoadSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4: slot 0 is the root, 1 is rv, 2 is tv_vin_desc and 3 is report.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutVehicleInformationLoadSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (androidx.recyclerview.widget.RecyclerView) bindings[1],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings is true until the first executeBindings.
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
        // There is nothing to evaluate, so a rebind only lowers the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
