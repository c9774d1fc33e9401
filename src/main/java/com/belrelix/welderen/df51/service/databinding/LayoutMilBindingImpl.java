/*
 * Binds the layout_mil tree, a LinearLayout root holding three included layouts, and coordinates
 * the child bindings of those includes. The constructor maps the view tree into a four-slot array
 * and keeps the child bindings from slots 1 to 3. It registers them as contained bindings and then
 * marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding's own dirty flag first and then pass the same call to all three
 * children, so the parent and its includes refresh together. The layout declares no variables or
 * observed fields of its own.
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

public class LayoutMilBindingImpl extends LayoutMilBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the includes take slots 1, 2 and 3, which gives the array four
        // entries. The count here must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_mil_loadsucc", "layout_info_global", "layout_pid_loading"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_mil_loadsucc,
                com.evtavo.baseres.R.layout.layout_info_global,
                com.evtavo.baseres.R.layout.layout_pid_loading});
        // No plain child views need their own slot, so a null id table leaves only the root and
        // the includes in the array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Holds the binding of the layout_mil_loadsucc include, found in slot 1.
     */
    @Nullable
    private final LayoutMilLoadsuccBinding milLoadsuccBinding;
    @Nullable
    private final LayoutInfoGlobalBinding infoGlobalBinding;
    @Nullable
    private final LayoutPidLoadingBinding pidLoadingBinding;

    public LayoutMilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills one array entry per slot. The private
        // constructor then takes its fields from that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.milLoadsuccBinding = (LayoutMilLoadsuccBinding) bindings[1];
        // Registering each include as contained ties the child's rebinding to this parent.
        setContainedBinding(this.milLoadsuccBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping so the tag is not read as a layout marker
        // later.
        this.rootLayout.setTag(null);
        this.infoGlobalBinding = (LayoutInfoGlobalBinding) bindings[2];
        setContainedBinding(this.infoGlobalBinding);
        this.pidLoadingBinding = (LayoutPidLoadingBinding) bindings[3];
        setContainedBinding(this.pidLoadingBinding);
        // Stores this binding on the root view so that a lookup from the view returns this object.
        setRootTag(root);
        // Marks everything dirty at once, so the first frame runs executeBindings for the parent
        // and for every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit, because the layout has no variables that need bits
                // of their own.
                mDirtyFlags = 0x1l;
        }
        milLoadsuccBinding.invalidateAll();
        infoGlobalBinding.invalidateAll();
        pidLoadingBinding.invalidateAll();
        // Schedules executeBindings to run later rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock, so a child turning dirty after its check is
        // not reported by this call.
        if (milLoadsuccBinding.hasPendingBindings()) {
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
        // Passes the owner down so that LiveData in the included layouts follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        milLoadsuccBinding.setLifecycleOwner(lifecycleOwner);
        infoGlobalBinding.setLifecycleOwner(lifecycleOwner);
        pidLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the children run, so an invalidation that arrives during
            // the child passes sets it again instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings at once rather than waiting for its
        // own scheduled pass.
        ViewDataBinding.executeBindingsOn(milLoadsuccBinding);
        ViewDataBinding.executeBindingsOn(infoGlobalBinding);
        ViewDataBinding.executeBindingsOn(pidLoadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
