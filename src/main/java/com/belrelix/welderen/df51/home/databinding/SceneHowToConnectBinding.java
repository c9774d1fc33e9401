/*
 * Offers inflate and bind for R.layout.scene_how_to_connect, a layout with no views that carry an
 * id, so the base declares no view fields. Both short inflate forms pass the default component to
 * the deprecated four-argument form, which calls inflateInternal. SceneHowToConnectBindingImpl is
 * the concrete binding it builds.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

/**
 * Binding base for R.layout.scene_how_to_connect: one field per view with an id.
 */
public abstract class SceneHowToConnectBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no views to store.
   */
  protected SceneHowToConnectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SceneHowToConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneHowToConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneHowToConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates scene_how_to_connect under root, attaching it only when attachToRoot is true, and
    // returns the generated subclass typed as this class.
    return ViewDataBinding.<SceneHowToConnectBinding>inflateInternal(inflater, R.layout.scene_how_to_connect, root, attachToRoot, component);
  }

  public static SceneHowToConnectBinding bind(@NonNull View view) {
    return (SceneHowToConnectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scene_how_to_connect);
  }
}
