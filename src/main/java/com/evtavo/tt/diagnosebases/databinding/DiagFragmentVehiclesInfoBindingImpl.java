/*
 * Concrete binding for the vehicle information page. One mapBindings pass finds the
 * ConstraintLayout root and eleven tagged views, casts them into the base class fields and tags
 * the root with this binding. The layout declares no variables, so the dirty flag only tells
 * whether a scheduled pass has run. executeBindings writes nothing to the views.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

public class DiagFragmentVehiclesInfoBindingImpl extends DiagFragmentVehiclesInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 11, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_camera, 1);
        sViewsWithIds.put(R.id.group_plate, 2);
        sViewsWithIds.put(R.id.iv_spinner_model, 3);
        sViewsWithIds.put(R.id.iv_spinner_year, 4);
        sViewsWithIds.put(R.id.tv_plate_info, 5);
        sViewsWithIds.put(R.id.tv_spinner_brand, 6);
        sViewsWithIds.put(R.id.tv_spinner_model, 7);
        sViewsWithIds.put(R.id.tv_spinner_year, 8);
        sViewsWithIds.put(R.id.tv_vin_info, 9);
        sViewsWithIds.put(R.id.v_diagnosis, 10);
        sViewsWithIds.put(R.id.v_quick_access, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DiagFragmentVehiclesInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids. The count must stay one above the highest
        // slot used in sViewsWithIds, or mapBindings would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DiagFragmentVehiclesInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there is no variable to track separately.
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
        // Nothing is observed, so a field change never triggers a rebind.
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
