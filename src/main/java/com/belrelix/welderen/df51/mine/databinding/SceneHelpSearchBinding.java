/*
 * Holds the help-search screen's four views, a clear icon, a search box, its container and a
 * result list, and exposes static inflate and bind factories for scene_help_search. Component-free
 * overloads pass the default component on, so all calls end in the base class helpers with this
 * layout id.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.mine.R;

public abstract class SceneHelpSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvFaq;

  /**
   * Argument order must match the field order; the views are stored as given.
   */
  public SceneHelpSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearImg, EditText etSearch, LinearLayout llSearch, RecyclerView rvFaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearImg = clearImg;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.rvFaq = rvFaq;
  }

  @NonNull
  public static SceneHelpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneHelpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneHelpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, layout_* attributes of the root element are not applied.
    return ViewDataBinding.<SceneHelpSearchBinding>inflateInternal(inflater, R.layout.scene_help_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SceneHelpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.<SceneHelpSearchBinding>inflateInternal(inflater, R.layout.scene_help_search, null, false, component);
  }

  public static SceneHelpSearchBinding bind(@NonNull View view) {
    // The view must be the root of an inflated scene_help_search layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneHelpSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns a general binding.
    return (SceneHelpSearchBinding)bind(component, view, R.layout.scene_help_search);
  }
}
