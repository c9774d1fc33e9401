/*
 * Holds typed references to the ImageView iv and the TextView tv in the item_main_function layout.
 * The inflate overloads create a new tree from R.layout.item_main_function through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that is already inflated. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one. Both fields are final and are assigned once in the constructor.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemMainFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  public ItemMainFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tv) {
    // The base constructor runs first, then the two view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
  }

  @NonNull
  public static ItemMainFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and LayoutInflater ignores its layout_
    // attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainFunctionBinding>inflateInternal(inflater, R.layout.item_main_function, null, false, component);
  }

  @NonNull
  public static ItemMainFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true adds the root to parent. False uses parent only to build layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemMainFunctionBinding>inflateInternal(inflater, R.layout.item_main_function, parent, attachToParent, component);
  }

  public static ItemMainFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view by the item_main_function layout id and casts it to this type.
    return (ItemMainFunctionBinding)bind(component, view, R.layout.item_main_function);
  }
}
