/*
 * Holds typed references to the item_input_id layout. Its root ConstraintLayout is exposed as
 * layoutRoot, next to a single TextView, tvName. The inflate overloads create a new tree from
 * R.layout.item_input_id through ViewDataBinding.inflateInternal, and bind wraps a tree that is
 * already inflated. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and pass on to the deprecated overloads that take one.
 * Both fields are final and set once in the constructor.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemInputIdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvName;

  public ItemInputIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvName) {
    // The base constructor must run first so the base class can record the root before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemInputIdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout_ attributes are ignored by
    // LayoutInflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputIdBinding>inflateInternal(inflater, R.layout.item_input_id, null, false, component);
  }

  @NonNull
  public static ItemInputIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemInputIdBinding>inflateInternal(inflater, R.layout.item_input_id, parent, attachToParent, component);
  }

  public static ItemInputIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class for the view tree before the cast.
    return (ItemInputIdBinding)bind(component, view, R.layout.item_input_id);
  }
}
