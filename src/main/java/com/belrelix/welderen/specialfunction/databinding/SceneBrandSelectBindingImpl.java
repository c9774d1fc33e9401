/*
 * Concrete binding for scene_brand_select. The constructor maps the one RecyclerView into a
 * two-slot array and passes it upward, keeping the root LinearLayout privately. There are no
 * variables, so mDirtyFlags alone tracks whether a bind pass is pending: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.specialfunction.R;

public class SceneBrandSelectBindingImpl extends SceneBrandSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only function_list_v needs a slot. It takes 1 because slot 0 is the root, which gives
        // the count of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.function_list_v, 1);
    }
    @NonNull
    private final LinearLayout rootLl;

    public SceneBrandSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts the root in slot 0 and the RecyclerView
        // in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SceneBrandSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLl = (LinearLayout) bindings[0];
        // Clears the root tag before setRootTag attaches this binding to root.
        this.rootLl.setTag(null);
        setRootTag(root);
        // Replaces the initializer's all-ones value with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending pass, and one bit covers the case of no
                // variables.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from expressions, so a pass just sets the flag back to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
