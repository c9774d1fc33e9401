/*
 * Creates the usb tire-table binding by locating its thirteen views once and giving them to the
 * parent's fields. Nothing is bound from variables, so the only state is a dirty flag.
 * invalidateAll raises it and asks for a rebind, executeBindings lowers it, and hasPendingBindings
 * reports whether it is still raised. All three touch the flag only inside synchronized(this).
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ItemTireUiTableUsbBindingImpl extends ItemTireUiTableUsbBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 12 go to the named children, and slot 0 is kept for the root, so mapBindings
    // allocates 13.
    sViewsWithIds.put(R.id.tv_position, 1);
    sViewsWithIds.put(R.id.view_line_old_sensor_id, 2);
    sViewsWithIds.put(R.id.tv_old_id, 3);
    sViewsWithIds.put(R.id.line2, 4);
    sViewsWithIds.put(R.id.tv_new_id, 5);
    sViewsWithIds.put(R.id.line3, 6);
    sViewsWithIds.put(R.id.tv_pressure, 7);
    sViewsWithIds.put(R.id.line4, 8);
    sViewsWithIds.put(R.id.tv_temperature, 9);
    sViewsWithIds.put(R.id.line5, 10);
    sViewsWithIds.put(R.id.tv_electric, 11);
    sViewsWithIds.put(R.id.tv_fail, 12);
  }

  public ItemTireUiTableUsbBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A single tree walk fills the array that the private constructor then reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemTireUiTableUsbBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order is the parent's field order, so slots appear out of sequence. For example,
    // tvPosition is slot 1 and viewLineOldSensorId is slot 2, but they come near the end. A
    // mismatched index would wire the wrong view into a field.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[2]
        );
    // Removes the lookup tag from the root layout before setRootTag stores this binding on the
    // root.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // Leaves the flag set so the first frame runs one binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means a pass is pending, and 0x1 is the only bit used.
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
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      // The layout has no expressions to evaluate, so the pass consists of clearing the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
