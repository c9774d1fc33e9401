/*
 * Concrete binding for the clear-success layout. It maps one root and three id-tagged views into
 * slots and hands them to the base constructor, with no variables, observables or includes.
 * Binding work therefore reduces to one dirty flag: invalidateAll sets it and schedules a pass,
 * and executeBindings only clears it.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutObdScanClearsuccBindingImpl extends LayoutObdScanClearsuccBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the three ids map to slots 1 to 3, which the constructor unpacks.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.belrelix.welderen.df51.home.R.id.icon_null, 1);
    sViewsWithIds.put(com.belrelix.welderen.df51.home.R.id.clear_dtcsucc, 2);
    sViewsWithIds.put(com.belrelix.welderen.df51.home.R.id.rescan, 3);
  }

  public LayoutObdScanClearsuccBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 4-element array holding the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutObdScanClearsuccBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered into the base constructor's order. For example, slot 2 (clear_dtcsucc)
    // is passed first and slot 0, the root, third.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the root's layout tag before setRootTag stores this binding on the view.
    this.obdscanClearsucc.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because nothing else is tracked.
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
        // There are no views to update. Clearing the flag is what makes hasPendingBindings return
        // false afterwards.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
