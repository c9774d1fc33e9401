/*
 * Holds the seven views of the BLE search layout as public final fields. These include the scan
 * button, the device list, the searching image, the empty-state group and the title bar. Static
 * factories inflate activity_ble_search or bind an existing view. The plain overloads forward
 * DataBindingUtil's default component to the deprecated ones, and those call ViewDataBinding with
 * the layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class ActivityBleSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStartScan;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final ImageView searching;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields. The parameter order, here alphabetical by field name, fixes the order in
   * which the subclass must pass each resolved view.
   */
  public ActivityBleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStartScan, ImageView imgEmpty, LinearLayout layoutEmpty,
      RecyclerView rvDeviceList, ImageView searching, CommonTitleBar titleBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartScan = btnStartScan;
    this.imgEmpty = imgEmpty;
    this.layoutEmpty = layoutEmpty;
    this.rvDeviceList = rvDeviceList;
    this.searching = searching;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBleSearchBinding>inflateInternal(inflater, R.layout.activity_ble_search, null, false, component);
  }

  @NonNull
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument form with the default component and changes nothing else.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies layout params for the root; attachToParent decides whether the
    // root is also added to that parent.
    return ViewDataBinding.<ActivityBleSearchBinding>inflateInternal(inflater, R.layout.activity_ble_search, parent, attachToParent, component);
  }

  public static ActivityBleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_ble_search, then casts it
    // to this type.
    return (ActivityBleSearchBinding)bind(component, view, R.layout.activity_ble_search);
  }
}
