/*
 * Concrete shop_hot_list_item binding that only resolves views, as the layout has no variables or
 * expressions. A static table maps ten view ids to slots 1 to 10, mapBindings fills an 11-slot
 * array with the root at slot 0, and the private constructor casts the slots into the superclass
 * fields. The dirty flag is set by invalidateAll and cleared by executeBindings, and neither
 * writes to a view.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShopHotListItemBindingImpl extends ShopHotListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the 11 passed to mapBindings, since slot 0 is the root.
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.ll_rev_up, 1);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.banner, 2);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.ll_hot_list_more, 3);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_rev_title, 4);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.ll_hot_list_one, 5);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_hot_list_one, 6);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.ll_hot_list_tow, 7);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_hot_list_tow, 8);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.ll_hot_list_three, 9);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_hot_list_three, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShopHotListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten id'd views; mapBindings places each view at its table index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ShopHotListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow superclass order: banner is slot 2, llHotListMore slot 3, and llRevUp slot
        // 1, so a table change must update these indexes.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // The root view sits at slot 0 and must be a LinearLayout for this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root now that mapBindings has read it.
        this.mboundView0.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        // Overrides the all-ones flag from the field initializer with one pending bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock on this, so it cannot interleave with the clear in
                // executeBindings.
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
        // No variables are declared, so any id is reported as set while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Marks the binding clean; there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
