/*
 * Finds the unit-choice row's views once and passes them to the parent's fields, keeping the root
 * layout privately in mboundView0. No variables are bound, so the dirty flag only records whether
 * the first binding pass has run.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ItemUnitChooseBindingImpl extends ItemUnitChooseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 3 go to tv_name, iv and view_line. Slot 0 is the root, so mapBindings allocates
    // 4.
    sViewsWithIds.put(R.id.tv_name, 1);
    sViewsWithIds.put(R.id.iv, 2);
    sViewsWithIds.put(R.id.view_line, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemUnitChooseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemUnitChooseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's order is iv, tvName, viewLine, which is why the slots read 2, 1, 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's lookup tag so that setRootTag can store this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit, and any non-zero value makes hasPendingBindings return true.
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
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to write into the views, so clearing the flag completes the pass.
      mDirtyFlags = 0;
    }
  }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
