/*
 * Binding for item_input_id that finds the root and tv_name once through mapBindings and passes
 * both to the parent class. The root itself becomes layoutRoot, so no separate root field is
 * needed. There are no variables or observed fields. invalidateAll sets one dirty bit and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it under the
 * instance lock.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ItemInputIdBindingImpl extends ItemInputIdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // tv_name goes to slot 1 and the root takes slot 0, giving the 2 slots requested from
    // mapBindings.
    sViewsWithIds.put(R.id.tv_name, 1);
  }

  public ItemInputIdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemInputIdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Clears the root's plain tag before setRootTag stores this binding on the root view.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value. Bit 0 alone marks a pending rebind.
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
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound from the layout, so a rebind only resets the dirty bit.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
