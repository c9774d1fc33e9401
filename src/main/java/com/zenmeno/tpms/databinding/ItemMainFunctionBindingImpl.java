/*
 * Binding for item_main_function that maps the root, iv and tv in one pass. The root is kept
 * privately as mboundView0, and the two child views go to the parent class. With no variables or
 * observed fields, rebinding is one dirty bit guarded by the instance lock. invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ItemMainFunctionBindingImpl extends ItemMainFunctionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Values are array slots with the root at 0. iv lands at 1 and tv at 2, which gives the 3
    // slots requested from mapBindings.
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.tv, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemMainFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMainFunctionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag, then setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value. Only bit 0 is used.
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no field change asks for a rebind.
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound from the layout, so this only resets the dirty bit.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
