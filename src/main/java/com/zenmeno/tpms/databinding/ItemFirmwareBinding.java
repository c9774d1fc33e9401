/*
 * Holds typed references to the five views of the item_firmware layout: a CheckBox, an ImageView,
 * a ProgressBar and two TextViews. It also offers the ways to get such a holder. The inflate
 * overloads build a new view tree from R.layout.item_firmware through
 * ViewDataBinding.inflateInternal, and bind wraps a view tree that already exists. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the overload that
 * takes one. The view fields are final and set once in the constructor, so callers read them
 * directly after creation.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemFirmwareBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  /**
   * A subclass passes in the views it has already located. _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  public ItemFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, ImageView iv, ProgressBar pb, TextView tvName, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.iv = iv;
    this.pb = pb;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ItemFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the new root unattached. Because LayoutInflater needs a
    // parent to build layout params, the root's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFirmwareBinding>inflateInternal(inflater, R.layout.item_firmware, null, false, component);
  }

  @NonNull
  public static ItemFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, the new root is added to parent. When it is false, parent is
    // only used to build the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemFirmwareBinding>inflateInternal(inflater, R.layout.item_firmware, parent, attachToParent, component);
  }

  public static ItemFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFirmwareBinding)bind(component, view, R.layout.item_firmware);
  }
}
