/*
 * Abstract binding type for service_scene_country_select that holds two lists, one for countries
 * and one for regions. The inflate overloads without a component fill in the default one and
 * forward to the overload that calls inflateInternal with the layout id. bind wraps a root already
 * inflated from that layout.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binding base for R.layout.service_scene_country_select: one field per view with an id.
 */
public abstract class ServiceSceneCountrySelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView countryListV;

  @NonNull
  public final RecyclerView regionListV;

  /**
   * Both lists are RecyclerViews, so only the parameter order tells them apart: countryListV comes
   * first.
   */
  protected ServiceSceneCountrySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView countryListV,
      RecyclerView regionListV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryListV = countryListV;
    this.regionListV = regionListV;
  }

  @NonNull
  public static ServiceSceneCountrySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null parent, the root still takes layout params from that
    // parent but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceSceneCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceSceneCountrySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceSceneCountrySelectBinding>inflateInternal(inflater, R.layout.service_scene_country_select, root, attachToRoot, component);
  }

  public static ServiceSceneCountrySelectBinding bind(@NonNull View view) {
    return (ServiceSceneCountrySelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.service_scene_country_select);
  }
}
