/*
 * Concrete binding for diag_popup_edit_technician. One mapBindings pass collects eight views;
 * seven go to the parent constructor and this class keeps the root RelativeLayout itself. The
 * rebind cycle only tracks a dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it and writes nothing to the views.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

public class DiagPopupEditTechnicianBindingImpl extends DiagPopupEditTechnicianBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 are keyed by view id, and slot 0, the root, has no entry.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_technician, 2);
        sViewsWithIds.put(R.id.ll_add_tester, 3);
        sViewsWithIds.put(R.id.edit_technician, 4);
        sViewsWithIds.put(R.id.btn_add, 5);
        sViewsWithIds.put(R.id.btn_skip, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DiagPopupEditTechnicianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the seven mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiagPopupEditTechnicianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so btnAdd takes slot 5 and btnOk slot 7.
        // Mismatching an entry binds the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root sits in slot 0 and the parent has no field for it, so it is kept here. The cast
        // fails if the layout's root is not a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so lookups from the view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules the first pass.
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
            // Nonzero flags, including the initial value, mean a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both variableId and the value, and reports success.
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
            // Only clears the flags; no views are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
