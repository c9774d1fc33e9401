/*
 * Fills the fields of ActivityAdBlueResetBinding: a static table maps seven view ids to array
 * slots, the public constructor asks mapBindings to fill an eight-slot array from the inflated
 * tree, and the private constructor hands those slots to the parent in its own field order. The
 * layout has no variables or expressions, so a dirty-flag long is the only state. invalidateAll
 * sets it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view, all under the instance lock.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

public class ActivityAdBlueResetBindingImpl extends ActivityAdBlueResetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: ll_make lands in slot 1
        // and becomes llMake, and recyclerView lands in slot 7.
        sViewsWithIds.put(R.id.ll_make, 1);
        sViewsWithIds.put(R.id.tv_make, 2);
        sViewsWithIds.put(R.id.ll_model, 3);
        sViewsWithIds.put(R.id.tv_model, 4);
        sViewsWithIds.put(R.id.ll_year, 5);
        sViewsWithIds.put(R.id.refreshlayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAdBlueResetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is slot 0 for the root LinearLayout plus slots 1 to 7 for the ids in the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAdBlueResetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 7
        // (recyclerView) comes before slot 6 (refreshlayout), and slot 2 (tvMake) comes after
        // both.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup or bind on the same root returns
        // this instance.
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first binding pass.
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
        // Clearing the flag is the whole pass: the layout binds no expressions, so no view is
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
