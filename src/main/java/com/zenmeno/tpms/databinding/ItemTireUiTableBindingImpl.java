/*
 * Builds the concrete tire-table binding by finding the layout's thirteen views in one pass and
 * handing them to the parent's public fields. The layout binds no variables, so the rebind cycle
 * reduces to a single dirty flag. invalidateAll sets the flag, requestRebind schedules
 * executeBindings, and executeBindings only clears it. hasPendingBindings reads that same flag
 * under the object's lock.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ItemTireUiTableBindingImpl extends ItemTireUiTableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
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

  public ItemTireUiTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills the 13-element array, so the private
    // constructor can cast by index instead of searching again.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemTireUiTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. For example, line2 comes
    // from slot 4 and tvElectric from slot 11, as the table above says. A wrong index here would
    // hand a view to the wrong field, or throw ClassCastException for a TextView field.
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
    // Clears the tag that mapBindings used to find the root layout, then tags the root with this
    // binding.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used here, and any non-zero value counts as a pending rebind.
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
      // With no variables there is nothing to write into the views, so clearing the flag is all
      // that ends the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
