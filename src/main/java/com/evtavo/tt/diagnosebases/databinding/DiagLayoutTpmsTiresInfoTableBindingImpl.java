/*
 * Turns a tree from diag_layout_tpms_tires_info_table into the base binding's ten fields. The
 * static table assigns slots 1 to 10 to the view ids, and mapBindings fills an eleven-slot array
 * with slot 0 for the root. The private constructor casts each slot to the type its field expects,
 * clears the root's tag and links the root to this binding. After that, the dirty flag alone
 * records whether a rebind is pending.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.R;

public class DiagLayoutTpmsTiresInfoTableBindingImpl extends DiagLayoutTpmsTiresInfoTableBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 are the containers, cast to plain View in the constructor.
        sViewsWithIds.put(R.id.ll_ecu_id, 1);
        sViewsWithIds.put(R.id.ll_pressure, 2);
        sViewsWithIds.put(R.id.ll_sensor_id, 3);
        sViewsWithIds.put(R.id.ll_temperature, 4);
        sViewsWithIds.put(R.id.ll_tires_info, 5);
        // Slot 6 is cast to RecyclerView, so a view with id rv of any other type makes
        // construction fail.
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.tv_ecu_id, 7);
        sViewsWithIds.put(R.id.tv_sensor_id, 8);
        sViewsWithIds.put(R.id.tv_tab_pressure, 9);
        // Highest slot is 10, so the count handed to mapBindings is 11.
        sViewsWithIds.put(R.id.tv_tab_temperature, 10);
    }

    public DiagLayoutTpmsTiresInfoTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts, so the include table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DiagLayoutTpmsTiresInfoTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Marks the root with this binding after its inflation tag was cleared above.
        setRootTag(root);
        // Leaves a rebind pending so the first bind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value; any nonzero value reads as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions touch the views, so a bind pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
