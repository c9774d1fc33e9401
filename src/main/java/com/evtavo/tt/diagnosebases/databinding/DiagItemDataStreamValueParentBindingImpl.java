/*
 * Binds a group header row so that ivOption shows baseres_arrow_top while data.itemExpand is true
 * and baseres_arrow_bottom otherwise. setData sets dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears mDirtyFlags under synchronized(this) and reads itemExpand.
 * It then sets one of two extra bits, 0x10 or 0x8; these exist only in its local copy and decide
 * which drawable to load, so only the chosen drawable is fetched. The event variable is stored but
 * not read while binding, and no objects are observed.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChild;
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChildAdapter;
import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagItemDataStreamValueParentBindingImpl extends DiagItemDataStreamValueParentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only title is found by id. The root row (slot 0) and ivOption (slot 1) are found through
        // their binding tags.
        sViewsWithIds.put(R.id.title, 2);
    }

    public DiagItemDataStreamValueParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiagItemDataStreamValueParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to ivOption and slot 0 to the root row, matching the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the binding tags used to locate these two views.
        this.ivOption.setTag(null);
        this.menuListItem.setTag(null);
        setRootTag(root);
        // Bit 0x4 falls inside the 0x5 mask, so the first pass sets the arrow even before setData
        // is called; with no data it is the bottom arrow.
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
            setData((DataStreamWithChild) variable);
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
    public void setData(@Nullable DataStreamWithChild Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is inside the 0x5 mask, so changing data reruns the arrow choice.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable DataStreamWithChildAdapter.DataStreamWithChildAdapterEvent Event) {
        // Stores the value only. executeBindings never reads event, so no rebind is requested.
        this.mEvent = Event;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observable objects.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataStreamWithChild data = mData;
        Drawable ivOptionDrawable = null;
        boolean dataItemExpand = false;
        Drawable arrowBottomDrawable = null;
        Drawable arrowTopDrawable = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null data leaves dataItemExpand false, which selects the bottom arrow.
                if (data != null) {
                    // read data.itemExpand
                    dataItemExpand = data.getItemExpand();
                }
            // Example: after setData with itemExpand true, dirtyFlags is 0x1. This branch ORs in
            // 0x10, giving 0x11, so only baseres_arrow_top is loaded below. The extra bits change
            // the local copy only and never reach mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(dataItemExpand) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Loaded through the root view's context, and only when the collapsed state was
            // chosen.
            arrowBottomDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.baseres_arrow_bottom);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            arrowTopDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.baseres_arrow_top);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // expanded items show the top arrow, collapsed ones the bottom arrow
                ivOptionDrawable = dataItemExpand ? arrowTopDrawable : arrowBottomDrawable;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Applied whenever bit 0x1 or 0x4 was pending; bits 0x8 and 0x10 never trigger it on
            // their own.
            ImageViewBindingAdapter.setImageDrawable(this.ivOption, ivOptionDrawable);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4. Bits 0x8 and
     * 0x10 are never stored here.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 2 (0x4L): full rebind (invalidateAll)
        flag 3 (0x8L): data.itemExpand == false
        flag 4 (0x10L): data.itemExpand == true
    flag mapping end*/
}
