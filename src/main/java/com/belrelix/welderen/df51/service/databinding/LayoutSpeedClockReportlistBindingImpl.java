/*
 * Concrete binding for layout_speed_clock_reportlist. It maps srl, report_empty_view and rv to
 * slots 1 to 3. The private constructor casts two of those slots and wraps the included hint root
 * in a LayoutReportEmptyBinding. A dirty flag tracks only whether the scheduled rebind has run,
 * because nothing is bound to variables.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.service.R;

public class LayoutSpeedClockReportlistBindingImpl extends LayoutSpeedClockReportlistBinding {
    /**
     * With the root at slot 0, three ids need the array of 4 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.srl, 1);
        // Slot 2 holds the root of the included hint layout, which is later handed to
        // LayoutReportEmptyBinding.bind.
        sViewsWithIds.put(R.id.report_empty_view, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    public LayoutSpeedClockReportlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutSpeedClockReportlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // LayoutReportEmptyBinding.bind casts slot 2 to LinearLayout and looks up its tv child, so
        // the included layout must meet both conditions. The body then clears the root tag,
        // records this binding on the root and schedules the first rebind.
        super(bindingComponent, root, 0,
        (SmartRefreshLayout) bindings[1],
        LayoutReportEmptyBinding.bind((View) bindings[2]),
        (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the all-ones initializer, so the flag ends construction at 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards the flag against a concurrent executeBindings on the same instance.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; neither the nested binding nor the views change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Nonzero means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
