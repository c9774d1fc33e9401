/*
 * Binds the data-stream graph layout to its views and stores two variables, state and event. The
 * root RelativeLayout and the view with id rl_customCombine are located once through mapBindings.
 * A single long of dirty flags tracks whether a rebind is pending. The constructor and
 * invalidateAll set that flag and request a rebind, and executeBindings only clears it, since
 * nothing here writes values into a view.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagFragmentDataStreamGraphBindingImpl extends DiagFragmentDataStreamGraphBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the rl_customCombine id to slot 1 of the bindings array; slot 0 is the root, which is
     * why mapBindings is asked for 2 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_customCombine, 1);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public DiagFragmentDataStreamGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DiagFragmentDataStreamGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields to the base class, which is why onFieldChange below has
        // nothing to react to.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[1]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the bit used for a full invalidate here; any nonzero value keeps
            // hasPendingBindings true until executeBindings resets it.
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
        // Only the state and event ids are accepted; any other id leaves variableSet false, so the
        // caller can tell the variable belongs to another layout.
        if (BR.state == variableId) {
            setState((com.evtavo.diagnosebase.ui.datastream.DataStreamGraphScene.DataStreamGraphSceneState) variable);
        }
        else if (BR.event == variableId) {
            setEvent((com.evtavo.diagnosebase.ui.datastream.DataStreamGraphScene.DataStreamGraphSceneEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.evtavo.diagnosebase.ui.datastream.DataStreamGraphScene.DataStreamGraphSceneState State) {
        // Stores the field only, without touching mDirtyFlags or requesting a rebind.
        this.mState = State;
    }
    @Override
    public void setEvent(@Nullable com.evtavo.diagnosebase.ui.datastream.DataStreamGraphScene.DataStreamGraphSceneEvent Event) {
        this.mEvent = Event;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings; with nothing else bound,
        // clearing the flags is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
