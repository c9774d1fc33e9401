/*
 * Declares the single RecyclerView field of the scene_brand_select layout and the static factories
 * that create a binding for it, with SceneBrandSelectBindingImpl providing the instance. The
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads reach ViewDataBinding.bind. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.specialfunction.R;

public abstract class SceneBrandSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView functionListV;

  /**
   * Stores the RecyclerView found in the layout. _localFieldCount is 0 from the Impl.
   */
  public SceneBrandSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView functionListV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionListV = functionListV;
  }

  @NonNull
  public static SceneBrandSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneBrandSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is created detached and without container layout params.
    return ViewDataBinding.<SceneBrandSelectBinding>inflateInternal(inflater, R.layout.scene_brand_select, null, false, component);
  }

  @NonNull
  public static SceneBrandSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneBrandSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneBrandSelectBinding>inflateInternal(inflater, R.layout.scene_brand_select, root, attachToRoot, component);
  }

  public static SceneBrandSelectBinding bind(@NonNull View view) {
    // view should be the root of a scene_brand_select layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneBrandSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil.bind picks the binding class by this layout id, and the cast narrows the
    // result.
    return (SceneBrandSelectBinding)bind(component, view, R.layout.scene_brand_select);
  }
}
