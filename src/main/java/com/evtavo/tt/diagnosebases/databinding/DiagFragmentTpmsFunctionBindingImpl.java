/*
 * Concrete binding for the TPMS function screen, wiring one root, three included layouts and a
 * TabLayout into five slots. invalidateAll, hasPendingBindings and executeBindings each act on
 * this binding's own dirty flag first. Each then forwards to the three child bindings in the same
 * order, which keeps the children in step with their parent.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.R;

public class DiagFragmentTpmsFunctionBindingImpl extends DiagFragmentTpmsFunctionBinding {
    /**
     * Sized 5 to match the bindings array length passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All three includes sit under slot 0, the root. They land in slots 1 to 3, in the order
        // of the layout names and ids.
        sIncludes.setIncludes(0, new String[] {"diag_layout_tpms_learning_info", "diag_layout_tpms_tires_info_car", "diag_layout_tpms_tires_info_table"}, new int[] {1, 2, 3}, new int[] {R.layout.diag_layout_tpms_learning_info, R.layout.diag_layout_tpms_tires_info_car, R.layout.diag_layout_tpms_tires_info_table});
        // The tab bar takes the last slot, 4.
        sViewsWithIds.put(R.id.tab, 4);
    }

    public DiagFragmentTpmsFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DiagFragmentTpmsFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsLearningInfoBinding) bindings[1]
            , (com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsTiresInfoCarBinding) bindings[2]
            , (com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsTiresInfoTableBinding) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]);
        // Registers each child, so its rebind requests are handled through this binding.
        setContainedBinding(this.includeLearningInfo);
        setContainedBinding(this.includeTiresInfoCar);
        setContainedBinding(this.includeTiresInfoTable);
        ((View) bindings[0]).setTag(null);
        // The root's inflation tag was just cleared. This call stores the binding on the root
        // instead, so bind on the same view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        includeLearningInfo.invalidateAll();
        includeTiresInfoCar.invalidateAll();
        includeTiresInfoTable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the parent count as pending, even when the parent's own
        // flag is 0.
        if (includeLearningInfo.hasPendingBindings()) {
            return true;
        }
        if (includeTiresInfoCar.hasPendingBindings()) {
            return true;
        }
        if (includeTiresInfoTable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings after the parent's flag is cleared.
        executeBindingsOn(includeLearningInfo);
        executeBindingsOn(includeTiresInfoCar);
        executeBindingsOn(includeTiresInfoTable);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
