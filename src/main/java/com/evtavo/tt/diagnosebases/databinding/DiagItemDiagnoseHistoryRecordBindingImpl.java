/*
 * Binds the history record row: it maps the row's views into an eight-slot array, then writes two
 * text views from the VehicleInfo variable. setData stores the object and raises dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings snapshots and clears the
 * bits under the lock and rewrites both texts when either bit is set. No local fields are
 * observed, so a change inside a VehicleInfo shows only after setData or invalidateAll runs again.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagItemDiagnoseHistoryRecordBindingImpl extends DiagItemDiagnoseHistoryRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 7 are found by id. Slot 0 is the root, and slots 1 and 2 are the two text
        // views written by executeBindings, which have no entries here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_select, 3);
        sViewsWithIds.put(R.id.tv_soft_name, 4);
        sViewsWithIds.put(R.id.tv_vin, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.iv_quick_access, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DiagItemDiagnoseHistoryRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiagItemDiagnoseHistoryRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the texts are written on the first pass even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 still lies within the 0x3 mask, so the pass after
                // construction writes both texts.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.evtavo.diagnosebase.database.VehicleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.evtavo.diagnosebase.database.VehicleInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // For example, after setData the flags are 0x1, and 0x1 & 0x3 is non-zero, so both
            // texts are rewritten on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no local field id is registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock keeps bits raised during this
            // pass for the following one.
            mDirtyFlags = 0;
        }
        com.evtavo.diagnosebase.database.VehicleInfo data = mData;
        java.lang.String tvSetTextDataGetNumDTCAndroidXDatabindingViewDataBindingSafeUnboxDataSys_number = null;
        java.lang.String tvSetTextDataNumDTC = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Starts at 0 so that a null data object shows "0" in the first text view.
                int dataSysNumber = 0;

                if (data != null) {
                    // read data.getSys_number()
                    dataSysNumber = data.getSys_number();
                    // read data.getNumDTC()
                    tvSetTextDataNumDTC = data.getNumDTC();
                }
                // With a sys_number of 12 this yields "12"; with null data it yields "0", while
                // the second text is null.
                tvSetTextDataGetNumDTCAndroidXDatabindingViewDataBindingSafeUnboxDataSys_number = java.lang.String.valueOf(dataSysNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tvSetTextDataGetNumDTCAndroidXDatabindingViewDataBindingSafeUnboxDataSys_number);
            // A null value clears the second view's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tvSetTextDataNumDTC);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
