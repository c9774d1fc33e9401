/*
 * Builds the freeze-frame loaded-content binding by letting mapBindings collect the tree into a
 * four-slot array, then passing the slots to the base constructor in that constructor's own
 * parameter order. The layout declares no variables or observable fields, so setVariable and
 * onFieldChange change nothing, and executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.service.R;

public class LayoutFreezeFrameLoadsuccBindingImpl extends LayoutFreezeFrameLoadsuccBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 go to the views found by id; slot 0 is the root, so the array needs 4
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvDs, 1);
        sViewsWithIds.put(R.id.bottombar, 2);
        sViewsWithIds.put(R.id.report, 3);
    }

    public LayoutFreezeFrameLoadsuccBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFreezeFrameLoadsuccBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: bottombar comes from slot 2 and report
        // from slot 3, while the root in slot 0 becomes datastreamLoadexist.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[1]
            );
        // Clearing the root's tag removes the layout marker once the views are mapped; setRootTag
        // then stores this binding on the root.
        this.datastreamLoadexist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
