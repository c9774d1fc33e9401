/*
 * Concrete binding for head_thinkstore_top with no variables and no observed fields, so its rebind
 * cycle only manages one dirty flag. The constructor collects the views into an array with
 * mapBindings, using the id-to-index table built in the static block. It passes four of them up to
 * the abstract type and marks the binding dirty so the first executeBindings runs.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belrelix.welderen.df51.mine.R;


public class HeadThinkstoreTopBindingImpl extends HeadThinkstoreTopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Index 0 is the root; each child id maps to the slot the constructor reads, for example
    // R.id.iv_activity to bindings[4], which becomes ivActivity.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_tcode, 1);
    sViewsWithIds.put(R.id.iv_tcode, 2);
    sViewsWithIds.put(R.id.rl_activity, 3);
    sViewsWithIds.put(R.id.iv_activity, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set so the binding counts as pending until the constructor's
   * invalidateAll narrows it to a single bit.
   */
  private long mDirtyFlags = -1L;

  public HeadThinkstoreTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: slot 0 for the root plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HeadThinkstoreTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag lets the root view carry this binding
    // object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in use; requestRebind then asks ViewDataBinding to schedule
        // executeBindings, which clears it.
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
    switch (localFieldId) {
    }
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no variables there is nothing to write to the views, so a rebind only resets the
      // flag, and hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}
