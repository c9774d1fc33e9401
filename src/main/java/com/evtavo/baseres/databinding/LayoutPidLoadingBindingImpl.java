/*
 * Concrete binding for the loading layout that has no variables. mapBindings fills a two-slot
 * array: slot 0 holds the root LinearLayout and slot 1 holds load_anim, as set in sViewsWithIds. A
 * single dirty flag follows pending rebinds: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it.
 */
package com.evtavo.baseres.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baseres.R;

public class LayoutPidLoadingBindingImpl extends LayoutPidLoadingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 must match the bindings[1] cast to ImageView in the private constructor.
    sViewsWithIds.put(R.id.load_anim, 1);
  }

  /**
   * All bits set until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public LayoutPidLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutPidLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the root's plain tag before setRootTag links this binding to root.
    this.pidLoading.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until the first executeBindings call.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and keeps no value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always declines a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so this only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
