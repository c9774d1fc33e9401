/*
 * Data-binding implementation for the period-finish popup layout, which binds no variables. It
 * resolves the root LinearLayout and the tv_ok TextView into a two-slot array and keeps one
 * dirty-flag word. invalidateAll marks the binding dirty and schedules a rebind. executeBindings
 * only clears that flag, because there are no expressions to evaluate.
 */
package com.evtavo.baisc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baisc.R;

public class DialogPeriodFinishPopupBindingImpl extends DialogPeriodFinishPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps tv_ok to slot 1 of the bindings array. Slot 0 is the root, so mapBindings is asked
        // for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ok, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogPeriodFinishPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings[1] is cast to TextView and handed to the base class, so the view with tv_ok in
        // this layout must be a TextView or construction throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogPeriodFinishPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the tag mapBindings read from the layout. setRootTag then
        // stores this binding on the root, so the binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags from all ones to the single bit 0x1. hasPendingBindings treats
                // any nonzero value as pending, so either value means a rebind is due.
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
            // Accepts any variable id and discards the value, because the layout declares no
            // variables to hold.
            return true;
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
