/*
 * Connects the vehicle-coverage activity layout to a data-binding object that has no bound
 * variables. The static table assigns the tab layout and the view pager to slots 1 and 2 of the
 * array that mapBindings fills, and slot 0 holds the root LinearLayout. The public constructor
 * collects the views, passes the two children to the superclass, and then marks the binding dirty,
 * which requests a rebind. executeBindings only clears the dirty flags, so hasPendingBindings
 * returns true from construction until the first rebind runs.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrelix.welderen.df51.home.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityVehicleCoverageBindingImpl extends ActivityVehicleCoverageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers stored here must match the array indices that the private constructor
        // casts. If one side changes without the other, the wrong view is cast, or a slot stays
        // null.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityVehicleCoverageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3: slot 0 for the root and slots 1 and 2 for the two views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityVehicleCoverageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then attaches this binding to the root view, so
        // the binding can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit this binding uses. Setting it makes
                // hasPendingBindings return true until executeBindings resets the flags to 0.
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
        // Nothing is stored, and the result is true for any variableId.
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
     * Every read and write of this field takes the lock on this object. It starts with all bits
     * set, and the constructor's invalidateAll call narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
