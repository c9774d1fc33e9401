/*
 * Binds one DataStreamChild row in both directions: data.dataStreamBean.standardvalue is shown in
 * the standardValue text view, and a text watcher writes the user's edits back into that bean.
 * State lives in mDirtyFlags, a bit set guarded by synchronized(this). Setters and the bean-change
 * callback set bits and request a rebind; executeBindings snapshots and clears the bits, then
 * pushes values to the views. The bean is registered as observed field 0 on every pass. Only
 * standardValue is driven by data here; title, tvMin, tvMax and tvValue are not set.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamChild;
import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagItemDataStreamValueChild1BindingImpl extends DiagItemDataStreamValueChild1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to their slots in the array built by mapBindings. Slots 0 and 1, the root
        // row and standardValue, are found through their binding tags instead.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_min, 3);
        sViewsWithIds.put(R.id.tv_max, 4);
        sViewsWithIds.put(R.id.tv_value, 5);
    }

    public DiagItemDataStreamValueChild1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiagItemDataStreamValueChild1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observation slot used for data.dataStreamBean.
        // Slot 4 goes to tvMax and slot 3 to tvMin, matching the id map above.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // The tags mapBindings used to locate these two views are cleared once the views are
        // found.
        this.menuListItem.setTag(null);
        this.standardValue.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit, so the first executeBindings fills the text and
        // attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs any pending bits, because 0x4 alone already makes
                // every binding in executeBindings run.
                mDirtyFlags = 0x4L;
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
        // This layout has only the data variable. Any other id returns false, so the caller knows
        // the value was not applied.
        if (BR.data == variableId) {
            setData((DataStreamChild) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DataStreamChild Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass rereads the bean and its
            // standard value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the bean registered in executeBindings; no other slot is used.
            case 0 :
                return onChangeDataDataStreamBean((BasicDataStreamBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataDataStreamBean(BasicDataStreamBean DataDataStreamBean, int fieldId) {
        // Only a whole-object change notification marks the bean dirty. Notifications for single
        // fields return false and cause no rebind.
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
        synchronized(this) {
            // Reading and clearing under the lock means bits set while the views are being updated
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidTextStandardvalue = null;
        DataStreamChild data = mData;
        BasicDataStreamBean dataDataStreamBean = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.dataStreamBean
                    dataDataStreamBean = data.getDataStreamBean();
                }
                // Re-registers on each pass so observation follows the current bean. When data or
                // its bean is null, null is registered and no bean is observed.
                updateRegistration(0, dataDataStreamBean);


                if (dataDataStreamBean != null) {
                    // read data.dataStreamBean.standardvalue
                    androidTextStandardvalue = dataDataStreamBean.getStandardvalue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any pending bit. If data or its bean is null, the text is set from null.
            TextViewBindingAdapter.setText(this.standardValue, androidTextStandardvalue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only when bit 0x4 is set, that is after construction or invalidateAll, not
            // on ordinary data or bean changes.
            TextViewBindingAdapter.setTextWatcher(this.standardValue, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, standardValueandroidTextAttrChanged);
        }
    }
    // Writes edited text back into data.dataStreamBean.standardvalue
    private InverseBindingListener standardValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text as typed. The null checks below end the write-back silently when the
            // row has no data or no bean.
            String standardValueandroidTextAttrChangedStandardvalue = TextViewBindingAdapter.getTextString(standardValue);
            DataStreamChild data = mData;
            boolean dataJavaLangObjectNull = false;
            BasicDataStreamBean dataDataStreamBean = null;
            boolean dataDataStreamBeanJavaLangObjectNull = false;



            // True when data is present; only then is the bean looked up.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataDataStreamBean = data.getDataStreamBean();

                dataDataStreamBeanJavaLangObjectNull = (dataDataStreamBean) != (null);
                if (dataDataStreamBeanJavaLangObjectNull) {




                    // The edit goes into the same bean object that executeBindings reads, so a
                    // later rebind shows the edited value.
                    dataDataStreamBean.setStandardvalue(((String) (standardValueandroidTextAttrChangedStandardvalue)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.dataStreamBean
        flag 1 (0x2L): data
        flag 2 (0x4L): full rebind (invalidateAll)
    flag mapping end*/
}
