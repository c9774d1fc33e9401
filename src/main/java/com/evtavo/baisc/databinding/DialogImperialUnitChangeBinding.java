/*
 * Declares the typed fields for the dialog_imperial_unit_change layout on top of the data-binding
 * ViewDataBinding base. The layout holds a close image, a tv1 text view, a RecyclerView, a bottom
 * bar and an edit text view inside a RelativeLayout root. The non-deprecated inflate and bind
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those in turn call ViewDataBinding.inflateInternal or bind with this layout's id. The
 * data-binding library picks the concrete subclass, so this type only fixes the fields and entry
 * points.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.baisc.R;

public abstract class DialogImperialUnitChangeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView edit;

  @NonNull
  public final RelativeLayout infoGlobal;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  /**
   * Subclasses pass the views already resolved, plus the count of observable local fields that the
   * base class should track.
   */
  public DialogImperialUnitChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottombar, ImageView close, TextView edit, RelativeLayout infoGlobal,
      RecyclerView rv, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.close = close;
    this.edit = edit;
    this.infoGlobal = infoGlobal;
    this.rv = rv;
    this.tv1 = tv1;
  }

  @NonNull
  public static DialogImperialUnitChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload with the default component, which inflates detached with
    // a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogImperialUnitChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImperialUnitChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the library associates with it.
    // The generic type argument selects the return type, so no cast is needed.
    return ViewDataBinding.<DialogImperialUnitChangeBinding>inflateInternal(inflater, R.layout.dialog_imperial_unit_change, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogImperialUnitChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogImperialUnitChangeBinding>inflateInternal(inflater, R.layout.dialog_imperial_unit_change, null, false, component);
  }

  public static DialogImperialUnitChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImperialUnitChangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected base bind returns a ViewDataBinding and is cast here. A view that was not
    // inflated from this layout would make the cast fail.
    return (DialogImperialUnitChangeBinding)bind(component, view, R.layout.dialog_imperial_unit_change);
  }
}
