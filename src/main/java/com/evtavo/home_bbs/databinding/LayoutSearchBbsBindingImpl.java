/*
 * Concrete binding for layout_search_bbs. A static table assigns slots 1 to 11 to the views with
 * ids, mapBindings fills a 12-slot array, and the constructor casts the slots into the parent's
 * fields. Since the layout declares no variables, the lifecycle methods only set and clear
 * mDirtyFlags under the instance lock.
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

public class LayoutSearchBbsBindingImpl extends LayoutSearchBbsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 (all bits set) keeps hasPendingBindings true until the first pass clears it.
   */
  private long mDirtyFlags = -1L;

  /**
   * Slot 0, the root LinearLayout; the parent has no field for it.
   */
  @NonNull
  private final LinearLayout mboundView0;

  static {
    sIncludes = null;
    // Slot 0 is the root, so the indices run from 1 to 11 and must stay below the 12 passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.iv_search_icon, 2);
    sViewsWithIds.put(R.id.et_search_info, 3);
    sViewsWithIds.put(R.id.iv_clean, 4);
    sViewsWithIds.put(R.id.tv_search, 5);
    sViewsWithIds.put(R.id.ll_history, 6);
    sViewsWithIds.put(R.id.iv_del, 7);
    sViewsWithIds.put(R.id.flow_layout, 8);
    sViewsWithIds.put(R.id.indicator_rankings, 9);
    sViewsWithIds.put(R.id.tv_more, 10);
    sViewsWithIds.put(R.id.vp, 11);
  }

  public LayoutSearchBbsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 = the root slot plus the 11 views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LayoutSearchBbsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order, for example R.id.et_search_info maps to 3, so
    // bindings[3] becomes etSearchInfo and R.id.vp maps to 11, so bindings[11] becomes vp.
    super(bindingComponent, root, 0, (android.widget.EditText) bindings[3], (com.evtavo.baisc.widget.FastFlowLayout) bindings[8], (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[5], (androidx.viewpager.widget.ViewPager) bindings[11]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag; setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The one bit means "rebind all"; no variable bits exist.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction (-1, then 1) until executeBindings sets 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so any id and value are accepted, nothing is stored, and true is
    // returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags completes the pass; there are no expressions to apply.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
