/*
 * Concrete binding for layout_choose_job. Its constructor maps the inflated tree into an array,
 * passes three of the slots to the base class and keeps slot 0 as the root LinearLayout. The
 * layout declares no variables and no observed fields, so the dirty-flag cycle is small:
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports whether it is set,
 * and executeBindings only clears it.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.df51.mine.R;

public class LayoutChooseJobBindingImpl extends LayoutChooseJobBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each entry maps a view id to its slot in the bindings array; slot 0 is the root, so
    // numbering starts at 1 and mapBindings is asked for 4 slots.
    sViewsWithIds.put(R.id.rv_job_tag, 1);
    sViewsWithIds.put(R.id.bottombar, 2);
    sViewsWithIds.put(R.id.create_communal_next, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutChooseJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutChooseJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 2 becomes bottombar,
    // slot 3 createCommunalNext and slot 1 rvJobTag.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
