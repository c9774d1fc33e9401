/*
 * Concrete data binding for dialog_image_preview. It locates the root ConstraintLayout and the
 * ImageView once, during construction, and tracks a dirty flag. Because the layout binds no
 * variables, executeBindings only clears that flag. Construction marks the binding dirty and
 * requests a rebind, so hasPendingBindings reports true until executeBindings runs.
 */
package com.evtavo.tt.baseres.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.baseres.R;

public class DialogImagePreviewBindingImpl extends DialogImagePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: slot 0 is the root and slot 1 is
        // the ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 slots, the root plus the one id listed in sViewsWithIds.
        // sIncludes is null because no included layouts are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that the processed layout put on the root; setRootTag then stores this
        // binding on the root so it can be retrieved from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll sets it to 1 before the object
     * is returned.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
