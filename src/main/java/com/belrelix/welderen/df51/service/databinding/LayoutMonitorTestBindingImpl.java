/*
 * Binds the layout_monitor_test tree, a FrameLayout root with three includes. The includes are
 * layout_mt_loadsucc and two layouts from the base resource module. The constructor maps four
 * slots, keeps the child bindings from slots 1 to 3 and registers them as contained bindings.
 * Invalidation, pending checks, lifecycle owner and binding passes start with this binding's own
 * dirty flag and then go to all three children. No variables or observed fields are declared.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belrelix.welderen.df51.service.R;
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding;
import com.evtavo.baseres.databinding.LayoutPidLoadingBinding;

public class LayoutMonitorTestBindingImpl extends LayoutMonitorTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the FrameLayout root, and slots 1 to 3 follow the order of the include names
        // below. That gives four slots, the same count used in mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_mt_loadsucc", "layout_info_global", "layout_pid_loading"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_mt_loadsucc,
                com.evtavo.baseres.R.layout.layout_info_global,
                com.evtavo.baseres.R.layout.layout_pid_loading});
        // Only the root and the includes need slots, so no id table is built.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Holds the binding of the layout_mt_loadsucc include, from slot 1.
     */
    @Nullable
    private final LayoutMtLoadsuccBinding mtLoadsuccBinding;
    @Nullable
    private final LayoutInfoGlobalBinding infoGlobalBinding;
    @Nullable
    private final LayoutPidLoadingBinding pidLoadingBinding;

    public LayoutMonitorTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four-entry array, and the private constructor reads it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMonitorTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mtLoadsuccBinding = (LayoutMtLoadsuccBinding) bindings[1];
        // A contained binding is rebound as part of this parent's pass.
        setContainedBinding(this.mtLoadsuccBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the layout marker tag from the root once mapping has used it.
        this.rootLayout.setTag(null);
        this.infoGlobalBinding = (LayoutInfoGlobalBinding) bindings[2];
        setContainedBinding(this.infoGlobalBinding);
        this.pidLoadingBinding = (LayoutPidLoadingBinding) bindings[3];
        setContainedBinding(this.pidLoadingBinding);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit stands for this binding itself, because there are no
                // variables to track.
                mDirtyFlags = 0x1l;
        }
        // Each child is invalidated too, so a full refresh reaches the included layouts.
        mtLoadsuccBinding.invalidateAll();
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
        // The children are checked in slot order, and the first dirty one ends the check early.
        if (mtLoadsuccBinding.hasPendingBindings()) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include receives the same owner, so their lifecycle-aware data follows this screen.
        mtLoadsuccBinding.setLifecycleOwner(lifecycleOwner);
        infoGlobalBinding.setLifecycleOwner(lifecycleOwner);
        pidLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means that a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag first lets a concurrent invalidateAll mark the binding dirty again
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings at once, inside this parent's pass.
        ViewDataBinding.executeBindingsOn(mtLoadsuccBinding);
        ViewDataBinding.executeBindingsOn(infoGlobalBinding);
        ViewDataBinding.executeBindingsOn(pidLoadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
