/*
 * Binding for item_letter_guide that maps the root and tv_name once. The root is not one of the
 * public fields, so it is held privately as mboundView0, and tv_name goes to the parent class.
 * Rebinding tracks one dirty bit under the instance lock. invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it.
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

public class ItemLetterGuideBindingImpl extends ItemLetterGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // tv_name takes slot 1 and the root takes slot 0, matching the 2 slots passed to mapBindings.
    sViewsWithIds.put(R.id.tv_name, 1);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemLetterGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemLetterGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the new binding dirty and schedules its first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones starting value. Bit 0 alone means a rebind is pending.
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
      // The layout has no variables, so any id is reported as set and nothing is kept.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions, so a rebind only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
