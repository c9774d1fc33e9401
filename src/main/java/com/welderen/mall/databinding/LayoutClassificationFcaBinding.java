/*
 * Typed holder for the layout_classification_fca view tree, exposing an ImageView, two
 * LinearLayouts and two TextViews as final fields. The static inflate and bind methods all pass
 * R.layout.layout_classification_fca to ViewDataBinding, which creates the concrete binding and
 * feeds the views found in the tree to the constructor below. The overloads without a component
 * use DataBindingUtil.getDefaultComponent(), so callers get the same binding by either path.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

public abstract class LayoutClassificationFcaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llFca;

  @NonNull
  public final LinearLayout llFcaRenault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Subclasses supply the views in this order once the tree is mapped; the final fields then keep
   * those views for the binding's lifetime.
   */
  public LayoutClassificationFcaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LinearLayout llFca, LinearLayout llFcaRenault,
      TextView tvName, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llFca = llFca;
    this.llFcaRenault = llFcaRenault;
    this.tvName = tvName;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  public static LayoutClassificationFcaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, like every overload here that takes none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClassificationFcaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return ViewDataBinding.<LayoutClassificationFcaBinding>inflateInternal(inflater, R.layout.layout_classification_fca, null, false, component);
  }

  @NonNull
  public static LayoutClassificationFcaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClassificationFcaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only provides layout
    // params for the new root.
    return ViewDataBinding.<LayoutClassificationFcaBinding>inflateInternal(inflater, R.layout.layout_classification_fca, root, attachToRoot, component);
  }

  public static LayoutClassificationFcaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassificationFcaBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a layout_classification_fca
    // tree.
    return (LayoutClassificationFcaBinding)bind(component, view, R.layout.layout_classification_fca);
  }
}
