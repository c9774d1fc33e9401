/*
 * Holds the two LinearLayout rows of R.layout.scene_expand_box, battery test and TPMS, as final
 * fields. The static inflate and bind methods create or recover a binding for that layout. Every
 * inflate overload ends in the deprecated four-argument form, which calls inflateInternal with the
 * default component, and SceneExpandBoxBindingImpl supplies the views through the protected
 * constructor.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

/**
 * Binding base for R.layout.scene_expand_box: one field per view with an id.
 */
public abstract class SceneExpandBoxBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBatteryTest;

  @NonNull
  public final LinearLayout llTpms;

  /**
   * The subclass passes the rows already cast, in the order llBatteryTest then llTpms. Swapping
   * them would swap the two fields without any error.
   */
  protected SceneExpandBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBatteryTest,
      LinearLayout llTpms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBatteryTest = llBatteryTest;
    this.llTpms = llTpms;
  }

  @NonNull
  public static SceneExpandBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneExpandBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneExpandBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneExpandBoxBinding>inflateInternal(inflater, R.layout.scene_expand_box, root, attachToRoot, component);
  }

  public static SceneExpandBoxBinding bind(@NonNull View view) {
    // Finds the binding for a view already inflated from scene_expand_box, creating one if needed,
    // and casts the result to this type.
    return (SceneExpandBoxBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scene_expand_box);
  }
}
