/*
 * Concrete binding for the OBD scan screen: a root FrameLayout hosting four included layouts, the
 * load-success list plus loading, auto-loading and info layouts from shared modules. It declares
 * no variables of its own. Invalidation, pending checks, lifecycle owner and execution are each
 * forwarded to the four child bindings in the same fixed order. One dirty flag tracks this level
 * only, while each child keeps its own.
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

import com.evtavo.baisc.databinding.LayoutAutoLoadingBinding;
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding;
import com.evtavo.baseres.databinding.LayoutPidLoadingBinding;

public class LayoutObdScanBindingImpl extends LayoutObdScanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five binding slots: index 0 is the root FrameLayout, and indexes 1 to 4 are the includes.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The three arrays line up index by index, so for example layout_pid_loading lands in slot 2
    // with its layout resource from the baseres module, all nested under root slot 0.
    sIncludes.setIncludes(0, 
            new String[] {"layout_obd_scan_loadsucc", "layout_pid_loading", "layout_auto_loading", "layout_info_global"},
            new int[] {1, 2, 3, 4},
            new int[] {com.belrelix.welderen.df51.home.R.layout.layout_obd_scan_loadsucc,
                com.evtavo.baseres.R.layout.layout_pid_loading,
                com.evtavo.baisc.R.layout.layout_auto_loading,
                com.evtavo.baseres.R.layout.layout_info_global});
    // No plain views with ids are captured, so only the root and the includes get fields.
    sViewsWithIds = null;
  }
  // views
  @Nullable
  private final LayoutObdScanLoadsuccBinding mboundView0;
  @NonNull
  private final FrameLayout mboundView01;
  @Nullable
  private final LayoutPidLoadingBinding mboundView02;
  @Nullable
  private final LayoutAutoLoadingBinding mboundView03;
  @Nullable
  private final LayoutInfoGlobalBinding mboundView04;

  public LayoutObdScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a 5-element array in the slot order fixed by
    // sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutObdScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observables are tracked, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
        );
    // Slot 1 is the load-success include. Each child is registered with setContainedBinding so its
    // rebind requests go through this binding.
    this.mboundView0 = (LayoutObdScanLoadsuccBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (FrameLayout) bindings[0];
    // Clears the layout tag on the root used during mapping. setRootTag then stores this binding
    // on the view.
    this.mboundView01.setTag(null);
    this.mboundView02 = (LayoutPidLoadingBinding) bindings[2];
    setContainedBinding(this.mboundView02);
    this.mboundView03 = (LayoutAutoLoadingBinding) bindings[3];
    setContainedBinding(this.mboundView03);
    this.mboundView04 = (LayoutInfoGlobalBinding) bindings[4];
    setContainedBinding(this.mboundView04);
    setRootTag(root);
    // Marks this level and every child dirty so the first pass binds everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. It replaces the all-ones starting value.
        mDirtyFlags = 0x1L;
    }
    // Children are invalidated before requestRebind so the scheduled pass finds them dirty as
    // well.
    mboundView0.invalidateAll();
    mboundView02.invalidateAll();
    mboundView03.invalidateAll();
    mboundView04.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This level is checked under the lock first, then each child in turn; the first one
        // pending returns true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    if (mboundView02.hasPendingBindings()) {
        return true;
    }
    if (mboundView03.hasPendingBindings()) {
        return true;
    }
    if (mboundView04.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is pushed to every include so any lifecycle-aware observers in them follow the
    // same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
    mboundView02.setLifecycleOwner(lifecycleOwner);
    mboundView03.setLifecycleOwner(lifecycleOwner);
    mboundView04.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flag is reset here. The real work is running each child's pending bindings in
        // slot order.
        mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView0);
    executeBindingsOn(mboundView02);
    executeBindingsOn(mboundView03);
    executeBindingsOn(mboundView04);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
