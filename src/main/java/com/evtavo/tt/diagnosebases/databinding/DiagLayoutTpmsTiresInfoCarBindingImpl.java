/*
 * Turns a view tree from diag_layout_tpms_tires_info_car into the base binding's fifteen fields.
 * The static table gives each view id a slot from 1 to 15, and mapBindings fills a sixteen-slot
 * array from the tree. The private constructor then casts slots 1 through 15 in table order into
 * the base constructor and tags the root. After that only the dirty flag changes: invalidateAll
 * sets 0x1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.R;

public class DiagLayoutTpmsTiresInfoCarBindingImpl extends DiagLayoutTpmsTiresInfoCarBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the base constructor's argument order; img_tpms_car takes 1 because
        // it is the first argument and is cast to ImageView.
        sViewsWithIds.put(R.id.img_tpms_car, 1);
        sViewsWithIds.put(R.id.tv_tires_lb, 2);
        sViewsWithIds.put(R.id.tv_tires_lb_value, 3);
        sViewsWithIds.put(R.id.tv_tires_lb2, 4);
        sViewsWithIds.put(R.id.tv_tires_lb_value2, 5);
        sViewsWithIds.put(R.id.tv_tires_lf, 6);
        sViewsWithIds.put(R.id.tv_tires_lf_value, 7);
        sViewsWithIds.put(R.id.tv_tires_rb, 8);
        sViewsWithIds.put(R.id.tv_tires_rb_value, 9);
        sViewsWithIds.put(R.id.tv_tires_rb2, 10);
        sViewsWithIds.put(R.id.tv_tires_rb_value2, 11);
        sViewsWithIds.put(R.id.tv_tires_rf, 12);
        sViewsWithIds.put(R.id.tv_tires_rf_value, 13);
        sViewsWithIds.put(R.id.tv_tires_st, 14);
        // The highest slot is 15, so mapBindings needs a count of 16 covering slots 0 to 15, with
        // 0 for the root.
        sViewsWithIds.put(R.id.tv_tires_st_value, 15);
    }

    public DiagLayoutTpmsTiresInfoCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts, so the include table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private DiagLayoutTpmsTiresInfoCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // Marks the root with this binding after its inflation tag was cleared just above.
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
        // No field is observed, so no change can require a rebind.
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
