/*
 * Holds the two typed views of the secondary classification list layout, a MagicIndicator and a
 * ViewPager, and the static methods that create the binding. Each overload without a component
 * passes DataBindingUtil's default component to a deprecated variant. That variant calls the base
 * class's bind or inflateInternal with R.layout.layout_secondary_classification_list_scene and
 * casts the result to this type.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welderen.mall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutSecondaryClassificationListSceneBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager vp;

  /**
   * The concrete subclass supplies indicator and then vp. Both fields are final and set only here.
   */
  public LayoutSecondaryClassificationListSceneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator indicator, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.vp = vp;
  }

  /**
   * The view must already be the root of an inflated layout_secondary_classification_list_scene.
   */
  public static LayoutSecondaryClassificationListSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSecondaryClassificationListSceneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSecondaryClassificationListSceneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for this layout id.
    return (LayoutSecondaryClassificationListSceneBinding)bind(component, view, R.layout.layout_secondary_classification_list_scene);
  }

  @Deprecated
  @NonNull
  public static LayoutSecondaryClassificationListSceneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller must attach
    // the returned view.
    return (LayoutSecondaryClassificationListSceneBinding)inflateInternal(inflater, R.layout.layout_secondary_classification_list_scene, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSecondaryClassificationListSceneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSecondaryClassificationListSceneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attach, the view is returned detached and without parent layout
    // parameters.
    return (LayoutSecondaryClassificationListSceneBinding)inflateInternal(inflater, R.layout.layout_secondary_classification_list_scene, null, false, component);
  }
}
