/*
 * Gives typed, final references to the eleven views with ids in the activity_fca layout, plus
 * static factories that inflate that layout or bind an already inflated view. Each overload
 * without a component fetches DataBindingUtil's default component and passes it to the deprecated
 * overload. The deprecated overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_fca and cast the result to this type. The fields are assigned once in the
 * constructor, so a binding never points at a different view later.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

public abstract class ActivityFcaBinding extends ViewDataBinding {
  @NonNull
  public final TextView btGetTime;

  @NonNull
  public final RadioButton rbFca;

  @NonNull
  public final RadioButton rbRenault;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RelativeLayout rlBuyAddress;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must pass the views in exactly this parameter order. ActivityFcaBindingImpl fills
   * each one from a numbered slot of its mapped bindings array, so swapping two arguments of the
   * same type would silently swap the fields.
   */
  public ActivityFcaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btGetTime, RadioButton rbFca, RadioButton rbRenault, RadioGroup rgType,
      RelativeLayout rlBuyAddress, TextView tvBuyNow, TextView tvSn, TextView tvState,
      TextView tvStatus, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGetTime = btGetTime;
    this.rbFca = rbFca;
    this.rbRenault = rbRenault;
    this.rgType = rgType;
    this.rlBuyAddress = rlBuyAddress;
    this.tvBuyNow = tvBuyNow;
    this.tvSn = tvSn;
    this.tvState = tvState;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public static ActivityFcaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFcaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding built for R.layout.activity_fca is an ActivityFcaBinding;
    // a view from another layout breaks that.
    return (ActivityFcaBinding)bind(component, view, R.layout.activity_fca);
  }

  @NonNull
  public static ActivityFcaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent.
   */
  @NonNull
  public static ActivityFcaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFcaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFcaBinding)inflateInternal(inflater, R.layout.activity_fca, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFcaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root gets no parent layout parameters and is
    // left unattached.
    return (ActivityFcaBinding)inflateInternal(inflater, R.layout.activity_fca, null, false, component);
  }
}
