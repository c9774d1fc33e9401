/*
 * Connects the drawer popup's views to its event variable, where the close button is the only view
 * that depends on data. setEvent stores the event, sets dirty bit 0x1, notifies property observers
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the lock, then sets the close button's listener when either bit is set. The close
 * button sits in slot 1 but is not in sViewsWithIds, so mapBindings locates it by its binding tag,
 * and the constructor then clears that tag.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.diagnosebase.ui.popup.SelectDataStreamDrawerPopup;
import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagPopupDrawerSelectDataStreamBindingImpl extends DiagPopupDrawerSelectDataStreamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 are views found by id, and each slot number must match the cast in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_container, 2);
        sViewsWithIds.put(R.id.img_drawer_tip, 3);
        sViewsWithIds.put(R.id.drawer_title, 4);
        sViewsWithIds.put(R.id.rv_data_stream, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public DiagPopupDrawerSelectDataStreamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiagPopupDrawerSelectDataStreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[5]
            );
        // Clears the binding tag that mapBindings used to find the close button.
        this.ivClose.setTag(null);
        // Slot 0 is the root RelativeLayout, which this class keeps separately from the base
        // fields.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which executeBindings still catches through mask 0x3, so a
                // full refresh reapplies the listener even if setEvent was never called.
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
        // Only the event id is accepted; any other id returns false and changes nothing.
        if (BR.event == variableId) {
            setEvent((SelectDataStreamDrawerPopup.SelectDataStreamDrawerPopupEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable SelectDataStreamDrawerPopup.SelectDataStreamDrawerPopupEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x1 marks the event as changed, and the OR keeps any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for the event property before the rebind is scheduled.
        notifyPropertyChanged(BR.event);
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
            // The flags are copied and then cleared inside the lock, so a change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectDataStreamDrawerPopup.SelectDataStreamDrawerPopupEvent event = mEvent;
        View.OnClickListener callbackClick = null;
        // For example, after setEvent alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is read; with a null event the button receives a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (event != null) {
                    callbackClick = event.getCloseClick();
                }
                else {
                    callbackClick = null;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setOnClickListener(callbackClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
