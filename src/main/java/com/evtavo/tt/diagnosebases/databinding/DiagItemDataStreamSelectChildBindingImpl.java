/*
 * Concrete binding that writes a DataChild's content into tvContent and nothing else; ivCheck is
 * only mapped here. A two-bit dirty mask, guarded by synchronized(this), records pending work:
 * setData and whole-object notifications set 0x1, and invalidateAll sets 0x2. requestRebind
 * schedules executeBindings, which takes and clears the mask and then sets the text if either bit
 * was set.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtavo.diagnosebase.ui.datastream.DataStreamSelectWithChildFragment;
import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagItemDataStreamSelectChildBindingImpl extends DiagItemDataStreamSelectChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2, ivCheck, is found by id. Slot 1, tvContent, is filled through the tag the
        // constructor clears, and slot 0 is the root, which gives 3 slots.
        sViewsWithIds.put(R.id.iv_check, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DiagItemDataStreamSelectChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiagItemDataStreamSelectChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the observed DataChild, which onFieldChange handles as case
        // 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x2 set, so tvContent is written even before setData is called,
        // with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here because 0x2 alone makes
                // executeBindings rewrite the text.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves mData unchanged.
        if (BR.data == variableId) {
            setData((DataStreamSelectWithChildFragment.DataChild) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DataStreamSelectWithChildFragment.DataChild Data) {
        // Registering the object in slot 0 routes its change notifications to onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((DataStreamSelectWithChildFragment.DataChild) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(DataStreamSelectWithChildFragment.DataChild Data, int fieldId) {
        // Only BR._all marks the text dirty. A single-property notification is ignored and returns
        // false, so tvContent keeps its old text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock keeps any bit set during the text update for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataStreamSelectWithChildFragment.DataChild data = mData;
        java.lang.String dataContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null DataChild leaves dataContent null, so setText below clears the text view.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, dataContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
