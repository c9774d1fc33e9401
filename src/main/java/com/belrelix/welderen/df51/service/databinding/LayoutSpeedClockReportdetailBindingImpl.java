/*
 * Concrete binding for layout_speed_clock_reportdetail. Its id table places rv1, rv2, time1 and
 * time2 in slots 1 to 4, mapBindings fills a five-slot array, and the private constructor casts
 * those slots into the base fields. A dirty flag records only whether the scheduled rebind has
 * run, since no variables or observables are bound.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.service.R;

public class LayoutSpeedClockReportdetailBindingImpl extends LayoutSpeedClockReportdetailBinding {
    /**
     * Indices start at 1 because slot 0 holds the root, so four ids need an array of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv1, 1);
        sViewsWithIds.put(R.id.rv2, 2);
        sViewsWithIds.put(R.id.time1, 3);
        sViewsWithIds.put(R.id.time2, 4);
    }

    public LayoutSpeedClockReportdetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutSpeedClockReportdetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two slots are cast to RecyclerView and the next two to TextView, so each id
        // must be on a view of that type. The body then clears the root tag, records this binding
        // on the root and schedules a rebind.
        super(bindingComponent, root, 0,
        (androidx.recyclerview.widget.RecyclerView) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, replacing the all-ones value set by its initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronizes on the binding so flag reads and writes from different threads do not
        // interleave.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // executeBindings runs later, not inside this call.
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
        // Any id is accepted; no value is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }

    /**
     * Nonzero means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
