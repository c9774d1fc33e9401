/*
 * Builds the fragment_activate binding by collecting its views in one pass over the inflated tree
 * and handing them, cast, to the superclass. The static table gives twenty-one view ids the slots
 * 1 to 21, and mapBindings fills a 22-element array with the NestedScrollView root at slot 0. The
 * private constructor maps slots to parameters by position. Nothing is bound from variables, so
 * the dirty flag only tracks whether a rebind is pending, and executeBindings resets it.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmeno.tpms.R;

public class FragmentActivateBindingImpl extends FragmentActivateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order in which the ids are put here, not the field order. For example,
        // guideline6 takes slot 8 and guideline5 takes slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.changeLayout, 1);
        sViewsWithIds.put(R.id.cl_car, 2);
        sViewsWithIds.put(R.id.tpms_car_bg, 3);
        sViewsWithIds.put(R.id.guideline1, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
        sViewsWithIds.put(R.id.guideline4, 7);
        sViewsWithIds.put(R.id.guideline6, 8);
        sViewsWithIds.put(R.id.guideline5, 9);
        sViewsWithIds.put(R.id.guideline7, 10);
        sViewsWithIds.put(R.id.guideline8, 11);
        sViewsWithIds.put(R.id.guideline9, 12);
        sViewsWithIds.put(R.id.lf, 13);
        sViewsWithIds.put(R.id.rf, 14);
        sViewsWithIds.put(R.id.rr, 15);
        sViewsWithIds.put(R.id.lr, 16);
        sViewsWithIds.put(R.id.rr2, 17);
        sViewsWithIds.put(R.id.lr2, 18);
        sViewsWithIds.put(R.id.st, 19);
        sViewsWithIds.put(R.id.rv, 20);
        sViewsWithIds.put(R.id.tableRv, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentActivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is the twenty-one views with ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentActivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked case: R.id.guideline5 maps to slot 9, so bindings[9] is passed as the fifth
        // Guideline argument and bindings[8] as the sixth. Swapping those two lines would put each
        // guideline in the other's field with no cast error, since both are Guideline.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (com.zenmeno.tpms.widget.TireRecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            );
        // The root here is a NestedScrollView, unlike the ConstraintLayout root of the firmware
        // download layout. Its tag is cleared before setRootTag ties the root to this binding.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 replaces the all-bits starting value of the flag. requestRebind then
                // schedules executeBindings, which sets the flags back to 0 so that
                // hasPendingBindings reports false.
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
        // No variables exist for this layout, so any id is accepted and the value is dropped.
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
