/*
 * Abstract binding for layout_o2_loadsucc that holds a report TextView and an rv RecyclerView,
 * with inflate and bind factories. Every inflate overload reaches inflateInternal with
 * R.layout.layout_o2_loadsucc through the four-argument form. The subclass passes in the two views
 * it found in the inflated tree.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binding base for R.layout.layout_o2_loadsucc: one field per view with an id.
 */
public abstract class LayoutO2LoadsuccBinding extends ViewDataBinding {
  @NonNull
  public final TextView report;

  @NonNull
  public final RecyclerView rv;

  /**
   * The parameter order is report, then rv. The Impl id table numbers them the other way round, so
   * callers must match this order and not the slot order.
   */
  protected LayoutO2LoadsuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView report, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final and set only here, so each binding refers to the same two views for
    // its whole life.
    this.report = report;
    this.rv = rv;
  }

  @NonNull
  public static LayoutO2LoadsuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutO2LoadsuccBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so nothing is added to the hierarchy and no parent layout
    // params apply.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutO2LoadsuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The one overload that reaches ViewDataBinding, always with R.layout.layout_o2_loadsucc.
    return ViewDataBinding.<LayoutO2LoadsuccBinding>inflateInternal(inflater, R.layout.layout_o2_loadsucc, root, attachToRoot, component);
  }

  public static LayoutO2LoadsuccBinding bind(@NonNull View view) {
    // Wraps an already inflated view; it must be the root of layout_o2_loadsucc for the cast to
    // succeed.
    return (LayoutO2LoadsuccBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_o2_loadsucc);
  }
}
