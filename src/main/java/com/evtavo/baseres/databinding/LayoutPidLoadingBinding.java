/*
 * Wraps the views of the layout_pid_loading layout: an ImageView held in loadAnim and the
 * LinearLayout that is the layout's root. The constructor receives both views already found by a
 * subclass and stores them. The inflate and bind overloads supply the default binding component
 * when none is passed and delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_pid_loading.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baseres.R;

public abstract class LayoutPidLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadAnim;

  @NonNull
  public final LinearLayout pidLoading;

  public LayoutPidLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadAnim, LinearLayout pidLoading) {
    // The superclass gets the component, root and local field count before the two view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadAnim = loadAnim;
    this.pidLoading = pidLoading;
  }

  @NonNull
  public static LayoutPidLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPidLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPidLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_pid_loading into root; the new view is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutPidLoadingBinding>inflateInternal(inflater, R.layout.layout_pid_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPidLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a root that the caller must add to a view tree.
    return ViewDataBinding.<LayoutPidLoadingBinding>inflateInternal(inflater, R.layout.layout_pid_loading, null, false, component);
  }

  public static LayoutPidLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPidLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of layout_pid_loading.
    return (LayoutPidLoadingBinding)bind(component, view, R.layout.layout_pid_loading);
  }
}
