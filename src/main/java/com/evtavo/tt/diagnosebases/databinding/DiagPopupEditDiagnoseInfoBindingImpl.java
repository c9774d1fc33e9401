/*
 * Fills the edit diagnose info binding from a 23-slot array and keeps a single dirty bit, because
 * no view in the layout depends on data. mapBindings puts the root NestedScrollView in slot 0 and
 * finds slots 1 to 22 by the ids in the static table. The private constructor casts each slot to
 * its base field, clears the root tag and invalidates, and executeBindings only resets the flags.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.diagnosebase.view.spinner.materialspinner.MaterialSpinner;
import com.evtavo.tt.diagnosebases.R;

public class DiagPopupEditDiagnoseInfoBindingImpl extends DiagPopupEditDiagnoseInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 22 in the order the ids are added below, and changing one
        // requires changing the matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_body, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.v_order_info, 3);
        sViewsWithIds.put(R.id.tv_order_info, 4);
        sViewsWithIds.put(R.id.et_order_no, 5);
        sViewsWithIds.put(R.id.et_service_fee, 6);
        sViewsWithIds.put(R.id.v_textView, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.sp_repair_type, 9);
        sViewsWithIds.put(R.id.v_textView2, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.et_brand, 12);
        sViewsWithIds.put(R.id.et_model, 13);
        sViewsWithIds.put(R.id.et_year, 14);
        sViewsWithIds.put(R.id.et_mileage, 15);
        sViewsWithIds.put(R.id.sp_mileage_unit, 16);
        sViewsWithIds.put(R.id.et_vin, 17);
        sViewsWithIds.put(R.id.et_license, 18);
        sViewsWithIds.put(R.id.et_report_name, 19);
        sViewsWithIds.put(R.id.et_remarks, 20);
        sViewsWithIds.put(R.id.btn_skip, 21);
        sViewsWithIds.put(R.id.btn_ok, 22);
    }

    public DiagPopupEditDiagnoseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 covers the root slot plus 22 id slots, matching the highest index, 22, that
        // is cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DiagPopupEditDiagnoseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order: slot 22
        // becomes btnOk, slot 0 the scroll view, and slot 3 vOrderInfo.
        super(bindingComponent, root, 0
            , (Button) bindings[22]
            , (Button) bindings[21]
            , (ConstraintLayout) bindings[1]
            , (ClearEditText) bindings[12]
            , (ClearEditText) bindings[18]
            , (ClearEditText) bindings[15]
            , (ClearEditText) bindings[13]
            , (ClearEditText) bindings[5]
            , (ClearEditText) bindings[20]
            , (ClearEditText) bindings[19]
            , (ClearEditText) bindings[6]
            , (ClearEditText) bindings[17]
            , (ClearEditText) bindings[14]
            , (NestedScrollView) bindings[0]
            , (MaterialSpinner) bindings[16]
            , (MaterialSpinner) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[7]
            , (View) bindings[10]
            );
        // The scroll view is the binding root, so its mapping tag is cleared before setRootTag
        // stores this binding on the root.
        this.nsvBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it marks that a full pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that writers use, so a concurrent
            // invalidateAll is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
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
            // With no bound expressions, a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
