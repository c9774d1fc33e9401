/*
 * Exposes the three ImageViews and the ViewPager with ids in layout_tab_bbs_home as public final
 * fields, set once by a subclass constructor. The inflate and bind factories return this abstract
 * type. Both paths go through ViewDataBinding with R.layout.layout_tab_bbs_home, and the short
 * overloads supply DataBindingUtil's default component.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_tab_bbs_home: the views with ids that its scene reads.
 */
public abstract class LayoutTabBbsHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icWarm;
  @NonNull
  public final ImageView ivMine;
  @NonNull
  public final ImageView ivSearch;
  @NonNull
  public final ViewPager vp;

  /**
   * The views must arrive in field order. The three ImageView parameters share a type, so swapping
   * two of them still compiles.
   */
  public LayoutTabBbsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icWarm, ImageView ivMine, ImageView ivSearch, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icWarm = icWarm;
    this.ivMine = ivMine;
    this.ivSearch = ivSearch;
    this.vp = vp;
  }

  @NonNull
  public static LayoutTabBbsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabBbsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and casts the
    // result.
    return (LayoutTabBbsHomeBinding)inflateInternal(inflater, R.layout.layout_tab_bbs_home, root, attachToRoot, component);
  }

  public static LayoutTabBbsHomeBinding bind(@NonNull View view) {
    // Wraps an existing tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabBbsHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies which layout the view came from.
    return (LayoutTabBbsHomeBinding)bind(component, view, R.layout.layout_tab_bbs_home);
  }
}
