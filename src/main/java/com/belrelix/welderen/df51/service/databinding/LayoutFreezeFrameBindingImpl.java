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

/**
 * Binds the freeze-frame screen: a FrameLayout root that holds three included layouts, each with
 * its own binding. The screen declares no variables of its own, so all binding work is passed on
 * to the included bindings.
 */
public class LayoutFreezeFrameBindingImpl extends LayoutFreezeFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // the loaded content, info and loading layouts are included into the root
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // This is the include table for the view in slot 0, the root. The three layouts land in
        // binding slots 1, 2 and 3, which are the indices the constructor casts.
        sIncludes.setIncludes(0,
            new String[] {"layout_freeze_frame_loadsucc", "layout_info_global", "layout_pid_loading"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_freeze_frame_loadsucc,
                com.evtavo.baseres.R.layout.layout_info_global,
                com.evtavo.baseres.R.layout.layout_pid_loading});
        sViewsWithIds = null;
    }
    @Nullable
    private final LayoutFreezeFrameLoadsuccBinding loadsuccBinding;
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private final LayoutInfoGlobalBinding infoGlobalBinding;
    @Nullable
    private final LayoutPidLoadingBinding pidLoadingBinding;

    public LayoutFreezeFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 is the root plus the three includes. It must cover the highest index
        // read from bindings, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFreezeFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.loadsuccBinding = (LayoutFreezeFrameLoadsuccBinding) bindings[1];
        setContainedBinding(this.loadsuccBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        // mapBindings has already located the root through its tag, so the tag is cleared.
        this.rootLayout.setTag(null);
        this.infoGlobalBinding = (LayoutInfoGlobalBinding) bindings[2];
        setContainedBinding(this.infoGlobalBinding);
        this.pidLoadingBinding = (LayoutPidLoadingBinding) bindings[3];
        setContainedBinding(this.pidLoadingBinding);
        setRootTag(root);
        // This call must stay last. invalidateAll dereferences the included bindings, which are
        // still null until they are assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used. The all-ones start value is overwritten here.
            mDirtyFlags = 0x1L;
        }
        loadsuccBinding.invalidateAll();
        infoGlobalBinding.invalidateAll();
        pidLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the included ones still has work pending,
        // checking its own flag first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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

    /**
     * No variables are declared here. Every id is reported as accepted and its value is dropped.
     */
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
        // The flag is cleared before the included bindings run. An invalidateAll that arrives
        // during the run therefore sets it again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadsuccBinding);
        executeBindingsOn(infoGlobalBinding);
        executeBindingsOn(pidLoadingBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their observers follow the lifecycle of
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadsuccBinding.setLifecycleOwner(lifecycleOwner);
        this.infoGlobalBinding.setLifecycleOwner(lifecycleOwner);
        this.pidLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
