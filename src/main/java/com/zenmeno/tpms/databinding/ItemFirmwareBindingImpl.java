/*
 * Binding for item_firmware that walks the inflated view tree once and picks out the root and five
 * child views by id. The child views go to the parent class and the root is kept here. The layout
 * has no variables or observed fields, so the rebind cycle tracks a single dirty bit.
 * invalidateAll sets the bit and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. Every access to the bit happens under the
 * instance lock.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ItemFirmwareBindingImpl extends ItemFirmwareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each value is a slot in the array that mapBindings returns, with the root at slot 0. So cb
    // lands at 1 and pb at 5, which is why mapBindings is asked for 6 slots and the private
    // constructor reads these same indices.
    sViewsWithIds.put(R.id.cb, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.iv, 3);
    sViewsWithIds.put(R.id.tv_version, 4);
    sViewsWithIds.put(R.id.pb, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemFirmwareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemFirmwareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        , (ImageView) bindings[3]
        , (ProgressBar) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag. setRootTag then stores this binding on the root so it can be
    // found again from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value of the field. Only bit 0 is ever used, because
        // there is nothing else to rebind.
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
    boolean variableSet = true;
      // The layout declares no variables, so every id is reported as set and nothing is stored.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  public void executeBindings() {
    // With no expressions to evaluate, a rebind only marks the binding clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
