/*
 * Concrete binding for activity_activate_and_programme that finds its seven views once at
 * construction and holds no bound expressions. mapBindings walks the root and places each view
 * whose id is in the static table into the slot given there. The private constructor then casts
 * the slots to the parent's fields, tags the root, and calls invalidateAll so one rebind is
 * scheduled. executeBindings only clears the dirty flag, so hasPendingBindings turns false after
 * the first pass.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ActivityActivateAndProgrammeBindingImpl extends ActivityActivateAndProgrammeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so the six ids use slots 1 to 6 and the array size passed
    // to mapBindings is 7.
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

  public ActivityActivateAndProgrammeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityActivateAndProgrammeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read out of id order to fit the parent's alphabetical parameters. For example, hsv
    // is slot 5 yet the first argument, and vp2 is slot 1 yet the last.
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
