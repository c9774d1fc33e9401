/*
 * Binds a layout whose root is a LinearLayout holding the RecyclerView with id function_list_v,
 * and it declares no variables or observable fields. The constructor maps the root's views into a
 * two-slot array, passes the RecyclerView up to the parent binding, and then schedules a rebind.
 * Because nothing in the layout depends on data, that rebind only clears the dirty flag.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.specialfunction.R;

public class SceneFunctionSelectBindingImpl extends SceneFunctionSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts function_list_v in slot 1 of the bindings array. Slot 0 is the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.function_list_v, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SceneFunctionSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SceneFunctionSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings read on the root, now that the root has been located.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags start with every bit set and are narrowed here to bit 0x1.
                // hasPendingBindings reports true while any bit is set, and executeBindings clears
                // them.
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
        // Returns true for any variableId and stores nothing, since no field here holds a
        // variable.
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
