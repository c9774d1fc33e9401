/*
 * Concrete binding for layout_data_stream, a FrameLayout that includes
 * layout_data_stream_loadsucc, layout_pid_loading and layout_info_global. The static tables tell
 * mapBindings where each include sits. The constructor pulls the three child bindings out of the
 * resulting array and registers them as contained bindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings then each act on this object first and on the three
 * included bindings after, in that order.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belrelix.welderen.df51.home.R;
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding;
import com.evtavo.baseres.databinding.LayoutPidLoadingBinding;

public class LayoutDataStreamBindingImpl extends LayoutDataStreamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: index 0 is the root, and indexes 1 to 3 hold the includes declared
        // under it. This matches the count of 4 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_stream_loadsucc", "layout_pid_loading", "layout_info_global"},
            new int[] {1,2,3},
            new int[] {R.layout.layout_data_stream_loadsucc,com.evtavo.baseres.R.layout.layout_pid_loading,com.evtavo.baseres.R.layout.layout_info_global});
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout rootFrame;

    public LayoutDataStreamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutDataStreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, and onFieldChange
        // accordingly returns false.
        super(bindingComponent, root, 0
            );
        this.loadSuccBinding = (LayoutDataStreamLoadsuccBinding) bindings[1];
        setContainedBinding(this.loadSuccBinding);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the layout tag on the root frame; setRootTag below then records this binding on
        // root.
        this.rootFrame.setTag(null);
        this.pidLoadingBinding = (LayoutPidLoadingBinding) bindings[2];
        setContainedBinding(this.pidLoadingBinding);
        this.infoGlobalBinding = (LayoutInfoGlobalBinding) bindings[3];
        setContainedBinding(this.infoGlobalBinding);
        setRootTag(root);
        // Must come after the three included bindings are assigned, since invalidateAll
        // dereferences each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, marking the whole binding for a rebind. It also replaces
                // the all-ones starting value from the field initializer.
                mDirtyFlags = 0x1L;
        }
        loadSuccBinding.invalidateAll();
        pidLoadingBinding.invalidateAll();
        infoGlobalBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts, even when this binding's own flag is clear.
        if (loadSuccBinding.hasPendingBindings()) {
            return true;
        }
        if (pidLoadingBinding.hasPendingBindings()) {
            return true;
        }
        if (infoGlobalBinding.hasPendingBindings()) {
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
        loadSuccBinding.setLifecycleOwner(lifecycleOwner);
        pidLoadingBinding.setLifecycleOwner(lifecycleOwner);
        infoGlobalBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the children run. An invalidateAll that
            // arrives during their execution sets it again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadSuccBinding);
        executeBindingsOn(pidLoadingBinding);
        executeBindingsOn(infoGlobalBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final LayoutDataStreamLoadsuccBinding loadSuccBinding;
    @Nullable
    private final LayoutPidLoadingBinding pidLoadingBinding;
    @Nullable
    private final LayoutInfoGlobalBinding infoGlobalBinding;
}
