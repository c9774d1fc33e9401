/*
 * Concrete binding for the fail layout that has no variables and no expressions. The public
 * constructor calls mapBindings to fill a four-slot array: the root at index 0, then the views
 * whose ids appear in sViewsWithIds. mDirtyFlags marks a pending rebind; invalidateAll sets it and
 * executeBindings clears it.
 */
package com.evtavo.baseres.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baseres.R;

public class LayoutPidFailBindingImpl extends LayoutPidFailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each number is the array slot the view fills; the private constructor reads slots 3, 2 and 1
    // for fail_msg, fail_title and icon_null.
    sViewsWithIds.put(R.id.icon_null, 1);
    sViewsWithIds.put(R.id.fail_title, 2);
    sViewsWithIds.put(R.id.fail_msg, 3);
  }

  /**
   * Starts as -1 (all bits set), and invalidateAll in the constructor overwrites it with 1.
   */
  private long mDirtyFlags = -1L;

  public LayoutPidFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutPidFailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Clears the root view's plain tag; setRootTag then links this binding to root.
    this.pidFail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // requestRebind schedules executeBindings, which puts the flag back to 0.
        mDirtyFlags = 1;
    }
    requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction, or from any invalidateAll, until executeBindings has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any variableId and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so a change never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no bindings to apply, so running only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
}
