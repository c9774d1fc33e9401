/*
 * Concrete binding for item_medals_1 with no variables or observed fields. The constructor maps
 * the root and three views that have ids into a four-slot array, passes them to the superclass in
 * its field order, and marks itself dirty. One long flag, read and written under a lock on this,
 * records pending work: invalidateAll sets it, hasPendingBindings tests it and executeBindings
 * clears it.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.df51.mine.R;

public class ItemMedals1BindingImpl extends ItemMedals1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers line up with the casts below: slot 0 is the root and slots 1 to 3 come from
        // these entries, so 4 is the array size.
        sViewsWithIds.put(R.id.iv_medals, 1);
        sViewsWithIds.put(R.id.tv_medals_title, 2);
        sViewsWithIds.put(R.id.tv_medals, 3);
    }

    public ItemMedals1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMedals1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes tvMedals before tvMedalsTitle, so slot 3 (tv_medals) is passed
        // ahead of slot 2 (tv_medals_title); swapping them would bind each field to the other text
        // view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.llMedals.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so executeBindings runs once after
        // construction.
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
