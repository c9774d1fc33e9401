/*
 * Exposes six views of the activity_activate_and_programme layout as typed fields: a horizontal
 * scroll view, a tab strip, a CommonTitleBar, a TitleBar, a guide text view and a ViewPager2. The
 * static inflate overloads all funnel into ViewDataBinding.inflateInternal with
 * R.layout.activity_activate_and_programme. The bind overloads go to the base bind with the same
 * layout id, and each casts the result to this type. Two concrete subclasses extend it with the
 * same constructor contract. Code that holds this type therefore does not depend on which one was
 * built.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;
import com.evtavo.baseres.widget.TitleBar;

public abstract class ActivityActivateAndProgrammeBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Subclasses must pass the views positionally in this order. Each is stored once in a final
   * field and is expected to be non-null.
   */
  public ActivityActivateAndProgrammeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView hsv, TabLayout tab, CommonTitleBar title,
      TitleBar titleBar, TextView tvGuide, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsv = hsv;
    this.tab = tab;
    this.title = title;
    this.titleBar = titleBar;
    this.tvGuide = tvGuide;
    this.vp2 = vp2;
  }

  @NonNull
  public static ActivityActivateAndProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload below, so the tree comes back unattached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActivateAndProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivateAndProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivateAndProgrammeBinding>inflateInternal(inflater, R.layout.activity_activate_and_programme, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityActivateAndProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActivateAndProgrammeBinding>inflateInternal(inflater, R.layout.activity_activate_and_programme, null, false, component);
  }

  public static ActivityActivateAndProgrammeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivateAndProgrammeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_activate_and_programme.
    return (ActivityActivateAndProgrammeBinding)bind(component, view, R.layout.activity_activate_and_programme);
  }
}
