/*
 * Holds the views of one vehicle row and keeps a dirty mark for them. The constructor has
 * mapBindings sort the row's views into four slots using the id table, passes them to the base,
 * then marks everything dirty and asks for a rebind. A rebind pass only clears the mark, because
 * nothing here writes to the views.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

public class DialogItemVehicleListBindingImpl extends DialogItemVehicleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, rlMyDevice.
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills: the view with id tv_vin
        // lands in slot 3 and is cast to the TextView passed fourth to the base.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_ve, 1);
        sViewsWithIds.put(R.id.tv_car_name, 2);
        sViewsWithIds.put(R.id.tv_vin, 3);
    }

    public DialogItemVehicleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogItemVehicleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rlMyDevice.setTag(null);
        setRootTag(root);
        // Moves the mark from its all-ones start to 1, so hasPendingBindings stays true until
        // executeBindings clears it to 0.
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
