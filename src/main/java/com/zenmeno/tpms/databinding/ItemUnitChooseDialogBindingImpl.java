/*
 * Completes the item_unit_choose_dialog binding. A static table gives each view with an id a slot,
 * and the public constructor has ViewDataBinding map the inflated tree into a three-slot array.
 * The private constructor then hands those slots to the parent's fields. No variables or observed
 * fields exist, so a single dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object lock.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ItemUnitChooseDialogBindingImpl extends ItemUnitChooseDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // binding index of each view that has an id
    static {
        sIncludes = null;
        // Slot 0 holds the root, so ids start at 1: tv_name gets slot 1 and iv gets slot 2, which
        // gives the count of 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public ItemUnitChooseDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUnitChooseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, iv then tvName, so slot 2 is passed
        // before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared here and then replaced by setRootTag, which ties the root view
        // to this binding.
        this.boundRoot.setTag(null);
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
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, so a rebind
     * stays pending from construction until executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
