/*
 * Wires one DataStreamChild row so that tapping the root menuListItem runs the showGraphClick
 * listener taken from the adapter's event object. Only the event variable drives binding. setEvent
 * sets a dirty bit and asks for a rebind; executeBindings snapshots and clears the bits under
 * synchronized(this) before installing the listener. data is stored for getData but is not read
 * while binding, and title and tvValue are not set here. No observable objects are registered, so
 * onFieldChange always reports no change.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamChild;
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChildAdapter;
import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagItemDataStreamValueChildBindingImpl extends DiagItemDataStreamValueChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots in the mapBindings array. Slot 0, the root row, is found through its
        // binding tag.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_value, 2);
    }

    public DiagItemDataStreamValueChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiagItemDataStreamValueChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this layout observes no objects.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the binding tag that was used to locate the root row.
        this.menuListItem.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass set the click listener, which is null if no
        // event has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits, because 0x4 alone enables every binding.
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
        if (BR.data == variableId) {
            setData((DataStreamChild) variable);
        }
        else if (BR.event == variableId) {
            setEvent((DataStreamWithChildAdapter.DataStreamWithChildAdapterEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DataStreamChild Data) {
        // Stores the row only. executeBindings reads nothing from data, so no dirty bit or rebind
        // is needed.
        this.mData = Data;
    }
    @Override
    public void setEvent(@Nullable DataStreamWithChildAdapter.DataStreamWithChildAdapterEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask checked in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no object is registered for observation.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so bits set during this pass trigger
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataStreamWithChildAdapter.DataStreamWithChildAdapterEvent event = mEvent;
        View.OnClickListener eventShowGraphClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null event leaves the listener null.
                if (event != null) {
                    // read event.showGraphClick
                    eventShowGraphClickAndroidViewViewOnClickListener = event.getShowGraphClick();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passing null clears any listener installed earlier.
            this.menuListItem.setOnClickListener(eventShowGraphClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): event
        flag 2 (0x4L): full rebind (invalidateAll)
    flag mapping end*/
}
