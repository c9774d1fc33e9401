/*
 * Declares the five views with ids in layout_search_bbs_details as public final fields, which a
 * subclass constructor fills once. Callers get an instance from inflate, which creates the tree
 * from R.layout.layout_search_bbs_details, or from bind, which attaches to a tree that already
 * exists. The overloads without a component fetch the default one from DataBindingUtil and
 * delegate to the deprecated forms.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_search_bbs_details: the views with ids that its scene reads.
 */
public abstract class LayoutSearchBbsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchInfo;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivClean;
  @NonNull
  public final TextView tvSearch;
  @NonNull
  public final ViewPager vp;

  /**
   * The view arguments follow the field order. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public LayoutSearchBbsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearchInfo, ImageView ivBack, ImageView ivClean, TextView tvSearch, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchInfo = etSearchInfo;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.tvSearch = tvSearch;
    this.vp = vp;
  }

  @NonNull
  public static LayoutSearchBbsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBbsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. The returned binding is cast to
    // this type.
    return (LayoutSearchBbsDetailsBinding)inflateInternal(inflater, R.layout.layout_search_bbs_details, root, attachToRoot, component);
  }

  public static LayoutSearchBbsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBbsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for the existing view.
    return (LayoutSearchBbsDetailsBinding)bind(component, view, R.layout.layout_search_bbs_details);
  }
}
