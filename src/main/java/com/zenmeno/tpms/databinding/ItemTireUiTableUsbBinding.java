/*
 * Gives typed, non-null access to the same thirteen views as the plain tire table, but for the
 * item_tire_ui_table_usb layout. The static factories either inflate that layout or attach to a
 * view inflated from it. Each one passes the usb layout's id to ViewDataBinding, so the returned
 * fields always point at views of that layout and never at the plain table's.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemTireUiTableUsbBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView tvElectric;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvNewId;

  @NonNull
  public final TextView tvOldId;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final View viewLineOldSensorId;

  /**
   * Stores each view it receives from the subclass. The first three arguments configure
   * ViewDataBinding, with _localFieldCount giving the number of observable fields to watch.
   */
  public ItemTireUiTableUsbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, View line2, View line3, View line4, View line5,
      TextView tvElectric, TextView tvFail, TextView tvNewId, TextView tvOldId,
      TextView tvPosition, TextView tvPressure, TextView tvTemperature,
      View viewLineOldSensorId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.tvElectric = tvElectric;
    this.tvFail = tvFail;
    this.tvNewId = tvNewId;
    this.tvOldId = tvOldId;
    this.tvPosition = tvPosition;
    this.tvPressure = tvPressure;
    this.tvTemperature = tvTemperature;
    this.viewLineOldSensorId = viewLineOldSensorId;
  }

  @NonNull
  public static ItemTireUiTableUsbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root are dropped. Pass a parent through
    // the three-argument form when the row's size must follow its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTireUiTableUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root at once. List adapters pass false because the
    // list attaches rows itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTireUiTableUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses item_tire_ui_table_usb, not the plain table layout, even though both bindings expose
    // identically named fields.
    return ViewDataBinding.<ItemTireUiTableUsbBinding>inflateInternal(inflater, R.layout.item_tire_ui_table_usb, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTireUiTableUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTireUiTableUsbBinding>inflateInternal(inflater, R.layout.item_tire_ui_table_usb, null, false, component);
  }

  /**
   * Only a view inflated from item_tire_ui_table_usb fits here, since that layout id decides how
   * the children are looked up.
   */
  public static ItemTireUiTableUsbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTireUiTableUsbBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTireUiTableUsbBinding)bind(component, view, R.layout.item_tire_ui_table_usb);
  }
}
