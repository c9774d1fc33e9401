/*
 * Declares the typed view fields of the base_center_tip layout, on top of the data binding
 * runtime: two buttons, a scroll view and a message text. Every inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with layout id base_center_tip.
 * Each one passes either DataBindingUtil's default component or a component the caller supplies.
 * The runtime then picks the concrete subclass that finds the views and hands them to this
 * constructor.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baisc.R;

public abstract class BaseCenterTipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMessageTips;

  /**
   * _localFieldCount is the number of observable locals the subclass tracks; it goes unchanged to
   * ViewDataBinding.
   */
  public BaseCenterTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, ScrollView scrollView, TextView tvMessageTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.scrollView = scrollView;
    this.tvMessageTips = tvMessageTips;
  }

  @NonNull
  public static BaseCenterTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, matching what DataBindingUtil would use.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseCenterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseCenterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes, root and attachToRoot go to the runtime as they are, with
    // no separate addView step here.
    return ViewDataBinding.<BaseCenterTipBinding>inflateInternal(inflater, R.layout.base_center_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseCenterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseCenterTipBinding>inflateInternal(inflater, R.layout.base_center_tip, null, false, component);
  }

  public static BaseCenterTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseCenterTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from base_center_tip, because the runtime chooses
    // the binding class by that layout id.
    return (BaseCenterTipBinding)bind(component, view, R.layout.base_center_tip);
  }
}
