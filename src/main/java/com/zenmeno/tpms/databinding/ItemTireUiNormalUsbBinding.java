/*
 * Declares the typed handle for one tire card layout. It has nine final view references, and the
 * constructor fills each one once from a view tree that a subclass has already searched. The
 * static inflate overloads all end in inflateInternal with this layout's resource id. bind wraps a
 * view that was inflated elsewhere. Both hand back an instance typed as this base.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.mmin18.widget.RealtimeBlurView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.item_tire_ui_normal_usb: one field per view with an id.
 */
public abstract class ItemTireUiNormalUsbBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutRootTop;

  @NonNull
  public final TextView tvFailMsg;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvTemperature;

  /**
   * The nine view parameters are stored into the fields in the order given, so a subclass must
   * pass its found views in exactly this order. _localFieldCount tells the base how many
   * observable fields to track.
   */
  protected ItemTireUiNormalUsbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurView,
      ImageView ivException,
      ConstraintLayout layoutRoot,
      ConstraintLayout layoutRootTop,
      TextView tvFailMsg,
      TextView tvId,
      TextView tvPosition,
      TextView tvPressure,
      TextView tvTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.ivException = ivException;
    this.layoutRoot = layoutRoot;
    this.layoutRootTop = layoutRootTop;
    this.tvFailMsg = tvFailMsg;
    this.tvId = tvId;
    this.tvPosition = tvPosition;
    this.tvPressure = tvPressure;
    this.tvTemperature = tvTemperature;
  }

  @NonNull
  public static ItemTireUiNormalUsbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTireUiNormalUsbBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes are not resolved against any
    // parent. A caller that needs them should use the three-argument form.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTireUiNormalUsbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTireUiNormalUsbBinding>inflateInternal(inflater, R.layout.item_tire_ui_normal_usb, root, attachToRoot, component);
  }

  /**
   * The view is expected to be the root of this layout and is matched through the layout id passed
   * along.
   */
  public static ItemTireUiNormalUsbBinding bind(@NonNull View view) {
    return (ItemTireUiNormalUsbBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_tire_ui_normal_usb);
  }
}
