/*
 * Holds the help screen's views, namely search and log-out rows, two lists and two text links, and
 * offers static factories for the scene_help layout. Overloads without a component fill in the
 * default one and forward, so every path reaches the base class's inflateInternal or bind with
 * this layout id. A subclass supplies the views through the constructor.
 */
package com.belrelix.welderen.df51.mine.databinding;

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

import com.belrelix.welderen.df51.mine.R;

/**
 * Fields are final, non-null and set once by the constructor.
 */
public abstract class SceneHelpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMore;

  /**
   * Both RecyclerViews and both LinearLayouts share types, so passing them in the wrong order
   * compiles but swaps the fields.
   */
  public SceneHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLogOut, LinearLayout llSearch, RecyclerView rvDevice, RecyclerView rvFaq,
      TextView tvFeedback, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLogOut = llLogOut;
    this.llSearch = llSearch;
    this.rvDevice = rvDevice;
    this.rvFaq = rvFaq;
    this.tvFeedback = tvFeedback;
    this.tvMore = tvMore;
  }

  @NonNull
  public static SceneHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component before forwarding to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means the root element's layout_* attributes are not applied at inflation.
    return ViewDataBinding.<SceneHelpBinding>inflateInternal(inflater, R.layout.scene_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SceneHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false.
    return ViewDataBinding.<SceneHelpBinding>inflateInternal(inflater, R.layout.scene_help, null, false, component);
  }

  public static SceneHelpBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated scene_help layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind yields a general binding, so the result is cast to this type.
    return (SceneHelpBinding)bind(component, view, R.layout.scene_help);
  }
}
