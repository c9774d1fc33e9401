/*
 * Declares the abstract data-binding type for the item_choose_vehicle layout and exposes five
 * child views as public final fields. The constructor sets those fields once. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the matching longer form. Those
 * longer forms delegate to ViewDataBinding.bind or inflateInternal with
 * R.layout.item_choose_vehicle. The type declares no binding variables, so it serves as a holder
 * of view references.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemChooseVehicleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgRight;

  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOe;

  @NonNull
  public final View viewLine;

  /**
   * Subclasses pass in views already found in the inflated tree, and this constructor only stores
   * them.
   */
  public ItemChooseVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgRight, LinearLayout tvLayout, TextView tvName, TextView tvOe, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgRight = ivBgRight;
    this.tvLayout = tvLayout;
    this.tvName = tvName;
    this.tvOe = tvOe;
    this.viewLine = viewLine;
  }

  public static ItemChooseVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.item_choose_vehicle.
    return (ItemChooseVehicleBinding)bind(component, view, R.layout.item_choose_vehicle);
  }

  @NonNull
  public static ItemChooseVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached view tree that has no parent layout params.
    return ViewDataBinding.<ItemChooseVehicleBinding>inflateInternal(inflater, R.layout.item_choose_vehicle, null, false, component);
  }

  @NonNull
  public static ItemChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the form that every inflate overload taking a parent reaches, with the parent and
    // attach flag passed through unchanged.
    return ViewDataBinding.<ItemChooseVehicleBinding>inflateInternal(inflater, R.layout.item_choose_vehicle, root, attachToRoot, component);
  }
}
