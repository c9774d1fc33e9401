/*
 * Exposes the layout_mil_loadsucc tree, a LinearLayout root and a RecyclerView, as typed fields.
 * Each inflate overload and each bind overload resolves to inflateInternal or the base bind with
 * R.layout.layout_mil_loadsucc. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.service.R;

public abstract class LayoutMilLoadsuccBinding extends ViewDataBinding {
  /**
   * The root view of the layout, kept so that callers can reach it by its own type.
   */
  @NonNull
  public final LinearLayout milLoadsucc;

  /**
   * The list view, found through its id in the layout and marked as never null.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass supplies the views already cast from the slot array, so this constructor only
   * stores them.
   */
  public LayoutMilLoadsuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout milLoadsucc, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.milLoadsucc = milLoadsucc;
    this.rv = rv;
  }

  /**
   * A null root is allowed. With attachToRoot false, the tree is returned without a parent.
   */
  @NonNull
  public static LayoutMilLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMilLoadsuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight to inflateInternal, and a null component is accepted.
   */
  @Deprecated
  @NonNull
  public static LayoutMilLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutMilLoadsuccBinding)ViewDataBinding.<LayoutMilLoadsuccBinding>inflateInternal(inflater, R.layout.layout_mil_loadsucc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMilLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutMilLoadsuccBinding)ViewDataBinding.<LayoutMilLoadsuccBinding>inflateInternal(inflater, R.layout.layout_mil_loadsucc, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from layout_mil_loadsucc.
   */
  public static LayoutMilLoadsuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMilLoadsuccBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMilLoadsuccBinding)bind(component, view, R.layout.layout_mil_loadsucc);
  }
}
