/*
 * Binds the data-stream child layout. The root is both the layout root and the exposed
 * rlDataStreamRootView, so no separate root field is kept. setVariable routes the state id to
 * setState, which only stores the value. executeBindings then just clears the dirty flags under
 * the object's monitor, and hasPendingBindings reports whether they are non-zero.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

@SuppressWarnings("unchecked")
public class DiagFragmentDataStreamChildShowBindingImpl extends DiagFragmentDataStreamChildShowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the three child ids take 1 to 3, and mapBindings gets a size of
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_data_stream, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
    }

    public DiagFragmentDataStreamChildShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiagFragmentDataStreamChildShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, fills the rlDataStreamRootView parameter; the other casts follow
        // the slots above.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the root's own tag before setRootTag records this binding on it.
        this.rlDataStreamRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A different bit than in the other bindings, but hasPendingBindings only tests
                // for non-zero.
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
        // Example: setVariable(BR.state, s) stores s and returns true; any other id returns false
        // and leaves mState unchanged. A value of another type throws ClassCastException here.
        if (BR.state == variableId) {
            setState((com.evtavo.diagnosebase.ui.datastream.DataStreamChildShowFragment.DataStreamChildShowFragmentState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.evtavo.diagnosebase.ui.datastream.DataStreamChildShowFragment.DataStreamChildShowFragmentState State) {
        // Only stores the reference; it neither changes mDirtyFlags nor calls requestRebind.
        this.mState = State;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions read mState, so a pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
