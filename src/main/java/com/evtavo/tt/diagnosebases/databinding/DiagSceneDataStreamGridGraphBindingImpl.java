/*
 * Binds the grid graph layout and stores its one variable, the event. mapBindings fills a two-slot
 * array with the root in slot 0 and rv_graph_group in slot 1, and the private constructor passes
 * slot 1 up and tags the root. setVariable routes BR.event to setEvent, which only keeps the
 * reference. The dirty flag, set by invalidateAll and cleared by executeBindings, is what
 * hasPendingBindings reports.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagSceneDataStreamGridGraphBindingImpl extends DiagSceneDataStreamGridGraphBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 must match the cast of bindings[1] in the private constructor and stay below the
        // count of 2 given to mapBindings.
        sViewsWithIds.put(R.id.rv_graph_group, 1);
    }

    public DiagSceneDataStreamGridGraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 2 covers the root plus the one identified view; no included layouts are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DiagSceneDataStreamGridGraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Marks the root with this binding after its inflation tag was cleared above.
        setRootTag(root);
        // Leaves a rebind pending so the first bind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value; any nonzero value reads as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // For example, setVariable(BR.event, e) stores e and returns true, while any other id
        // leaves mEvent unchanged and returns false. A non-null value of another type fails the
        // cast with a ClassCastException.
        if (BR.event == variableId) {
            setEvent((com.evtavo.diagnosebase.ui.datastream.DataStreamGridGraphScene.DataStreamGridGraphSceneEvent) variable);
        }
        else {
            // Tells the caller this layout has no variable with the given id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvent(@Nullable com.evtavo.diagnosebase.ui.datastream.DataStreamGridGraphScene.DataStreamGridGraphSceneEvent event) {
        // Stores the reference and nothing more: the dirty flag is not touched and no rebind is
        // requested, since executeBindings reads no expression that uses the event.
        this.mEvent = event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of zero means no observable is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions touch the views, so a bind pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
