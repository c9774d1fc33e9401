/*
 * Concrete subclass that collects every child view of the layout that has an id in a single walk
 * of the tree and hands them to the parent constructor. A static table maps each view id to a slot
 * in a 25-slot array, with slot 0 reserved for the ConstraintLayout root. mapBindings fills that
 * array, and the private constructor casts each slot to its field type. The layout declares no
 * variables and no observable fields, so the dirty flags only record whether a rebind is pending,
 * and executeBindings has nothing to write into the views.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.R;

public class DiagLayoutObdEnvironmentMainBindingImpl extends DiagLayoutObdEnvironmentMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes cast in the private constructor and stay below 25,
        // the array size given to mapBindings; for example, R.id.group maps to slot 24, which is
        // read back as the Group argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_title, 1);
        sViewsWithIds.put(R.id.v_vehicle_info_left, 2);
        sViewsWithIds.put(R.id.iv_vehicle_info, 3);
        sViewsWithIds.put(R.id.v_vehicle_info_right, 4);
        sViewsWithIds.put(R.id.iv_dtc, 5);
        sViewsWithIds.put(R.id.v_ready_left, 6);
        sViewsWithIds.put(R.id.iv_ready_status, 7);
        sViewsWithIds.put(R.id.v_iupr_left, 8);
        sViewsWithIds.put(R.id.iv_iupr, 9);
        sViewsWithIds.put(R.id.v_freeze_left, 10);
        sViewsWithIds.put(R.id.iv_freeze, 11);
        sViewsWithIds.put(R.id.v_freeze_right, 12);
        sViewsWithIds.put(R.id.tv_vehicle_info, 13);
        sViewsWithIds.put(R.id.tv_dtc, 14);
        sViewsWithIds.put(R.id.tv_ready_status, 15);
        sViewsWithIds.put(R.id.tv_iupr, 16);
        sViewsWithIds.put(R.id.tv_freeze, 17);
        sViewsWithIds.put(R.id.rv_function, 18);
        sViewsWithIds.put(R.id.viewPager, 19);
        sViewsWithIds.put(R.id.v_bottom, 20);
        sViewsWithIds.put(R.id.tv_path, 21);
        sViewsWithIds.put(R.id.tv_clear_dtc, 22);
        sViewsWithIds.put(R.id.tv_report, 23);
        sViewsWithIds.put(R.id.group, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DiagLayoutObdEnvironmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 slots are the root at slot 0 plus the 24 table entries numbered 1 through 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DiagLayoutObdEnvironmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping read from the root, and then setRootTag stores this binding
        // on the root so the library can find the binding from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not yet run since the last call to
            // invalidateAll.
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
            // Only resets the flags, and doing so under the same lock as invalidateAll keeps
            // hasPendingBindings consistent with calls made from other threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
