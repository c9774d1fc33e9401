/*
 * Declares public fields for the views of the scene_action_test_menu layout and the static
 * factories that produce a binding for it; SceneActionTestMenuBindingImpl supplies the concrete
 * instance. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id.
 * Each bind overload ends in ViewDataBinding.bind with the same id. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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

public abstract class SceneActionTestMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView firstT;

  @NonNull
  public final RecyclerView functionListV;

  @NonNull
  public final TextView msgT;

  @NonNull
  public final TextView secondT;

  /**
   * The view arguments arrive in alphabetical field order, with functionListV third, and are
   * stored as given. _localFieldCount is 0 when coming from the Impl.
   */
  public SceneActionTestMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLl, TextView firstT, RecyclerView functionListV, TextView msgT,
      TextView secondT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLl = bottomLl;
    this.firstT = firstT;
    this.functionListV = functionListV;
    this.msgT = msgT;
    this.secondT = secondT;
  }

  @NonNull
  public static SceneActionTestMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the process-wide default component, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneActionTestMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root has no container layout params.
    return ViewDataBinding.<SceneActionTestMenuBinding>inflateInternal(inflater, R.layout.scene_action_test_menu, null, false, component);
  }

  @NonNull
  public static SceneActionTestMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneActionTestMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<SceneActionTestMenuBinding>inflateInternal(inflater, R.layout.scene_action_test_menu, root, attachToRoot, component);
  }

  public static SceneActionTestMenuBinding bind(@NonNull View view) {
    // view must be the root of a scene_action_test_menu layout for the lookup to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneActionTestMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil.bind creates the binding class registered for this layout id, and the cast
    // narrows its result.
    return (SceneActionTestMenuBinding)bind(component, view, R.layout.scene_action_test_menu);
  }
}
