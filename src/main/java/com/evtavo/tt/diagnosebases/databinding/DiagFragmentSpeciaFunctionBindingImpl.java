/*
 * Concrete binding for the special function page. mapBindings gathers the root and six views by id
 * into a seven-slot array. The private constructor passes slots 1 to 6 to the base in order, keeps
 * slot 0 as the root LinearLayout, then calls invalidateAll so the library schedules
 * executeBindings. That pass only resets mDirtyFlags, and no fields are observed, so the views are
 * left as inflated.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

public class DiagFragmentSpeciaFunctionBindingImpl extends DiagFragmentSpeciaFunctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot; the two TextViews must keep slots 5 and 6 to reach
        // tvProgress and tvSysCount in that order.
        sViewsWithIds.put(R.id.ll_sys_count, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.rl_sys_scan, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.tv_progress, 5);
        sViewsWithIds.put(R.id.tv_sys_count, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DiagFragmentSpeciaFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one root slot plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DiagFragmentSpeciaFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The LinearLayout cast above throws ClassCastException if the layout root is of another
        // type.
        this.mboundView0.setTag(null);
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
        // This uses the same lock as invalidateAll and executeBindings, so a reset made on another
        // thread is visible here.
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
