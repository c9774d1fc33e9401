/*
 * Concrete binding for item_blocked that declares no variables or observed fields. The constructor
 * maps the root and three child views into an array, hands the children to the abstract type and
 * marks the binding dirty. Each rebind then only clears that mark.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belrelix.welderen.df51.mine.R;


public class ItemBlockedBindingImpl extends ItemBlockedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots match the constructor's reads: iv_icon to bindings[1], tv_name to bindings[2] and
    // tv_unblock to bindings[3], with slot 0 reserved for the root.
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_unblock, 3);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemBlockedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemBlockedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
    // executeBindings runs.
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
    // Read under the same lock that invalidateAll and executeBindings use to write the flag, so a
    // check never sees a half-done update.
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
    switch (localFieldId) {
    }
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound to the views here; clearing the flag is what ends the pending state
      // started in the constructor.
      mDirtyFlags = 0;
    }
  }
}
