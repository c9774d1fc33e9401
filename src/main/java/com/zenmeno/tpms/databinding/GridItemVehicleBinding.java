/*
 * Base binding for the grid_item_vehicle layout, holding its name TextView. It offers one inflate
 * overload and bind, and both use the default DataBindingComponent and this layout id.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.grid_item_vehicle: the name text.
 */
public abstract class GridItemVehicleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The base class sizes its observed-field tracking from _localFieldCount.
   */
  protected GridItemVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static GridItemVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Unlike the other bindings, this calls inflateInternal directly, with no overload that takes
    // a component.
    return ViewDataBinding.<GridItemVehicleBinding>inflateInternal(inflater, R.layout.grid_item_vehicle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GridItemVehicleBinding bind(@NonNull View view) {
    // The view must come from grid_item_vehicle for the result to be cast to this type.
    return (GridItemVehicleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.grid_item_vehicle);
  }
}
