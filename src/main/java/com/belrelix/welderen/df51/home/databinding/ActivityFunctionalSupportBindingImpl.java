/*
 * Fills the fields of ActivityFunctionalSupportBinding: a static table gives each of nine view ids
 * an array slot, mapBindings fills a ten-slot array from the inflated tree, and the private
 * constructor forwards the slots to the parent in parameter order. Because the layout declares no
 * variables, the only state is a dirty-flag long. The constructor sets it through invalidateAll,
 * hasPendingBindings reports it, and executeBindings clears it, each access guarded by the
 * instance lock.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

public class ActivityFunctionalSupportBindingImpl extends ActivityFunctionalSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here and the indexes cast in the private constructor must agree: for
        // example, tv_sn_name gets slot 1 and becomes tvSnName, and tv_diagnose gets slot 9 and
        // becomes tvDiagnose.
        sViewsWithIds.put(R.id.tv_sn_name, 1);
        sViewsWithIds.put(R.id.tv_all_model, 2);
        sViewsWithIds.put(R.id.ll_system, 3);
        sViewsWithIds.put(R.id.tv_system, 4);
        sViewsWithIds.put(R.id.ll_function, 5);
        sViewsWithIds.put(R.id.tv_function, 6);
        sViewsWithIds.put(R.id.refreshlayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.tv_diagnose, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFunctionalSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root LinearLayout and slots 1 to 9 for the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFunctionalSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent's parameters, so llFunction takes slot 5
        // first and tvSystem takes slot 4 last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been read into slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, and this call narrows the flag to 0x1 before
        // scheduling the first pass.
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
            // No expression is evaluated here, so a binding pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
