/*
 * Concrete binding for the help layout that looks up its six id views in one pass over the
 * inflated tree and passes them to the parent class. With no variables or observed fields, the
 * dirty flag only records that a pass is due: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. hasPendingBindings reads the flag under the same lock.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

public class SceneHelpBindingImpl extends SceneHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids map to slots 1 to 6; slot 0 belongs to the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.rv_device, 2);
        sViewsWithIds.put(R.id.tv_more, 3);
        sViewsWithIds.put(R.id.rv_faq, 4);
        sViewsWithIds.put(R.id.ll_log_out, 5);
        sViewsWithIds.put(R.id.tv_feedback, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SceneHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SceneHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order; for example llLogOut, the first parameter,
        // comes from slot 5 and llSearch from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The root element of scene_help must be a LinearLayout for this cast to succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root.
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so a lookup from the view finds it.
        setRootTag(root);
        // Starts dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, as there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
