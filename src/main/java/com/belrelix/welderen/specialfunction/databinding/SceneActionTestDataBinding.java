/*
 * Declares public fields for the views of the scene_action_test_data layout, along with the static
 * entry points that produce a binding for it; SceneActionTestDataBindingImpl fills the fields.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id. Every bind
 * overload ends in ViewDataBinding.bind with the same id. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.belrelix.welderen.specialfunction.databinding;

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

import com.belrelix.welderen.specialfunction.R;

public abstract class SceneActionTestDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final RecyclerView dataListV;

  @NonNull
  public final TextView firstT;

  @NonNull
  public final TextView msgT;

  @NonNull
  public final TextView secondT;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the Impl passes
   * 0. Each view argument is stored as given.
   */
  public SceneActionTestDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLl, RecyclerView dataListV, TextView firstT, TextView msgT,
      TextView secondT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLl = bottomLl;
    this.dataListV = dataListV;
    this.firstT = firstT;
    this.msgT = msgT;
    this.secondT = secondT;
  }

  @NonNull
  public static SceneActionTestDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // it may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneActionTestDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root receives no layout params from a
    // container.
    return ViewDataBinding.<SceneActionTestDataBinding>inflateInternal(inflater, R.layout.scene_action_test_data, null, false, component);
  }

  @NonNull
  public static SceneActionTestDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false; otherwise there is nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneActionTestDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneActionTestDataBinding>inflateInternal(inflater, R.layout.scene_action_test_data, root, attachToRoot, component);
  }

  public static SceneActionTestDataBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated scene_action_test_data layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneActionTestDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to DataBindingUtil.bind with this layout id, which creates the binding class
    // registered for it. The cast narrows the returned ViewDataBinding to this type.
    return (SceneActionTestDataBinding)bind(component, view, R.layout.scene_action_test_data);
  }
}
