/*
 * Exposes the layout_mt_loadsucc tree as typed fields: a LinearLayout root, a RecyclerView, a
 * bottom LinearLayout and a TextView. The inflate and bind overloads pass DataBindingUtil's
 * default component when none is given. They then call inflateInternal or the base bind with
 * R.layout.layout_mt_loadsucc.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.service.R;

public abstract class LayoutMtLoadsuccBinding extends ViewDataBinding {
  /**
   * The bottom container, found through its id in the layout.
   */
  @NonNull
  public final LinearLayout bottombar;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final LinearLayout mtLoadsucc;

  /**
   * The text view with the report id, which callers reach directly.
   */
  @NonNull
  public final TextView report;

  @NonNull
  public final RecyclerView rv;

  /**
   * The parameters come in field-name order, not slot order, so the subclass must pass each cast
   * slot to the right parameter.
   */
  public LayoutMtLoadsuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottombar, LinearLayout mtLoadsucc, TextView report, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.mtLoadsucc = mtLoadsucc;
    this.report = report;
    this.rv = rv;
  }

  /**
   * A null root is allowed, and attachToRoot decides whether the tree is added to it.
   */
  @NonNull
  public static LayoutMtLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMtLoadsuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMtLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast returns the concrete binding as this abstract type.
    return (LayoutMtLoadsuccBinding)ViewDataBinding.<LayoutMtLoadsuccBinding>inflateInternal(inflater, R.layout.layout_mt_loadsucc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMtLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutMtLoadsuccBinding)ViewDataBinding.<LayoutMtLoadsuccBinding>inflateInternal(inflater, R.layout.layout_mt_loadsucc, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_mt_loadsucc.
   */
  public static LayoutMtLoadsuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMtLoadsuccBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMtLoadsuccBinding)bind(component, view, R.layout.layout_mt_loadsucc);
  }
}
