/*
 * This is the abstract base of the binding for home_center_item. The factories inflate or bind
 * that layout through the data binding library. The concrete subclass then passes its three views
 * with ids, a LinearLayout, an ImageView and a TextView, into final fields.
 */
package com.belrelix.welderen.df51.home.databinding;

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

import com.belrelix.welderen.df51.home.R;

/**
 * Binding base for R.layout.home_center_item: one field per view with an id.
 */
public abstract class HomeCenterItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llReadCodes;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes these arguments in slot order, 1 to 3, matching llReadCodes, icon and
   * tvName.
   */
  protected HomeCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llReadCodes,
      ImageView icon,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReadCodes = llReadCodes;
    this.icon = icon;
    this.tvName = tvName;
  }

  @NonNull
  public static HomeCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the inflation itself happens in the four-argument overload
    // through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached to one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCenterItemBinding>inflateInternal(inflater, R.layout.home_center_item, root, attachToRoot, component);
  }

  public static HomeCenterItemBinding bind(@NonNull View view) {
    // Use this for a view already inflated from home_center_item.
    return (HomeCenterItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_center_item);
  }
}
