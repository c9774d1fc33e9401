/*
 * Declares the binding type for the test_scene layout, which exposes no view fields. Its inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.test_scene, and the shorter two
 * supply DataBindingUtil's default component. bind returns the binding for a view already inflated
 * from that layout.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.test_scene: one field per view with an id.
 */
public abstract class TestSceneBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding; TestSceneBindingImpl passes 0 as the local field count.
   */
  protected TestSceneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TestSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TestSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is an Object and goes to inflateInternal as given.
    return ViewDataBinding.<TestSceneBinding>inflateInternal(inflater, R.layout.test_scene, root, attachToRoot, component);
  }

  public static TestSceneBinding bind(@NonNull View view) {
    return (TestSceneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.test_scene);
  }
}
