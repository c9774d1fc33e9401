/*
 * Binds the firmware_activity layout and exposes six views: an update button and icon, an info
 * container, a version image and text, and a CommonTitleBar. The inflate overloads either create a
 * fresh tree or attach it to a parent. The bind overloads wrap a view already inflated from the
 * same layout. Component-less calls substitute DataBindingUtil.getDefaultComponent().
 * FirmwareActivityBindingImpl supplies the views by reading its mapped bindings array.
 */
package com.zenmeno.tpms.databinding;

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

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class FirmwareActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView imgVersion;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView ivUpdateIcon;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvVersion;

  /**
   * The parameter order here, btnUpdate through tvVersion, is the order
   * FirmwareActivityBindingImpl must follow when it reads its array. Swapping two views of the
   * same type would compile but bind the wrong widget.
   */
  public FirmwareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView btnUpdate, ImageView imgVersion, LinearLayout infoLayout, ImageView ivUpdateIcon,
                                 CommonTitleBar titleBar, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.imgVersion = imgVersion;
    this.infoLayout = infoLayout;
    this.ivUpdateIcon = ivUpdateIcon;
    this.titleBar = titleBar;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FirmwareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual entry point when inflating into a parent; attachToRoot decides whether the tree is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FirmwareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to an activity that later passes getRoot() to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirmwareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any component given here is forwarded as is to inflateInternal.
    return ViewDataBinding.<FirmwareActivityBinding>inflateInternal(inflater, R.layout.firmware_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FirmwareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching.
    return ViewDataBinding.<FirmwareActivityBinding>inflateInternal(inflater, R.layout.firmware_activity, null, false, component);
  }

  public static FirmwareActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirmwareActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's binding was created for a different layout.
    return (FirmwareActivityBinding)bind(component, view, R.layout.firmware_activity);
  }
}
