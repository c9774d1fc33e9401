/*
 * Abstract binding type for layout_diagnose_stree1, which exposes no view fields. The inflate
 * overloads all funnel into inflateInternal with this layout id, and bind wraps a view already
 * inflated from that layout.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

/**
 * Binding base for R.layout.layout_diagnose_stree1: one field per view with an id.
 */
public abstract class LayoutDiagnoseStree1Binding extends ViewDataBinding {
  /**
   * Forwards the component, root and local field count to ViewDataBinding and stores nothing else.
   */
  protected LayoutDiagnoseStree1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDiagnoseStree1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDiagnoseStree1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must attach the
    // root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDiagnoseStree1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as an Object to inflateInternal with this layout id.
    return ViewDataBinding.<LayoutDiagnoseStree1Binding>inflateInternal(inflater, R.layout.layout_diagnose_stree1, root, attachToRoot, component);
  }

  public static LayoutDiagnoseStree1Binding bind(@NonNull View view) {
    // The cast assumes the view was inflated from layout_diagnose_stree1.
    return (LayoutDiagnoseStree1Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_diagnose_stree1);
  }
}
