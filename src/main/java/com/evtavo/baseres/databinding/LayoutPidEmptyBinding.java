/*
 * Declares the views of the layout_pid_empty data-binding layout, an image, two text views and a
 * RelativeLayout root, plus factory methods. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take a component. Those call the
 * ViewDataBinding helpers with R.layout.layout_pid_empty to get a concrete subclass.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baseres.R;

public abstract class LayoutPidEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyAlert;

  @NonNull
  public final ImageView iconNull;

  @NonNull
  public final TextView nowGo;

  @NonNull
  public final RelativeLayout pidEmpty;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding, and the four views are
   * stored as given.
   */
  public LayoutPidEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyAlert, ImageView iconNull, TextView nowGo, RelativeLayout pidEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyAlert = emptyAlert;
    this.iconNull = iconNull;
    this.nowGo = nowGo;
    this.pidEmpty = pidEmpty;
  }

  @NonNull
  public static LayoutPidEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPidEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching.
    return ViewDataBinding.<LayoutPidEmptyBinding>inflateInternal(inflater, R.layout.layout_pid_empty, null, false, component);
  }

  @NonNull
  public static LayoutPidEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPidEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPidEmptyBinding>inflateInternal(inflater, R.layout.layout_pid_empty, root, attachToRoot, component);
  }

  public static LayoutPidEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPidEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library builds for this layout ID to this type.
    return (LayoutPidEmptyBinding)bind(component, view, R.layout.layout_pid_empty);
  }
}
