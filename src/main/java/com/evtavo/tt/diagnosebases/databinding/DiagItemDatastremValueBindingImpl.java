/*
 * Binds a list row for a data stream value: the bindings array built from the root holds the row's
 * views, and bound data drives only the row item's click listener. setVariable routes the data and
 * event variables to their setters, while setEvent and invalidateAll raise dirty bits and request
 * a rebind. executeBindings later reads and clears those bits under the object's lock and
 * reapplies the listener taken from the event. Bit 0x1 is raised only when the observed data field
 * reports a full change, and on its own it updates no view, because executeBindings tests only the
 * 0x6 mask.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagItemDatastremValueBindingImpl extends DiagItemDatastremValueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the eight-element bindings array. Slot 0 is the root and slot
        // 1 is the row item, which is not filled from this table, so ids start at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb, 2);
        sViewsWithIds.put(R.id.iv_not_select, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.ll_value, 5);
        sViewsWithIds.put(R.id.tv_value, 6);
        sViewsWithIds.put(R.id.tv_standard_value_label, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DiagItemDatastremValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the highest slot used (7) plus one; mapBindings walks the root and fills each
        // slot with the matching view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiagItemDatastremValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which matches the single case 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The bound views' tags are cleared once mapping has found them, and the root tag is then
        // set to this binding.
        this.mboundView0.setTag(null);
        this.menuListItem.setTag(null);
        setRootTag(root);
        // Starts with flag 0x4 so the first executeBindings run applies the click listener even
        // before any event is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, which drops any earlier data or event
                // bit. 0x4 alone still falls in the 0x6 mask, so the listener is refreshed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller can tell that the variable does not belong
        // to this layout.
        if (BR.data == variableId) {
            setData((com.renvenix.diagnosemodule.bean.BasicDataStreamBean) variable);
        }
        else if (BR.event == variableId) {
            setEvent((com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter.DataStreamAdapterEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.renvenix.diagnosemodule.bean.BasicDataStreamBean Data) {
        this.mData = Data;
    }
    public void setEvent(@Nullable com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter.DataStreamAdapterEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Sets the event bit 0x2. For example, a new event gives flags 0x2, and 0x2 & 0x6 =
            // 0x2, so the next executeBindings reinstalls the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.renvenix.diagnosemodule.bean.BasicDataStreamBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.renvenix.diagnosemodule.bean.BasicDataStreamBean Data, int fieldId) {
        // Only a whole-object change (BR._all) marks the data bit; any other field id returns
        // false and leaves the flags unchanged.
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
            // Copying and zeroing the flags inside the lock means bits set by another thread after
            // this point wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter.DataStreamAdapterEvent event = mEvent;
        android.view.View.OnClickListener eventShowGraphOrSelectClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null event leaves the listener null, so the row's click handler is removed
                // rather than kept from an earlier event.
                if (event != null) {
                    // read event.showGraphOrSelectClick()
                    eventShowGraphOrSelectClickAndroidViewViewOnClickListener = event.getShowGraphOrSelectClick();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.menuListItem.setOnClickListener(eventShowGraphOrSelectClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
