/*
 * Exposes the views of the activity_about layout, a RecyclerView and a CommonTitleBar, as typed
 * final fields. It also gives static entry points that either inflate that layout or attach to a
 * view that is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_about. Every bind overload ends in the base bind call with the same id.
 * Either way the concrete subclass comes back cast to this type.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Stores each view once. The fields are final and non-null, so a subclass must pass real views
   * in this order: list first, then title bar.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree comes back detached, and the caller
    // must add it somewhere.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
