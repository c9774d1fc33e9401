/*
 * Abstract data-binding class for the dialog_input_id layout, exposing a RecyclerView for input
 * and two text views. The inflate overloads hand the layout id to ViewDataBinding.inflateInternal,
 * with or without a parent. The bind overloads attach an existing view through the base bind.
 * Overloads without a component supply DataBindingUtil's default component and otherwise behave
 * like the deprecated ones.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;

public abstract class DialogInputIdBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvInput;

  @NonNull
  public final TextView tvCreateIdTitle;

  @NonNull
  public final TextView tvSensorId;

  /**
   * Subclasses pass their observed-field count and the three views already cast from the mapped
   * view array.
   */
  public DialogInputIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvInput, TextView tvCreateIdTitle, TextView tvSensorId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInput = rvInput;
    this.tvCreateIdTitle = tvCreateIdTitle;
    this.tvSensorId = tvSensorId;
  }

  @NonNull
  public static DialogInputIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With a null root, it is left detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInputIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and no attaching, so the caller must place the view.
    return ViewDataBinding.<DialogInputIdBinding>inflateInternal(inflater, R.layout.dialog_input_id, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogInputIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputIdBinding>inflateInternal(inflater, R.layout.dialog_input_id, root, attachToRoot, component);
  }

  public static DialogInputIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from the dialog_input_id layout.
    return (DialogInputIdBinding)bind(component, view, R.layout.dialog_input_id);
  }
}
