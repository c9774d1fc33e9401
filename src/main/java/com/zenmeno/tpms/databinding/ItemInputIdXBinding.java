/*
 * Holds typed references to the item_input_id_x layout: its root ConstraintLayout, exposed as
 * layoutRoot, and the TextView tvName. The inflate overloads create a new tree from
 * R.layout.item_input_id_x through ViewDataBinding.inflateInternal, and bind attaches to a tree
 * that is already inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and pass on to the deprecated overloads that accept one.
 * Both fields are final and are assigned once in the constructor.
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

public abstract class ItemInputIdXBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvName;

  public ItemInputIdXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView tvName) {
    // The base constructor runs first, and the two view fields are assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemInputIdXBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputIdXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputIdXBinding>inflateInternal(inflater, R.layout.item_input_id_x, null, false, component);
  }

  @NonNull
  public static ItemInputIdXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true adds the root to parent; false uses parent only for layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputIdXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemInputIdXBinding>inflateInternal(inflater, R.layout.item_input_id_x, parent, attachToParent, component);
  }

  public static ItemInputIdXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputIdXBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by the item_input_id_x layout id, then casts it to this type.
    return (ItemInputIdXBinding)bind(component, view, R.layout.item_input_id_x);
  }
}
