/*
 * Base binding for the fragment_tire_pressure layout. It holds final references to a search
 * EditText, a clear ImageView, a TabLayout, a TitleBar and a ViewPager2. Each inflate overload
 * reaches inflateInternal with this layout id, and bind recovers the binding for an already
 * inflated view. The fields are set once in the protected constructor, in parameter order.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.evtavo.baseres.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.fragment_tire_pressure: one field per view with an id.
 */
public abstract class FragmentTirePressureBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Parameter order must match the subclass casts of bindings[1] to bindings[5].
   */
  protected FragmentTirePressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      ImageView ivClear,
      TabLayout tab,
      TitleBar titleBar,
      ViewPager2 vp2) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.tab = tab;
    this.titleBar = titleBar;
    this.vp2 = vp2;
  }

  @NonNull
  public static FragmentTirePressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTirePressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, without layout params resolved against a
    // container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTirePressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component is handed to inflateInternal as the binding component for
    // R.layout.fragment_tire_pressure.
    return ViewDataBinding.<FragmentTirePressureBinding>inflateInternal(inflater, R.layout.fragment_tire_pressure, root, attachToRoot, component);
  }

  public static FragmentTirePressureBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_tire_pressure, otherwise the lookup cannot
    // yield this type.
    return (FragmentTirePressureBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tire_pressure);
  }
}
