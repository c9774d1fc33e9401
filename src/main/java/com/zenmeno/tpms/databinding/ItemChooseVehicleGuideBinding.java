/*
 * Declares the abstract data-binding type for the item_choose_vehicle_guide layout and exposes its
 * single TextView, tvName. The constructor sets that field once. Overloads without a component
 * argument forward with DataBindingUtil.getDefaultComponent(). The longer forms call
 * ViewDataBinding.bind or inflateInternal with R.layout.item_choose_vehicle_guide and cast the
 * result to this type.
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

public abstract class ItemChooseVehicleGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Subclasses pass the TextView they found in the inflated tree, and this constructor only stores
   * it.
   */
  public ItemChooseVehicleGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public static ItemChooseVehicleGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseVehicleGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that came from R.layout.item_choose_vehicle_guide.
    return (ItemChooseVehicleGuideBinding)bind(component, view, R.layout.item_choose_vehicle_guide);
  }

  @NonNull
  public static ItemChooseVehicleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseVehicleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned tree is detached and gets no parent layout
    // params.
    return ViewDataBinding.<ItemChooseVehicleGuideBinding>inflateInternal(inflater, R.layout.item_choose_vehicle_guide, null, false, component);
  }

  @NonNull
  public static ItemChooseVehicleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseVehicleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload that takes a parent ends here, with the parent and attach flag passed
    // on unchanged.
    return ViewDataBinding.<ItemChooseVehicleGuideBinding>inflateInternal(inflater, R.layout.item_choose_vehicle_guide, root, attachToRoot, component);
  }
}
