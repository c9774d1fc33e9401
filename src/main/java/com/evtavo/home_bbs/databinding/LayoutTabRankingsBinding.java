/*
 * Declares the typed binding for layout_tab_rankings, whose only id view is a ViewPager. inflate
 * builds the layout, and bind wraps a tree already built from it. The one-argument forms pass the
 * default component to the deprecated ones.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_tab_rankings: the views with ids that its scene reads.
 */
public abstract class LayoutTabRankingsBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vp;

  /**
   * Takes the pager the subclass found by id; the subclass passes 0 observed fields.
   */
  public LayoutTabRankingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vp = vp;
  }

  @NonNull
  public static LayoutTabRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the new tree to root at once; false only uses root for layout params.
    return (LayoutTabRankingsBinding)inflateInternal(inflater, R.layout.layout_tab_rankings, root, attachToRoot, component);
  }

  public static LayoutTabRankingsBinding bind(@NonNull View view) {
    // The view must have been inflated from layout_tab_rankings.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabRankingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTabRankingsBinding)bind(component, view, R.layout.layout_tab_rankings);
  }
}
