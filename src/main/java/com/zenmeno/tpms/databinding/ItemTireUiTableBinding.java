/*
 * Exposes the views of the item_tire_ui_table layout as final, non-null fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding with this layout's id, and the library returns a binding whose
 * constructor has been handed the views it found. Because the fields are set once, a caller can
 * keep the binding and change view text at any later point without looking views up again.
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

public abstract class ItemTireUiTableBinding extends ViewDataBinding {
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
   * The three leading arguments go unchanged to ViewDataBinding, where _localFieldCount is the
   * number of observable fields it tracks. Every other argument is a view that the subclass has
   * already found, and each is stored as it arrives.
   */
  public ItemTireUiTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemTireUiTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not applied. Use the
    // three-argument form when the row's size must come from its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTireUiTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows pass attachToRoot false, since the list adds the view itself. Passing true
    // would add it to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTireUiTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component reaches any binding adapters. The non-deprecated overloads always pass the
    // app-wide default here.
    return ViewDataBinding.<ItemTireUiTableBinding>inflateInternal(inflater, R.layout.item_tire_ui_table, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTireUiTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTireUiTableBinding>inflateInternal(inflater, R.layout.item_tire_ui_table, null, false, component);
  }

  /**
   * The view must come from item_tire_ui_table, because the layout id passed below decides how its
   * children are found.
   */
  public static ItemTireUiTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTireUiTableBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTireUiTableBinding)bind(component, view, R.layout.item_tire_ui_table);
  }
}
