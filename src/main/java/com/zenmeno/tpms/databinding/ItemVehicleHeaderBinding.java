package com.zenmeno.tpms.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding base for R.layout.item_vehicle_header: no screen reads a view of it. */
public abstract class ItemVehicleHeaderBinding extends ViewDataBinding {
  protected ItemVehicleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
