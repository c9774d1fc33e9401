/*
 * Concrete data binding for layout_common_dialog. It resolves the root FrameLayout and the message
 * TextView once, during construction, and keeps a dirty flag. No variables are bound, so
 * executeBindings only resets that flag. The constructor marks the binding dirty and requests a
 * rebind, and hasPendingBindings reports true until executeBindings runs.
 */
package com.evtavo.tt.baseres.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.baseres.R;

public class LayoutCommonDialogBindingImpl extends LayoutCommonDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_msg takes slot 1; slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.tv_msg, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutCommonDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots means the root plus the single id in sViewsWithIds; sIncludes is null because no
        // included layouts are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCommonDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that the processed layout put on the root; setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and means a full rebind is due.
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
        // No variables exist, so the id and value are ignored and true is returned for any input.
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
     * Starts with every bit set, then the constructor's invalidateAll sets it to 1;
     * executeBindings brings it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
