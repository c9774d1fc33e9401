/*
 * Constructs the im loaded-content binding from a four-slot array: mapBindings puts the root in
 * slot 0 and the views with ids rv, bottombar and report in slots 1 to 3. The constructor routes
 * those slots into the base fields, tags the root and marks the binding dirty. executeBindings
 * only clears that mark, since nothing is bound to variables.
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

public class LayoutImLoadsuccBindingImpl extends LayoutImLoadsuccBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.bottombar, 2);
        sViewsWithIds.put(R.id.report, 3);
    }

    public LayoutImLoadsuccBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutImLoadsuccBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes imLoadsucc; following sViewsWithIds, bottombar comes from
        // slot 2, report from slot 3 and rv from slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[1]
            );
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        this.imLoadsucc.setTag(null);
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
        // Any variable id is accepted and ignored, since the layout declares no variables.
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
