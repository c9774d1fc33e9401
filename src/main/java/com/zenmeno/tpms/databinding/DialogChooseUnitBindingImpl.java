/*
 * Concrete binding for dialog_choose_unit with only a RecyclerView and no variables. mapBindings
 * fills a two-slot array, using sViewsWithIds to place rv in slot 1 beside the root in slot 0.
 * Rebinding is tracked by mDirtyFlags under the instance lock. Because nothing is bound,
 * executeBindings only clears that flag.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenmeno.tpms.R;
import androidx.recyclerview.widget.RecyclerView;


public class DialogChooseUnitBindingImpl extends DialogChooseUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 for rv. The private constructor casts bindings[1] to RecyclerView.
        sViewsWithIds.put(R.id.rv, 1);
    }

    /**
     * Starts fully dirty, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;


    private final ConstraintLayout mboundView0;
    public DialogChooseUnitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers slot 0 for the root and slot 1 for rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit, so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever marks the binding dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store. The arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    private DialogChooseUnitBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
