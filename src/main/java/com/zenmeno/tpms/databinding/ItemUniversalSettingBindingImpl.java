/*
 * Builds the item_universal_setting binding by mapping the inflated tree into nine slots: the root
 * goes in slot 0 and the eight views with ids go in slots 1 to 8, as the static table sets. The
 * slots are then handed to the parent constructor. The root is exposed through the public cl
 * field, so no separate root field is kept. Lacking variables or observed fields, the binding's
 * only state is a dirty flag, set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings under the object lock.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ItemUniversalSettingBindingImpl extends ItemUniversalSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // binding index of each view that has an id
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 8; one more slot for the root gives the size of 9 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.tv_new, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.view_line, 8);
    }

    public ItemUniversalSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemUniversalSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes its view from a fixed slot; for example, barrier comes from slot 3
        // and ivArrow from slot 6. A mismatch between the table and these casts would either throw
        // a ClassCastException or attach the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // cl is the root taken from slot 0. Its tag is cleared before setRootTag links the root
        // view to this binding.
        this.cl.setTag(null);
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
            // Writes nothing to the views; it only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set; invalidateAll in the constructor sets the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
