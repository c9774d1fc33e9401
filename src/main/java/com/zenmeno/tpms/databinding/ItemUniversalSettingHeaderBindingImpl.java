/*
 * Builds the item_universal_setting_header binding. The static table assigns the eight views with
 * ids to slots 1 to 8, and mapBindings fills a nine-slot array with the root in slot 0. The
 * private constructor passes slots 1 to 8 to the parent fields and keeps slot 0 in its own root
 * field, since the parent exposes no root. With no variables or observed fields, a lock-guarded
 * dirty flag is the only state: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ItemUniversalSettingHeaderBindingImpl extends ItemUniversalSettingHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // binding index of each view that has an id
    static {
        sIncludes = null;
        // Eight ids plus the root in slot 0 give the array size of 9 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.tv_new, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.view_line, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public ItemUniversalSettingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemUniversalSettingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so the slots are picked out of
        // sequence: barrier from 3, ivArrow from 6, ivIcon from 1, and so on. A mismatch would
        // throw a ClassCastException or attach the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // The root in slot 0 is not a parent field, so it is kept here and has its tag cleared
        // before setRootTag ties the root view to this binding.
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        // Called after the fields and root tag are set, so the requested rebind sees a fully built
        // binding.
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
     * All bits start set; the constructor's invalidateAll sets the value to 1, and executeBindings
     * later sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
