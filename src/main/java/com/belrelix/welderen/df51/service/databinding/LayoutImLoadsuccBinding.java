/*
 * Gives typed access to the four views of the layout_im_loadsucc layout: the root imLoadsucc
 * LinearLayout, its bottombar, the report text and the rv list. The short bind and inflate
 * overloads add DataBindingUtil's default component and call the overloads that take a component.
 * Those forward R.layout.layout_im_loadsucc to ViewDataBinding and cast the returned binding to
 * this type.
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

public abstract class LayoutImLoadsuccBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final LinearLayout imLoadsucc;

  @NonNull
  public final TextView report;

  @NonNull
  public final RecyclerView rv;

  /**
   * Each view argument is stored in a final field, so the references stay fixed for the life of
   * the binding.
   */
  public LayoutImLoadsuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottombar, LinearLayout imLoadsucc, TextView report, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.imLoadsucc = imLoadsucc;
    this.report = report;
    this.rv = rv;
  }

  public static LayoutImLoadsuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImLoadsuccBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutImLoadsuccBinding)bind(component, view, R.layout.layout_im_loadsucc);
  }

  @NonNull
  public static LayoutImLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImLoadsuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutImLoadsuccBinding)inflateInternal(inflater, R.layout.layout_im_loadsucc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutImLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutImLoadsuccBinding)inflateInternal(inflater, R.layout.layout_im_loadsucc, null, false, component);
  }
}
