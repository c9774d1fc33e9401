/*
 * Holds the two typed views of the replacement parts layout, a RecyclerView and a
 * SmartRefreshLayout, along with the static methods that create the binding. Overloads without a
 * component forward DataBindingUtil's default component to the deprecated variants. Those variants
 * call the base class's bind or inflateInternal with R.layout.layout_replacement_parts and cast
 * the result to this type.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welderen.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutReplacementPartsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The concrete subclass supplies rv and then srl in this order. Both fields are final and set
   * only here.
   */
  public LayoutReplacementPartsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  /**
   * The view must already be the root of a layout_replacement_parts tree.
   */
  public static LayoutReplacementPartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutReplacementPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReplacementPartsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind returning the binding registered for
    // R.layout.layout_replacement_parts.
    return (LayoutReplacementPartsBinding)bind(component, view, R.layout.layout_replacement_parts);
  }

  @Deprecated
  @NonNull
  public static LayoutReplacementPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only provides
    // layout parameters.
    return (LayoutReplacementPartsBinding)inflateInternal(inflater, R.layout.layout_replacement_parts, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReplacementPartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReplacementPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no layout parameters until the
    // caller adds it somewhere.
    return (LayoutReplacementPartsBinding)inflateInternal(inflater, R.layout.layout_replacement_parts, null, false, component);
  }
}
