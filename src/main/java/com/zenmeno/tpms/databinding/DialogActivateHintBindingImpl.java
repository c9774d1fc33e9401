/*
 * Concrete binding for dialog_activate_hint, with no variables or observed fields. Its constructor
 * has mapBindings walk the view tree into an array whose slots come from sViewsWithIds, with slot
 * 0 holding the root. The only mutable state is mDirtyFlags, guarded by the instance lock.
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it because nothing
 * is bound.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenmeno.tpms.R;


public class DialogActivateHintBindingImpl extends DialogActivateHintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child's resource id to a slot in the bindings array. These numbers fix the
        // indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hint_msg, 1);
        sViewsWithIds.put(R.id.iv_hint, 2);
        sViewsWithIds.put(R.id.tv_check, 3);
        sViewsWithIds.put(R.id.iv_check, 4);
    }

    /**
     * With all bits set, the binding reports pending work before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;


    private final ConstraintLayout mboundView0;
    public DialogActivateHintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root's slot 0 plus the four mapped slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit. hasPendingBindings then returns true until
            // executeBindings resets the flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    private DialogActivateHintBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slots follow sViewsWithIds, not field order: 4 is the check box, 2 the image, and 3 and
        // 1 the two text views.
        super(bindingComponent, root, 0
        , (CheckBox) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the views and the root tag are in place, so the first rebind sees a
        // complete binding.
        invalidateAll();
    }
}
