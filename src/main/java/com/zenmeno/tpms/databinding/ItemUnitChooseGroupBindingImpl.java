/*
 * Connects the item_unit_choose_group layout to its binding. The static table assigns tv_name a
 * slot, and the public constructor asks ViewDataBinding to map the view tree into a two-slot
 * array. The private constructor passes slot 1 up as tvName and keeps slot 0 as the root. No
 * variables are bound, so the lock-guarded dirty flag only records whether invalidateAll has
 * requested a rebind that executeBindings has not yet run.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ItemUnitChooseGroupBindingImpl extends ItemUnitChooseGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // binding index of each view that has an id
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only one id is tracked; together with the root in slot 0 this gives the array size of 2.
        sViewsWithIds.put(R.id.tv_name, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public ItemUnitChooseGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemUnitChooseGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind is requested only after the fields and the root tag are in
        // place.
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
        // Stores nothing and returns true for every id and value.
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
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 1; executeBindings
     * later sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
