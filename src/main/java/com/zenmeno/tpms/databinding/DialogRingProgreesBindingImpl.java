/*
 * Concrete binding for dialog_ring_progrees. It collects the root ConstraintLayout and the two
 * registered views into a three-slot array through mapBindings. The semicircle widget and the
 * message text then become the parent's pb and tvMsg. With no variables and no observed fields,
 * mDirtyFlags only reflects whether the rebind requested at construction is still outstanding.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.widget.SemicircleView;

public class DialogRingProgreesBindingImpl extends DialogRingProgreesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indices
    static {
        sViewsWithIds.put(R.id.pb, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Initialised to -1 so the binding is treated as dirty from the start.
     */
    private long mDirtyFlags = -1L;

    public DialogRingProgreesBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots: the root, then pb and tv_msg at the indexes set in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private DialogRingProgreesBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 must hold a SemicircleView, or this cast throws ClassCastException.
        super(bindingComponent, root, 0, (SemicircleView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's own tag comes before setRootTag, which attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Requests the first rebind. The flag stays at 1 until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, although the layout has none and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always declines a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag reset happens here; there is no expression to evaluate.
            mDirtyFlags = 0;
        }
    }
}
