/*
 * Concrete binding for item_mine_liked with no variables and no observed fields. The constructor
 * locates the views through mapBindings, and invalidateAll marks the binding dirty and requests a
 * rebind. executeBindings only clears the flags, because nothing needs to be copied into the
 * views.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

public class ItemMineLikedBindingImpl extends ItemMineLikedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view ID to its slot in the array from mapBindings. Slot 0 is the root, so the
   * root plus four children need the size 5 passed below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_liked_icon, 1);
    sViewsWithIds.put(R.id.tv_liked_name, 2);
    sViewsWithIds.put(R.id.tv_liked_date, 3);
    sViewsWithIds.put(R.id.iv_liked, 4);
  }

  /**
   * Starts as -1, with all bits set, so the binding counts as pending from construction.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemMineLikedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemMineLikedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the slot table above: slot 4 becomes ivLiked, slot 1 ivLikedIcon, slot 3
    // tvLikedDate and slot 2 tvLikedName.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
      // Any set bit means a rebind is pending, which holds from invalidateAll until the next
      // executeBindings.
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
      mDirtyFlags = 0;
    }
  }
}
