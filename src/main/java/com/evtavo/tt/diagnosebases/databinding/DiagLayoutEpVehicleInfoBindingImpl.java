/*
 * Concrete binding for the EP vehicle information layout. Its static id table tells mapBindings
 * which slot each of the thirteen text views goes in. The private constructor casts those slots
 * into the base fields and keeps the root LinearLayout. Beyond that there is only a single dirty
 * bit, which invalidateAll sets and executeBindings clears without touching any view.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

public class DiagLayoutEpVehicleInfoBindingImpl extends DiagLayoutEpVehicleInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot; for example, R.id.tv_vin goes to 13, which the
        // constructor casts and passes as the tvVin argument. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_after_ctr_value, 1);
        sViewsWithIds.put(R.id.tv_after_ctr_value2, 2);
        sViewsWithIds.put(R.id.tv_after_mil_odo, 3);
        sViewsWithIds.put(R.id.tv_agreement_type, 4);
        sViewsWithIds.put(R.id.tv_dtc_status, 5);
        sViewsWithIds.put(R.id.tv_ecu_ctr_value, 6);
        sViewsWithIds.put(R.id.tv_ecu_ctr_value2, 7);
        sViewsWithIds.put(R.id.tv_ignition_type, 8);
        sViewsWithIds.put(R.id.tv_obd_type, 9);
        sViewsWithIds.put(R.id.tv_odo, 10);
        sViewsWithIds.put(R.id.tv_other_ctr_value, 11);
        sViewsWithIds.put(R.id.tv_other_ctr_value2, 12);
        sViewsWithIds.put(R.id.tv_vin, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DiagLayoutEpVehicleInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover the root at 0 and the highest mapped slot, 13; the count must grow with
        // any new id added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DiagLayoutEpVehicleInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
