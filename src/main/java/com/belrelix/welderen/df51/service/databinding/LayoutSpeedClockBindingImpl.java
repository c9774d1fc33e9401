/*
 * Concrete binding for layout_speed_clock. It maps five view ids to slots 1 to 5, casts the filled
 * slots into the base fields and tracks one dirty flag. No variables or observed fields are bound,
 * so the rebind scheduled at construction or by invalidateAll only clears that flag.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.service.R;

public class LayoutSpeedClockBindingImpl extends LayoutSpeedClockBinding {
    /**
     * Slot 0 is the root, so five ids need an array of 6, the size passed to mapBindings below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each index must match the cast position in the private constructor. For example, bt_err
        // at 1 is cast to Button and scv at 3 to SpeedClockView.
        sViewsWithIds.put(R.id.bt_err, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.scv, 3);
        sViewsWithIds.put(R.id.testing, 4);
        sViewsWithIds.put(R.id.warmmsg, 5);
    }

    public LayoutSpeedClockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutSpeedClockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fail if an id sits on a view of another type. The body then clears the root
        // tag, records this binding on the root and schedules the first rebind.
        super(bindingComponent, root, 0,
        (android.widget.Button) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[2],
        (com.belrelix.welderen.basic.view.SpeedClockView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, so the flag is 1 once construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against executeBindings clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the actual rebind to a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag and touches no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Nonzero means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
