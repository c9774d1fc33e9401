/*
 * Binds the custom-function layout, which declares no variables. The constructor maps three slots,
 * passes the two child views to the superclass and keeps the root LinearLayout. The dirty-flag
 * long, guarded by the object's monitor, is set by invalidateAll, cleared by executeBindings and
 * checked by hasPendingBindings.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.R;

@SuppressWarnings("unchecked")
public class DiagFragmentCustomFunctionBindingImpl extends DiagFragmentCustomFunctionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so specia_title and specia_value take 1 and 2, and mapBindings is
        // given a size of 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.specia_title, 1);
        sViewsWithIds.put(R.id.specia_value, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DiagFragmentCustomFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiagFragmentCustomFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and the casts must match the slots registered above: 1 is
        // the LinearLayout, 2 the ListView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ListView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report pending work.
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
        // With no variables declared, every id is accepted and true is returned.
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
            // A binding pass here consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
