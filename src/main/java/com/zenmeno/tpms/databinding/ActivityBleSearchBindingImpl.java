/*
 * Connects the BLE search layout's seven views to typed fields by mapping their ids to slots of an
 * 8-element array, which the constructor hands to the parent. The layout binds no variables and
 * observes no fields. All binding state is therefore one dirty-flag word, set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings, each under a lock on this object.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ActivityBleSearchBindingImpl extends ActivityBleSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids fill slots 1 to 7 and slot 0 holds the root, hence the size 8 given to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rvDeviceList, 2);
        sViewsWithIds.put(R.id.searching, 3);
        sViewsWithIds.put(R.id.layoutEmpty, 4);
        sViewsWithIds.put(R.id.imgEmpty, 5);
        sViewsWithIds.put(R.id.btnStartScan, 6);
        sViewsWithIds.put(R.id.titleBar, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityBleSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBleSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. As a check, R.id.btnStartScan maps to
        // slot 6, and bindings[6] is the first argument, which matches the btnStartScan parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.evtavo.baseres.view.CommonTitleBar) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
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
            // Any nonzero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value; there is no variable to store it in.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count passed to the parent is 0), so there is never a change
        // to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated because the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with bit 0 alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
