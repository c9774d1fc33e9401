/*
 * Holds typed references to the twelve views of the mall home tab layout, including a search row,
 * a device row, a MagicIndicator and a ConditionalViewPager. It also provides the static methods
 * that create the binding. Overloads without a component use DataBindingUtil's default component
 * and forward to deprecated variants. Those variants call the base class's bind or inflateInternal
 * with R.layout.layout_tab_mall_home and cast the result to this type.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;
import com.evtavo.baisc.widget.ConditionalViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutTabMallHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView etSearchInfo;

  @NonNull
  public final ImageView icWarm;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final RelativeLayout ivMine;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llBottomLoging;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ConditionalViewPager vp;

  /**
   * The parameter order must match the concrete subclass's call. Several parameters share a type,
   * for example five ImageViews, so a swap would compile but would bind the wrong views.
   */
  public LayoutTabMallHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etSearchInfo, ImageView icWarm, MagicIndicator indicator, ImageView ivDeviceIcon,
      RelativeLayout ivMine, ImageView ivMore, ImageView ivMsg, ImageView ivSearchIcon,
      LinearLayout llBottomLoging, LinearLayout llDevice, RelativeLayout rlSearch,
      ConditionalViewPager vp) {
    // _localFieldCount is the number of observable local fields the base class tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    // etSearchInfo is typed as a TextView and ivMine as a RelativeLayout, so callers must not
    // treat them as an EditText or an ImageView.
    this.etSearchInfo = etSearchInfo;
    this.icWarm = icWarm;
    this.indicator = indicator;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivMine = ivMine;
    this.ivMore = ivMore;
    this.ivMsg = ivMsg;
    this.ivSearchIcon = ivSearchIcon;
    this.llBottomLoging = llBottomLoging;
    this.llDevice = llDevice;
    this.rlSearch = rlSearch;
    this.vp = vp;
  }

  /**
   * Use this on a view that was already inflated from layout_tab_mall_home, with the default
   * component.
   */
  public static LayoutTabMallHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTabMallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabMallHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind returning the binding registered for
    // R.layout.layout_tab_mall_home.
    return (LayoutTabMallHomeBinding)bind(component, view, R.layout.layout_tab_mall_home);
  }

  @Deprecated
  @NonNull
  public static LayoutTabMallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root. Otherwise root only supplies layout
    // parameters.
    return (LayoutTabMallHomeBinding)inflateInternal(inflater, R.layout.layout_tab_mall_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTabMallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabMallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach returns a detached view that has no parent layout parameters.
    return (LayoutTabMallHomeBinding)inflateInternal(inflater, R.layout.layout_tab_mall_home, null, false, component);
  }
}
