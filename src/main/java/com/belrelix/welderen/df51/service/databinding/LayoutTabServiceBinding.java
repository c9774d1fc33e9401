/*
 * Abstract binding for layout_tab_service that holds a single rvService RecyclerView and offers
 * factories to inflate or bind that layout. The two simpler inflate overloads fill in
 * DataBindingUtil's default component and call the four-argument form, which passes
 * R.layout.layout_tab_service to ViewDataBinding.inflateInternal. A subclass supplies the
 * RecyclerView found in the inflated tree.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binding base for R.layout.layout_tab_service: one field per view with an id.
 */
public abstract class LayoutTabServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvService;

  /**
   * rvService is stored once, after the ViewDataBinding constructor has run, and the field is
   * final.
   */
  protected LayoutTabServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvService = rvService;
  }

  @NonNull
  public static LayoutTabServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which callers can change through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTabServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller must attach the returned root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, always with R.layout.layout_tab_service.
    return ViewDataBinding.<LayoutTabServiceBinding>inflateInternal(inflater, R.layout.layout_tab_service, root, attachToRoot, component);
  }

  public static LayoutTabServiceBinding bind(@NonNull View view) {
    // Expects the root of a layout_tab_service inflation; the returned binding is cast to this
    // type.
    return (LayoutTabServiceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_tab_service);
  }
}
