/*
 * Abstract binding type for layout_devices_found, which exposes no view fields. Instances come
 * from the inflate overloads, which all reach inflateInternal with this layout id, or from bind on
 * a view already inflated from the same layout.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

/**
 * Binding base for R.layout.layout_devices_found: one field per view with an id.
 */
public abstract class LayoutDevicesFoundBinding extends ViewDataBinding {
  /**
   * Passes the component, root and local field count straight to ViewDataBinding with nothing else
   * to store.
   */
  protected LayoutDevicesFoundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDevicesFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDevicesFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDevicesFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object here and handed unchanged to inflateInternal with this
    // layout id.
    return ViewDataBinding.<LayoutDevicesFoundBinding>inflateInternal(inflater, R.layout.layout_devices_found, root, attachToRoot, component);
  }

  public static LayoutDevicesFoundBinding bind(@NonNull View view) {
    // The cast assumes the view came from layout_devices_found.
    return (LayoutDevicesFoundBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_devices_found);
  }
}
