/*
 * Binds the root LinearLayout of the layout_im layout and three child bindings, one for each of
 * its included layouts. mapBindings fills a four-slot array with the root in slot 0 and the
 * loaded-content, info and loading bindings in slots 1, 2 and 3, and each child is registered with
 * setContainedBinding. Invalidation, pending-binding checks, rebinding and lifecycle-owner changes
 * are each passed on to the three children in the same order, so the root and its children stay in
 * step.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belrelix.welderen.df51.service.R;
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding;
import com.evtavo.baseres.databinding.LayoutPidLoadingBinding;

public class LayoutImBindingImpl extends LayoutImBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // the loaded content, info and loading layouts are included into the root
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Includes are attached to slot 0, the root; the names, slot indexes and layout ids line
        // up by position, so layout_info_global from the shared resources lands in slot 2 as a
        // LayoutInfoGlobalBinding.
        sIncludes.setIncludes(0,
            new String[] {"layout_im_loadsucc", "layout_info_global", "layout_pid_loading"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_im_loadsucc,
                com.evtavo.baseres.R.layout.layout_info_global,
                com.evtavo.baseres.R.layout.layout_pid_loading});
        // No view is reached by id alone; every slot past the root comes from an include.
        sViewsWithIds = null;
    }
    @Nullable
    private final LayoutImLoadsuccBinding loadsuccBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final LayoutInfoGlobalBinding infoGlobalBinding;
    @Nullable
    private final LayoutPidLoadingBinding pidLoadingBinding;

    public LayoutImBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutImBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.loadsuccBinding = (LayoutImLoadsuccBinding) bindings[1];
        // Registering each child with setContainedBinding links it to this binding as its
        // container.
        setContainedBinding(this.loadsuccBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoGlobalBinding = (LayoutInfoGlobalBinding) bindings[2];
        setContainedBinding(this.infoGlobalBinding);
        this.pidLoadingBinding = (LayoutPidLoadingBinding) bindings[3];
        setContainedBinding(this.pidLoadingBinding);
        setRootTag(root);
        // Runs only after all three child fields are assigned, because invalidateAll dereferences
        // each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The children are marked dirty too, so a full rebind also refreshes the included layouts.
        loadsuccBinding.invalidateAll();
        infoGlobalBinding.invalidateAll();
        pidLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the root's own flag first and then each child in turn, returning on the first one
        // that is still pending.
        if (loadsuccBinding.hasPendingBindings()) {
            return true;
        }
        if (infoGlobalBinding.hasPendingBindings()) {
            return true;
        }
        if (pidLoadingBinding.hasPendingBindings()) {
            return true;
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
        // The root's flag is cleared first; each child then runs its own pending bindings through
        // executeBindingsOn.
        executeBindingsOn(loadsuccBinding);
        executeBindingsOn(infoGlobalBinding);
        executeBindingsOn(pidLoadingBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so lifecycle-aware bindings in the included layouts
        // follow the root's lifecycle.
        this.loadsuccBinding.setLifecycleOwner(lifecycleOwner);
        this.infoGlobalBinding.setLifecycleOwner(lifecycleOwner);
        this.pidLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
