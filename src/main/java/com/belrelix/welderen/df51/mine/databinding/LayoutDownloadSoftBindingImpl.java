/*
 * Concrete binding for layout_download_soft. The public constructor has mapBindings collect the
 * root and eleven id-bearing views into a 12-slot array. The private constructor hands those slots
 * to the base class and keeps slot 0 as the root LinearLayout. No variables or observable fields
 * exist, so invalidateAll only sets the dirty flag and requests a rebind, hasPendingBindings
 * reports the flag, and executeBindings clears it without touching any view.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.df51.mine.R;

public class LayoutDownloadSoftBindingImpl extends LayoutDownloadSoftBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots run 1 to 11 in the order listed; slot 0 holds the root, so the size given to
    // mapBindings is one more than the id count.
    sViewsWithIds.put(R.id.cl_toolbar, 1);
    sViewsWithIds.put(R.id.ibtn_toolbar_left, 2);
    sViewsWithIds.put(R.id.fragment_diagnose_title, 3);
    sViewsWithIds.put(R.id.iv_finish, 4);
    sViewsWithIds.put(R.id.iv_toolbar_search, 5);
    sViewsWithIds.put(R.id.iv_toolbar_edit, 6);
    sViewsWithIds.put(R.id.indicator, 7);
    sViewsWithIds.put(R.id.vp, 8);
    sViewsWithIds.put(R.id.rl_bottom_bar, 9);
    sViewsWithIds.put(R.id.cb_select, 10);
    sViewsWithIds.put(R.id.ok, 11);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutDownloadSoftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LayoutDownloadSoftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the base constructor's alphabetical parameters: slot 10 goes
    // first to cbSelect and slot 8 last to vp; a wrong index only throws ClassCastException where
    // the two types differ.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[10]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
    // The cast requires the root of the inflated layout to be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right away, so the first scheduled pass runs executeBindings and
    // clears the flag.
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

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
