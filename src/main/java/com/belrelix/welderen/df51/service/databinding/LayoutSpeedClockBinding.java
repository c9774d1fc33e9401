/*
 * Abstract binding for layout_speed_clock that exposes five views: the btErr button, the rv list,
 * the scv SpeedClockView and the testing and warmmsg text views, together with inflate and bind
 * factories. Each inflate overload delegates to the four-argument form, which passes
 * R.layout.layout_speed_clock to ViewDataBinding.inflateInternal. The subclass finds all five
 * views in the inflated tree and passes them, in this parameter order, to the protected
 * constructor.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.welderen.basic.view.SpeedClockView;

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

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SpeedClockView scv;

  @NonNull
  public final TextView testing;

  @NonNull
  public final TextView warmmsg;

  /**
   * Parameters come in the order btErr, rv, scv, testing, warmmsg, which matches slots 1 to 5 of
   * the Impl id table.
   */
  protected LayoutSpeedClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btErr,
      RecyclerView rv,
      SpeedClockView scv,
      TextView testing,
      TextView warmmsg) {
    // Fields are set only after the ViewDataBinding constructor returns, and all five are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.btErr = btErr;
    this.rv = rv;
    this.scv = scv;
    this.testing = testing;
    this.warmmsg = warmmsg;
  }

  @NonNull
  public static LayoutSpeedClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSpeedClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root that the caller must attach itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSpeedClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The only overload that calls into ViewDataBinding; the other two pass the default component
    // and end here.
    return ViewDataBinding.<LayoutSpeedClockBinding>inflateInternal(inflater, R.layout.layout_speed_clock, root, attachToRoot, component);
  }

  public static LayoutSpeedClockBinding bind(@NonNull View view) {
    // The view must be the root of a layout_speed_clock inflation for the returned binding to cast
    // to this type.
    return (LayoutSpeedClockBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_speed_clock);
  }
}
