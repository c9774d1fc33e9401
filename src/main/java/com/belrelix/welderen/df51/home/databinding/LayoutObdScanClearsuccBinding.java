/*
 * Declares the typed binding for the layout_obd_scan_clearsucc layout. It exposes the root
 * RelativeLayout, an image and two text views as final fields, set once in the constructor. The
 * static bind and inflate overloads pass R.layout.layout_obd_scan_clearsucc to the base class,
 * either for an already inflated view or by inflating the resource, and cast the result to this
 * type.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

public abstract class LayoutObdScanClearsuccBinding extends ViewDataBinding {
  /**
   * Public final fields are filled from the concrete subclass's mapped view array, so they are
   * non-null once constructed.
   */
  @NonNull
  public final TextView clearDtcsucc;

  @NonNull
  public final ImageView iconNull;

  @NonNull
  public final RelativeLayout obdscanClearsucc;

  @NonNull
  public final TextView rescan;

  /**
   * Parameters follow the alphabetical order of the field names, not view slot order. The subclass
   * reorders its array to match.
   */
  public LayoutObdScanClearsuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearDtcsucc, ImageView iconNull, RelativeLayout obdscanClearsucc, TextView rescan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearDtcsucc = clearDtcsucc;
    this.iconNull = iconNull;
    this.obdscanClearsucc = obdscanClearsucc;
    this.rescan = rescan;
  }

  public static LayoutObdScanClearsuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutObdScanClearsuccBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit-component variant that the default overload delegates to.
    return (LayoutObdScanClearsuccBinding)bind(component, view, R.layout.layout_obd_scan_clearsucc);
  }

  @NonNull
  public static LayoutObdScanClearsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutObdScanClearsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout params to the inflated view.
    return (LayoutObdScanClearsuccBinding)inflateInternal(inflater, R.layout.layout_obd_scan_clearsucc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutObdScanClearsuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutObdScanClearsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params.
    return (LayoutObdScanClearsuccBinding)inflateInternal(inflater, R.layout.layout_obd_scan_clearsucc, null, false, component);
  }
}
