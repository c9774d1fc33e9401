/*
 * Declares the view fields and factory methods for the layout_info_global data-binding layout.
 * Each inflate and bind overload without a component argument forwards to the overload that takes
 * one, passing DataBindingUtil.getDefaultComponent(). Those overloads call the ViewDataBinding
 * helpers with R.layout.layout_info_global, which build a concrete subclass that finds the views
 * and passes them to this constructor.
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

/**
 * Abstract, so a subclass supplies the binding logic; the fields are set once in the constructor
 * and never change.
 */
public abstract class LayoutInfoGlobalBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @NonNull
  public final TextView actionBottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout infoGlobal;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding, and the ten views are
   * stored as given.
   */
  public LayoutInfoGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action, TextView actionBottom, ImageView close, ImageView icon,
      RelativeLayout infoGlobal, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      TextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.actionBottom = actionBottom;
    this.close = close;
    this.icon = icon;
    this.infoGlobal = infoGlobal;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @NonNull
  public static LayoutInfoGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInfoGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<LayoutInfoGlobalBinding>inflateInternal(inflater, R.layout.layout_info_global, null, false, component);
  }

  @NonNull
  public static LayoutInfoGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInfoGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInfoGlobalBinding>inflateInternal(inflater, R.layout.layout_info_global, root, attachToRoot, component);
  }

  public static LayoutInfoGlobalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInfoGlobalBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding the library builds for this layout ID, cast to this type.
    return (LayoutInfoGlobalBinding)bind(component, view, R.layout.layout_info_global);
  }
}
