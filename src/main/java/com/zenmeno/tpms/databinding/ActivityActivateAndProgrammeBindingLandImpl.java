/*
 * Second concrete binding for activity_activate_and_programme, with the same id table, slot
 * numbers and casts as ActivityActivateAndProgrammeBindingImpl, so either one fills the parent's
 * six fields identically. Construction maps the views once, tags the root and schedules a rebind.
 * No expressions are bound, so executeBindings just clears the dirty flag, and later invalidations
 * only cause empty passes.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ActivityActivateAndProgrammeBindingLandImpl extends ActivityActivateAndProgrammeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id gets a slot above 0, which is the root's slot. Adding a view here means raising the
    // 7 passed to mapBindings and adding a matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp2, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.title_bar, 3);
    sViewsWithIds.put(R.id.tab, 4);
    sViewsWithIds.put(R.id.hsv, 5);
    sViewsWithIds.put(R.id.tv_guide, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityActivateAndProgrammeBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityActivateAndProgrammeBindingLandImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Cast order must match the parent constructor. For example, bindings[6] is the TextView
    // passed as tvGuide, the fifth view argument.
    super(bindingComponent, root, 0
        , (android.widget.HorizontalScrollView) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (com.evtavo.baseres.view.CommonTitleBar) bindings[2]
        , (com.evtavo.baseres.widget.TitleBar) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
