/*
 * Declares the binding type for the scene_display_settings layout and holds final references to
 * its four id'd views: an ImageView, two RecyclerViews and a TextView. A subclass looks these
 * views up and passes them in, and the constructor stores each one once. The inflate overloads and
 * bind reach ViewDataBinding with R.layout.scene_display_settings, using the default component
 * unless the caller gives one.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.scene_display_settings: one field per view with an id.
 */
public abstract class SceneDisplaySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvUserName;

  /**
   * The parameter order follows slots 1 to 4 of SceneDisplaySettingsBindingImpl's table:
   * ivUserIcon, rv, rvTop, tvUserName.
   */
  protected SceneDisplaySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserIcon,
      RecyclerView rv,
      RecyclerView rvTop,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserIcon = ivUserIcon;
    this.rv = rv;
    this.rvTop = rvTop;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static SceneDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; component is taken as a plain Object and passed to
    // inflateInternal as given.
    return ViewDataBinding.<SceneDisplaySettingsBinding>inflateInternal(inflater, R.layout.scene_display_settings, root, attachToRoot, component);
  }

  public static SceneDisplaySettingsBinding bind(@NonNull View view) {
    return (SceneDisplaySettingsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scene_display_settings);
  }
}
