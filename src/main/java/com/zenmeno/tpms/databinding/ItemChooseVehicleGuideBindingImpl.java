/*
 * Concrete binding for item_choose_vehicle_guide. It maps the root and the tv_name TextView into
 * an array and passes the TextView to the parent constructor. There are no variables or observed
 * fields, so a bind pass only clears the dirty flag that invalidateAll set, and no view is
 * changed.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ItemChooseVehicleGuideBindingImpl extends ItemChooseVehicleGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root is read from slot 0, so tv_name takes slot 1.
    sViewsWithIds.put(R.id.tv_name, 1);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemChooseVehicleGuideBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // The size 2 is the root plus tv_name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemChooseVehicleGuideBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // If the view under tv_name is not a TextView, this cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
      // Any variable id is reported as set, but no value is kept, because the layout declares no
      // variable.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // This only resets the flags, which makes hasPendingBindings false until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
