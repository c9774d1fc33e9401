/*
 * Declares the typed binding for layout_tab_dynamic, holding its indicator row and pager. inflate
 * creates the tree from the layout, and bind wraps one already inflated. Each one-argument form
 * forwards to the deprecated overload with the default component.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_tab_dynamic: the views with ids that its scene reads.
 */
public abstract class LayoutTabDynamicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llIndicator;
  @NonNull
  public final ViewPager vp;

  /**
   * The subclass passes views it found by id; the base class keeps the root and the count of
   * observed fields, which is 0 here.
   */
  public LayoutTabDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llIndicator, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIndicator = llIndicator;
    this.vp = vp;
  }

  @NonNull
  public static LayoutTabDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The returned object is the layout's generated subclass, cast to this abstract type.
    return (LayoutTabDynamicBinding)inflateInternal(inflater, R.layout.layout_tab_dynamic, root, attachToRoot, component);
  }

  public static LayoutTabDynamicBinding bind(@NonNull View view) {
    // Fails to produce this type unless the view came from layout_tab_dynamic.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTabDynamicBinding)bind(component, view, R.layout.layout_tab_dynamic);
  }
}
