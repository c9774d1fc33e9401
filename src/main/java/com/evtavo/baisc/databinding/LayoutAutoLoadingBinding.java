/*
 * Declares the data-binding type for layout_auto_loading, with nine final view fields: the
 * RelativeLayout autoLoading, a CodeRainView, an ImageView, a scanner LinearLayout, a
 * LottieAnimationView and four text views. The class is abstract, so bind and inflate obtain
 * instances through ViewDataBinding's lookup for R.layout.layout_auto_loading and cast the result
 * to this type. The non-deprecated entry points fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads that take the component as Object.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrelix.welderen.basic.view.CodeRainView;
import com.evtavo.baisc.R;

public abstract class LayoutAutoLoadingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout autoLoading;

  @NonNull
  public final CodeRainView crv;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final LinearLayout llScanner;

  @NonNull
  public final LottieAnimationView pb;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvLoadingTip;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvObdScanSuccess;

  public LayoutAutoLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout autoLoading, CodeRainView crv, ImageView ivCar, LinearLayout llScanner,
      LottieAnimationView pb, TextView tvExit, TextView tvLoadingTip, TextView tvMsg,
      TextView tvObdScanSuccess) {
    // The component, root and _localFieldCount go to ViewDataBinding, and the Impl passes 0 for
    // the count. The view arguments are stored exactly as given, so their order must match the
    // parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLoading = autoLoading;
    this.crv = crv;
    this.ivCar = ivCar;
    this.llScanner = llScanner;
    this.pb = pb;
    this.tvExit = tvExit;
    this.tvLoadingTip = tvLoadingTip;
    this.tvMsg = tvMsg;
    this.tvObdScanSuccess = tvObdScanSuccess;
  }

  public static LayoutAutoLoadingBinding bind(@NonNull View view) {
    // Uses the default component held by DataBindingUtil, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAutoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAutoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutAutoLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding that ViewDataBinding builds for view under this layout id. The cast
    // assumes that id resolves to a subclass of this type.
    return (LayoutAutoLoadingBinding)ViewDataBinding.bind(component, view, R.layout.layout_auto_loading);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutAutoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so root and attachToRoot only control where the inflated tree is
    // placed, and the caller always gets the binding object back.
    return (LayoutAutoLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_auto_loading, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutAutoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attachment, so the inflated root
    // gets no layout params from a parent.
    return (LayoutAutoLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_auto_loading, null, false, component);
  }
}
