/*
 * Binds layout_mil_loadsucc, whose tree has no variables and no includes. The constructor maps the
 * tree into two slots, with the root in slot 0 and the RecyclerView in slot 1, and hands those
 * views to the abstract parent. The dirty flag alone drives scheduling: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it without touching
 * any view.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

public class LayoutMilLoadsuccBindingImpl extends LayoutMilLoadsuccBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view id to its slot index. R.id.rv goes to slot 1, after the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
    }

    public LayoutMilLoadsuccBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 2 must cover the highest index in the id table, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutMilLoadsuccBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the mapping tag on the root once it has been read.
        this.milLoadsucc.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so a later rebind never sees a half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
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
        // No observed fields exist, so a change notice never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
