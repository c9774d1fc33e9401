/*
 * Holds typed references to the seven id-bearing views of the activity_ad_blue_reset layout, with
 * static factories that either inflate that layout or attach to a view tree already inflated from
 * it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_ad_blue_reset, so callers get back whichever
 * concrete subclass the data binding library maps to that layout id. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.belrelix.welderen.df51.home.databinding;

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

import com.belrelix.welderen.df51.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAdBlueResetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMake;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final TextView llYear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvModel;

  public ActivityAdBlueResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMake, LinearLayout llModel, TextView llYear, RecyclerView recyclerView,
      SmartRefreshLayout refreshlayout, TextView tvMake, TextView tvModel) {
    // _localFieldCount tells the base class how many observable fields it must track; the subclass
    // passes 0 because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.llMake = llMake;
    this.llModel = llModel;
    this.llYear = llYear;
    this.recyclerView = recyclerView;
    this.refreshlayout = refreshlayout;
    this.tvMake = tvMake;
    this.tvModel = tvModel;
  }

  @NonNull
  public static ActivityAdBlueResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root only
    // supplies layout parameters and the returned root view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdBlueResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdBlueResetBinding>inflateInternal(inflater, R.layout.activity_ad_blue_reset, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdBlueResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdBlueResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add getRoot() to a container
    // itself, and layout parameters from the XML root are not resolved against any parent.
    return ViewDataBinding.<ActivityAdBlueResetBinding>inflateInternal(inflater, R.layout.activity_ad_blue_reset, null, false, component);
  }

  public static ActivityAdBlueResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdBlueResetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_ad_blue_reset, because the
    // base bind call looks up the binding class by this layout id.
    return (ActivityAdBlueResetBinding)bind(component, view, R.layout.activity_ad_blue_reset);
  }
}
