/*
 * Typed holder for the layout_classification view tree, exposing five views as final fields: three
 * RecyclerViews, a LinearLayout and a FrameLayout. Every static inflate and bind method here ends
 * in ViewDataBinding, which builds the concrete binding for R.layout.layout_classification and
 * passes the looked-up views to the constructor below. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so both paths produce the same kind of binding.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welderen.mall.R;

public abstract class LayoutClassificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final RecyclerView rvRightTop;

  /**
   * Subclasses find the views in the inflated tree and pass them in this parameter order; the
   * fields are final, so they keep these views for the binding's lifetime.
   */
  public LayoutClassificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRight, LinearLayout llRight, RecyclerView rv, RecyclerView rvRight,
      RecyclerView rvRightTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRight = flRight;
    this.llRight = llRight;
    this.rv = rv;
    this.rvRight = rvRight;
    this.rvRightTop = rvRightTop;
  }

  @NonNull
  public static LayoutClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default component, which is what the component-less
    // overloads share.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<LayoutClassificationBinding>inflateInternal(inflater, R.layout.layout_classification, null, false, component);
  }

  @NonNull
  public static LayoutClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutClassificationBinding>inflateInternal(inflater, R.layout.layout_classification, root, attachToRoot, component);
  }

  public static LayoutClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding returns for this layout id, so view must be the root
    // of a layout_classification tree.
    return (LayoutClassificationBinding)bind(component, view, R.layout.layout_classification);
  }
}
