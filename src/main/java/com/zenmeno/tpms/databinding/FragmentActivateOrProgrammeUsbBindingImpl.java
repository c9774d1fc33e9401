/*
 * Wires the USB layout to its base binding. mapBindings fills a 15-slot array: slot 0 is the root
 * and slots 1 to 14 are the views in the static id table. The private constructor casts each slot
 * to the type the base constructor expects. mDirtyFlags is the only state: invalidateAll sets it
 * to 1 at the end of construction, and executeBindings clears it without copying anything into
 * views.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.zenmeno.tpms.widget.TireRecyclerView;

import com.zenmeno.tpms.R;

/** Binds R.layout.fragment_activate_or_programme_usb: finds the views with ids; the layout has no variables. */
public class FragmentActivateOrProgrammeUsbBindingImpl extends FragmentActivateOrProgrammeUsbBinding {
    /**
     * Each slot number here must equal the bindings index of its cast below. For example, R.id.rv
     * maps to 8 and bindings[8] is cast to TireRecyclerView, so a view of any other class under
     * that id throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_car, 1);
        sViewsWithIds.put(R.id.lf, 2);
        sViewsWithIds.put(R.id.lr, 3);
        sViewsWithIds.put(R.id.lr2, 4);
        sViewsWithIds.put(R.id.rf, 5);
        sViewsWithIds.put(R.id.rr, 6);
        sViewsWithIds.put(R.id.rr2, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.st, 9);
        sViewsWithIds.put(R.id.tableRv, 10);
        sViewsWithIds.put(R.id.tpms_car_bg, 11);
        sViewsWithIds.put(R.id.tv_activate_or_manual_create, 12);
        sViewsWithIds.put(R.id.tv_auto_create, 13);
        sViewsWithIds.put(R.id.tv_copy_create, 14);
    }

    private long mDirtyFlags = -1L;

    public FragmentActivateOrProgrammeUsbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentActivateOrProgrammeUsbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[1],
            (ImageView) bindings[2],
            (ImageView) bindings[3],
            (ImageView) bindings[4],
            (ImageView) bindings[5],
            (ImageView) bindings[6],
            (ImageView) bindings[7],
            (TireRecyclerView) bindings[8],
            (ImageView) bindings[9],
            (RecyclerView) bindings[10],
            (ImageView) bindings[11],
            (TextView) bindings[12],
            (TextView) bindings[13],
            (TextView) bindings[14]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view after the root's tag is cleared, so the root
        // resolves back to this object.
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the base was given 0 local fields, so no observable ever triggers
        // a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
