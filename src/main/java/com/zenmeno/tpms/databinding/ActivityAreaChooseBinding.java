/*
 * Exposes the two views of the area-choose layout, its list and title bar, as public final fields.
 * Static factories either inflate the layout or attach a binding to a view that is already
 * inflated. Each non-deprecated factory passes DataBindingUtil's default component to its
 * deprecated overload, which calls ViewDataBinding with the activity_area_choose layout id.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class ActivityAreaChooseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Only stores the views it is given; the subclass finds them in the inflated tree and passes
   * them in this parameter order.
   */
  public ActivityAreaChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAreaChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the new root
    // is not added to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaChooseBinding>inflateInternal(inflater, R.layout.activity_area_choose, null, false, component);
  }

  @NonNull
  public static ActivityAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it supplies layout params for the root; attachToParent decides whether
    // the root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaChooseBinding>inflateInternal(inflater, R.layout.activity_area_choose, parent, attachToParent, component);
  }

  public static ActivityAreaChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_area_choose; the cast assumes the view
    // came from that layout.
    return (ActivityAreaChooseBinding)bind(component, view, R.layout.activity_area_choose);
  }
}
