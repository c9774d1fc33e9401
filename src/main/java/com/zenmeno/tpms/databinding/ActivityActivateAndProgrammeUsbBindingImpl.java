/*
 * Concrete binding for the usb layout. It looks up its views once into slots and casts them into
 * the parent's fields. After that it holds only a dirty flag, because the layout binds no
 * expressions. The constructor ends with invalidateAll, which requests one rebind. When that
 * rebind runs, executeBindings clears the flag and touches no view.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ActivityActivateAndProgrammeUsbBindingImpl extends ActivityActivateAndProgrammeUsbBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids map to slots 1 through 6, leaving 0 for the root ConstraintLayout, and the 7 below is
    // the slot count.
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

  public ActivityActivateAndProgrammeUsbBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityActivateAndProgrammeUsbBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Argument order follows the parent's parameters, not slot numbers. For example, bindings[2]
    // is the CommonTitleBar passed as title, and bindings[3] is the TitleBar passed as titleBar.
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
      // Stores nothing, and any id returns true.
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
