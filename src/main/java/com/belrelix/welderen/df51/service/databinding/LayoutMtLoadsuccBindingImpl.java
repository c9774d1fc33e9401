/*
 * Binds layout_mt_loadsucc, a tree with no variables and no includes. The constructor maps four
 * slots, with the root in slot 0 and three views by id. It reorders them to match the parent
 * constructor's parameters. A single dirty flag drives scheduling, and a binding pass only clears
 * that flag.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

public class LayoutMtLoadsuccBindingImpl extends LayoutMtLoadsuccBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indexes follow the order of this table: rv is 1, bottombar is 2 and report is 3,
        // with the root at 0.
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.bottombar, 2);
        sViewsWithIds.put(R.id.report, 3);
    }

    public LayoutMtLoadsuccBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 must be the highest index, 3, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMtLoadsuccBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is bottombar, mtLoadsucc, report, rv, so the slots are passed as 2,
        // 0, 3, 1. Swapping the two LinearLayout slots would compile but would put the wrong view
        // in each field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the mapping tag on the root after it has been read.
        this.mtLoadsucc.setTag(null);
        setRootTag(root);
        // Runs after every field has been set, so the first scheduled pass sees a complete
        // binding.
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
        // No observed fields exist, so change notices are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
