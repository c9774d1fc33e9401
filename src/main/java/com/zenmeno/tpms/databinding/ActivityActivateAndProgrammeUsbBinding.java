/*
 * Exposes the six views of the activity_activate_and_programme_usb layout as final typed fields: a
 * horizontal scroll view, tabs, a CommonTitleBar, a TitleBar, a guide text and a ViewPager2. Its
 * fields and constructor mirror ActivityActivateAndProgrammeBinding, but the two types are
 * unrelated. A binding of one cannot be passed where the other is expected. All inflate overloads
 * end in ViewDataBinding.inflateInternal with the usb layout id, and both bind overloads end in
 * the base bind with that id.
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

public abstract class ActivityActivateAndProgrammeUsbBinding extends ViewDataBinding {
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
   * A subclass passes the views positionally in this order, and every field is assigned exactly
   * once here.
   */
  public ActivityActivateAndProgrammeUsbBinding(Object _bindingComponent, View _root,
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
  public static ActivityActivateAndProgrammeUsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActivateAndProgrammeUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, the root only supplies layout parameters, and
    // the returned tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivateAndProgrammeUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivateAndProgrammeUsbBinding>inflateInternal(inflater, R.layout.activity_activate_and_programme_usb, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityActivateAndProgrammeUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActivateAndProgrammeUsbBinding>inflateInternal(inflater, R.layout.activity_activate_and_programme_usb, null, false, component);
  }

  public static ActivityActivateAndProgrammeUsbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivateAndProgrammeUsbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an activity_activate_and_programme_usb tree.
    return (ActivityActivateAndProgrammeUsbBinding)bind(component, view, R.layout.activity_activate_and_programme_usb);
  }
}
