/*
 * Declares the two views of header_about, an image view and a version text view, as final fields,
 * and offers static ways to get a binding. inflate builds a new tree from R.layout.header_about,
 * and bind wraps a tree that already exists. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which do the work
 * through ViewDataBinding.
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

public abstract class HeaderAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final TextView tvAppVersion;

  public HeaderAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivApp, TextView tvAppVersion) {
    // _localFieldCount is the number of observed fields, and the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApp = ivApp;
    this.tvAppVersion = tvAppVersion;
  }

  @NonNull
  public static HeaderAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false return the root unattached, so the caller must add it
    // to a parent.
    return ViewDataBinding.<HeaderAboutBinding>inflateInternal(inflater, R.layout.header_about, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HeaderAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderAboutBinding>inflateInternal(inflater, R.layout.header_about, root, attachToRoot, component);
  }

  public static HeaderAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the base class, which picks the binding for R.layout.header_about and builds it
    // over the given view.
    return (HeaderAboutBinding)bind(component, view, R.layout.header_about);
  }
}
