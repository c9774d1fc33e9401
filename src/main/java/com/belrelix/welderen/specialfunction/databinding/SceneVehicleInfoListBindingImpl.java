/*
 * Implements the scene_vehicle_info_list binding by pulling the root LinearLayout and the
 * function_list_v RecyclerView out of the inflated tree. The RecyclerView is handed to
 * SceneVehicleInfoListBinding's functionListV. Because the layout binds no variables, each rebind
 * just resets the dirty flag.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.specialfunction.R;

public class SceneVehicleInfoListBindingImpl extends SceneVehicleInfoListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.function_list_v, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SceneVehicleInfoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 2 covers the root at index 0 plus function_list_v at index 1, as set in
        // sViewsWithIds. The private constructor casts those two slots to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SceneVehicleInfoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. This call narrows it to bit
        // 0x1 and requests a rebind, so the binding stays pending until executeBindings runs.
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
        // Returns true for every variableId and keeps nothing, as no field in this class holds a
        // variable.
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
            // Only clears the flag, because with no variables there are no view properties to
            // update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
