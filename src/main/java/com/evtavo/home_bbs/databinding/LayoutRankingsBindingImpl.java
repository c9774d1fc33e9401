/*
 * Concrete binding for layout_rankings. mapBindings fills a two-slot array (the root LinearLayout
 * and rv), and the constructor casts the slots into fields. No variables exist, so the lifecycle
 * methods only set and clear mDirtyFlags under the instance lock.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.home_bbs.R;

public class LayoutRankingsBindingImpl extends LayoutRankingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 keeps hasPendingBindings true until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so rv takes index 1.
    sViewsWithIds.put(R.id.rv, 1);
  }

  public LayoutRankingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 = the root slot plus the one view with an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutRankingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[1] is the slot the static table gave R.id.rv; 0 means no observable fields.
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The single flag bit stands for "rebind all".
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so any id is accepted, nothing is stored, and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is all this pass does; no view changes.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
