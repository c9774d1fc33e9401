/*
 * Holds the two text views of a device-info row, one for a title and one for its content. It
 * offers inflate overloads that build the row from its layout and a bind method for a row that
 * already exists. Each route goes through the library's inflate or bind with this layout id, which
 * yields the subclass that finds both views by id.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

/**
 * Binding base for R.layout.mall_soft_device_info_item: one field per view with an id.
 */
public abstract class MallSoftDeviceInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order matches the slots the subclass passes in, content first and then title.
   */
  protected MallSoftDeviceInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MallSoftDeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. The row is attached to root only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallSoftDeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row that has no parent layout parameters.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallSoftDeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with this layout id. The component may be null.
    return ViewDataBinding.<MallSoftDeviceInfoItemBinding>inflateInternal(inflater, R.layout.mall_soft_device_info_item, root, attachToRoot, component);
  }

  public static MallSoftDeviceInfoItemBinding bind(@NonNull View view) {
    // Valid only for a view inflated from this layout, since the result is cast to this type.
    return (MallSoftDeviceInfoItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mall_soft_device_info_item);
  }
}
