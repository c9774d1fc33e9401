/*
 * Declares the data-binding base for the title-bar layout: final fields for its root, tab strip,
 * three icons and title text, set once in the constructor. The static factories inflate or bind
 * R.layout.layout_title_bar through ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * non-deprecated overloads differ from the deprecated ones only by supplying
 * DataBindingUtil.getDefaultComponent().
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.evtavo.tt.baseres.R;

public abstract class LayoutTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ImageView titleIvBack;

  @NonNull
  public final ImageView titleIvExit;

  @NonNull
  public final ImageView titleIvMenu;

  @NonNull
  public final TextView tvTitle;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The views are
   * stored exactly as the subclass casts them from its mapped array.
   */
  public LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutTitle, TabLayout tab, ImageView titleIvBack, ImageView titleIvExit,
      ImageView titleIvMenu, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.tab = tab;
    this.titleIvBack = titleIvBack;
    this.titleIvExit = titleIvExit;
    this.titleIvMenu = titleIvMenu;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated two-argument form with the default component, so a component set via
    // DataBindingUtil takes effect.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding.inflateInternal does the inflation, the optional attach and the binding for
    // layout_title_bar. component may be null.
    return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, null, false, component);
  }

  public static LayoutTitleBarBinding bind(@NonNull View view) {
    // Same default-component pattern as inflate, applied to an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding inside ViewDataBinding.bind. The cast assumes view is the
    // root of layout_title_bar.
    return (LayoutTitleBarBinding)bind(component, view, R.layout.layout_title_bar);
  }
}
