/*
 * Concrete binding for diag_item_report_dtc that copies four string fields of a HistoryDTCModel
 * into four TextViews. setData stores the model, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the dirty bits under the object's lock and, if any
 * relevant bit was set, writes the DTC, description, status and system name to the views. No
 * observable fields are tracked, so changes made inside the model show only after setData or
 * invalidateAll is called again.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.BR;

public class DiagItemReportDtcBindingImpl extends DiagItemReportDtcBinding {

    /**
     * Both are null because no included layouts or id-only views need mapping; mapBindings then
     * collects the views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public DiagItemReportDtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views, matching indices 0 to 4 in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiagItemReportDtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is captured; setRootTag then marks the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces the first full bind: flag 0x2 falls within the 0x3 mask that executeBindings
        // tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone passes the 0x3 test, so all four views
                // refresh even when no data flag is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; other ids return false and change nothing. A
        // non-HistoryDTCModel object throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.evtavo.diagnosebase.database.HistoryDTCModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evtavo.diagnosebase.database.HistoryDTCModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data variable as changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.data, then schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setData that runs concurrently
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetStatus = null;
        java.lang.String dataGetSystemName = null;
        java.lang.String dataGetDTC = null;
        java.lang.String dataGetDescription = null;
        com.evtavo.diagnosebase.database.HistoryDTCModel data = mData;

        // 0x3 covers both flags. After setData alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the
        // views update; after invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, all four strings stay null and are passed to setText as null.
                if (data != null) {
                    // read data.getStatus()
                    dataGetStatus = data.getStatus();
                    // read data.getSystemName()
                    dataGetSystemName = data.getSystemName();
                    // read data.getDTC()
                    dataGetDTC = data.getDTC();
                    // read data.getDescription()
                    dataGetDescription = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View 1 shows the DTC, view 2 the description, view 3 the status and view 4 the
            // system name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataGetDTC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataGetStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataGetSystemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
