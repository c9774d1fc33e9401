package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binding base for R.layout.layout_speed_clock: one field per view with an id.
 */
public abstract class LayoutSpeedClockBinding extends ViewDataBinding {
  @NonNull
  public final Button btErr;

  protected LayoutSpeedClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btErr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btErr = btErr;
  }

  @NonNull
  public static LayoutSpeedClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSpeedClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSpeedClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSpeedClockBinding>inflateInternal(inflater, R.layout.layout_speed_clock, root, attachToRoot, component);
  }

  public static LayoutSpeedClockBinding bind(@NonNull View view) {
    return (LayoutSpeedClockBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_speed_clock);
  }
}
