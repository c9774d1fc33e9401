/*
 * Holds typed, final references to the 15 id-bearing views of the integral layout. Most of them
 * fall into three numbered groups of image, name, tag and integral views. Static entry points
 * either inflate the layout or attach to a view already inflated from it. Both end in library code
 * that builds the concrete binding and fills the fields through the constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_integral: the views with ids that its scene reads.
 */
public abstract class LayoutIntegralBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;
  @NonNull
  public final ImageView iv2;
  @NonNull
  public final ImageView iv3;
  @NonNull
  public final RelativeLayout rlTop;
  @NonNull
  public final RecyclerView rv;
  /**
   * The type is the SmartRefreshLayout from com.scwang.smart.refresh, so the layout must declare
   * that class for sm_rl.
   */
  @NonNull
  public final SmartRefreshLayout smRl;
  @NonNull
  public final TextView tvIntegral1;
  @NonNull
  public final TextView tvIntegral2;
  @NonNull
  public final TextView tvIntegral3;
  @NonNull
  public final TextView tvMineTag1;
  @NonNull
  public final TextView tvMineTag2;
  @NonNull
  public final TextView tvMineTag3;
  @NonNull
  public final TextView tvName1;
  @NonNull
  public final TextView tvName2;
  @NonNull
  public final TextView tvName3;

  /**
   * Fields are assigned in parameter order, so the concrete binding must pass views in this same
   * order, with iv1 first and tvName3 last.
   */
  public LayoutIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv1, ImageView iv2, ImageView iv3, RelativeLayout rlTop, RecyclerView rv, SmartRefreshLayout smRl, TextView tvIntegral1, TextView tvIntegral2, TextView tvIntegral3, TextView tvMineTag1, TextView tvMineTag2, TextView tvMineTag3, TextView tvName1, TextView tvName2, TextView tvName3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.rlTop = rlTop;
    this.rv = rv;
    this.smRl = smRl;
    this.tvIntegral1 = tvIntegral1;
    this.tvIntegral2 = tvIntegral2;
    this.tvIntegral3 = tvIntegral3;
    this.tvMineTag1 = tvMineTag1;
    this.tvMineTag2 = tvMineTag2;
    this.tvMineTag3 = tvMineTag3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  @NonNull
  public static LayoutIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the returned
    // root view.
    return (LayoutIntegralBinding)inflateInternal(inflater, R.layout.layout_integral, root, attachToRoot, component);
  }

  public static LayoutIntegralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the implementation from the view's layout tag, so the view must be the
    // root of a layout_integral tree.
    return (LayoutIntegralBinding)bind(component, view, R.layout.layout_integral);
  }
}
