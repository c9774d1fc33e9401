/*
 * Typed holder for the layout_classification_software view tree, exposing a RecyclerView and two
 * TextViews as final fields. Every static inflate and bind method passes
 * R.layout.layout_classification_software to ViewDataBinding, which builds the concrete binding
 * and supplies the views found in the tree to the constructor below. Overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent(), so both paths give the same kind of binding.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welderen.mall.R;

public abstract class LayoutClassificationSoftwareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSoftware;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Subclasses call this with views already taken from the inflated tree; the final fields keep
   * those views for the binding's lifetime.
   */
  public LayoutClassificationSoftwareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSoftware, TextView tvSn, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSoftware = rvSoftware;
    this.tvSn = tvSn;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  public static LayoutClassificationSoftwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, as each overload without one does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClassificationSoftwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<LayoutClassificationSoftwareBinding>inflateInternal(inflater, R.layout.layout_classification_software, null, false, component);
  }

  @NonNull
  public static LayoutClassificationSoftwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClassificationSoftwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only provides layout
    // params.
    return ViewDataBinding.<LayoutClassificationSoftwareBinding>inflateInternal(inflater, R.layout.layout_classification_software, root, attachToRoot, component);
  }

  public static LayoutClassificationSoftwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassificationSoftwareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a
    // layout_classification_software tree.
    return (LayoutClassificationSoftwareBinding)bind(component, view, R.layout.layout_classification_software);
  }
}
