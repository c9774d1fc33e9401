/*
 * Abstract binding type for service_scene_city_select, giving typed access to its back image, city
 * list, search field and SideBarLayout. A subclass passes the four views to the constructor in
 * that order. Callers get an instance from an inflate overload, all of which end in
 * inflateInternal with this layout's id, or from bind on a root inflated from the layout.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.evtavo.baisc.widget.sidebar.SideBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binding base for R.layout.service_scene_city_select: one field per view with an id.
 */
public abstract class ServiceSceneCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView cityListV;

  @NonNull
  public final EditText searchEt;

  /**
   * A custom view class; the binding only holds the reference and sets nothing on it.
   */
  @NonNull
  public final SideBarLayout sideBarLayout;

  /**
   * _bindingComponent is typed Object here; the subclass passes a DataBindingComponent or null.
   */
  protected ServiceSceneCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg,
      RecyclerView cityListV,
      EditText searchEt,
      SideBarLayout sideBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.cityListV = cityListV;
    this.searchEt = searchEt;
    this.sideBarLayout = sideBarLayout;
  }

  @NonNull
  public static ServiceSceneCitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceSceneCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height get no layout params until it is
    // added to one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceSceneCitySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceSceneCitySelectBinding>inflateInternal(inflater, R.layout.service_scene_city_select, root, attachToRoot, component);
  }

  public static ServiceSceneCitySelectBinding bind(@NonNull View view) {
    return (ServiceSceneCitySelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.service_scene_city_select);
  }
}
