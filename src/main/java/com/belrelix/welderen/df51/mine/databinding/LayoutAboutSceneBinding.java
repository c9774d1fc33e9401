/*
 * Declares typed, final view fields for the about-screen layout and the static ways to obtain a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_about_scene, which inflates the layout and returns the concrete binding the
 * library resolves for it. bind instead attaches to a view tree that is already inflated. The
 * fields are set once in the constructor, so callers reach views through them rather than through
 * findViewById.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_about_scene: one field per view with an id.
 */
public abstract class LayoutAboutSceneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final LinearLayout llDislike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llPrivacyAgreement;

  @NonNull
  public final LinearLayout llServiceAgreement;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersionName;

  protected LayoutAboutSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppIcon,
      LinearLayout llCommunity,
      LinearLayout llDislike,
      LinearLayout llLike,
      LinearLayout llPrivacyAgreement,
      LinearLayout llServiceAgreement,
      LinearLayout llUserAgreement,
      TextView tvAppName,
      TextView tvAppVersionName) {
    // The base class is set up before any view field is assigned. The subclass passes 0 for
    // _localFieldCount because none of these views is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.llCommunity = llCommunity;
    this.llDislike = llDislike;
    this.llLike = llLike;
    this.llPrivacyAgreement = llPrivacyAgreement;
    this.llServiceAgreement = llServiceAgreement;
    this.llUserAgreement = llUserAgreement;
    this.tvAppName = tvAppName;
    this.tvAppVersionName = tvAppVersionName;
  }

  @NonNull
  public static LayoutAboutSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAboutSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Parent layout params are therefore not
    // applied, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAboutSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every overload arrives here. The component is passed through unchanged as the binding
    // component.
    return ViewDataBinding.<LayoutAboutSceneBinding>inflateInternal(inflater, R.layout.layout_about_scene, root, attachToRoot, component);
  }

  public static LayoutAboutSceneBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_about_scene. A view from another layout
    // fails the lookup or the cast.
    return (LayoutAboutSceneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_about_scene);
  }
}
