/*
 * Concrete binding for dialog_programme_loading. Its constructor maps the root and the two
 * registered ids into a three-element array, then casts the elements into the parent's iv and tv
 * fields. No variables or observed fields exist, so the dirty-flag methods merely track the
 * pending initial rebind, and executeBindings only clears that flag.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class DialogProgrammeLoadingBindingImpl extends DialogProgrammeLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indices
    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 sets every bit, marking the binding dirty from construction onward.
     */
    private long mDirtyFlags = -1L;

    public DialogProgrammeLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 3 is the array length: index 0 for the root, and 1 and 2 for iv and tv as registered
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private DialogProgrammeLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Here the array order matches the parent's parameters, iv at 1 and tv at 2.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view so the
        // runtime can find it again from that view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Leaves a rebind scheduled. Until it runs, hasPendingBindings reports true.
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
        // No variable is stored, yet every id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change that would mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole binding step is this reset, since no expressions refer to the views.
            mDirtyFlags = 0;
        }
    }
}
