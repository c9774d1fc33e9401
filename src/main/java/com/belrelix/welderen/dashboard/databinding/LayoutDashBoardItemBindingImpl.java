/*
 * Concrete binding for layout_dash_board_item that finds its two views by id once and has no bound
 * variables. mapBindings fills a three-slot array from the root. Slot zero becomes the root
 * FrameLayout, slot one the RecyclerView and slot two the TextView. A dirty-flag word, used while
 * synchronized on this, tracks whether a rebind is pending.
 */
package com.belrelix.welderen.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.dashboard.R;

public class LayoutDashBoardItemBindingImpl extends LayoutDashBoardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
        // rv takes slot 1 and empty takes slot 2, yet the parent constructor wants empty first, so
        // the casts below read slot 2 before slot 1.
        sViewsWithIds.put(R.id.empty, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutDashBoardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDashBoardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout's tag on the root view, then setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Dirty state is the single bit 0x1; invalidateAll sets it and requestRebind schedules
            // executeBindings, which clears it to 0.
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
