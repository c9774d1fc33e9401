/*
 * Abstract data-binding class for the dialog_activate_hint layout, exposing a check box, an image
 * and two text views as final fields. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads reach the base
 * bind. The non-deprecated overloads differ from the deprecated ones only in supplying
 * DataBindingUtil's default component.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class DialogActivateHintBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvHintMsg;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks. The
   * concrete subclass passes 0.
   */
  public DialogActivateHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ivCheck, ImageView ivHint, TextView tvCheck, TextView tvHintMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivHint = ivHint;
    this.tvCheck = tvCheck;
    this.tvHintMsg = tvHintMsg;
  }

  @NonNull
  public static DialogActivateHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogActivateHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActivateHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the root comes back detached.
    return ViewDataBinding.<DialogActivateHintBinding>inflateInternal(inflater, R.layout.dialog_activate_hint, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogActivateHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogActivateHintBinding>inflateInternal(inflater, R.layout.dialog_activate_hint, root, attachToRoot, component);
  }

  public static DialogActivateHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActivateHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this layout id, which is then cast to
    // this type.
    return (DialogActivateHintBinding)bind(component, view, R.layout.dialog_activate_hint);
  }
}
