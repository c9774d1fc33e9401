/*
 * Declares the typed binding for layout_obd_scan_loadsucc: a root LinearLayout holding a
 * RecyclerView, and a bottom-bar LinearLayout with a clear text view, each exposed as a final
 * field. The static bind and inflate overloads route to the base class with
 * R.layout.layout_obd_scan_loadsucc and cast the result. The same type serves as the load-success
 * include held by the OBD scan layout's binding.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.home.R;

public abstract class LayoutObdScanLoadsuccBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final TextView clear;

  @NonNull
  public final LinearLayout obdscanLoadsucc;

  /**
   * The list view; this binding sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rvDtcs;

  /**
   * Views arrive in alphabetical field order, and the subclass maps its slots to that order.
   */
  public LayoutObdScanLoadsuccBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottombar, TextView clear, LinearLayout obdscanLoadsucc,
      RecyclerView rvDtcs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.clear = clear;
    this.obdscanLoadsucc = obdscanLoadsucc;
    this.rvDtcs = rvDtcs;
  }

  public static LayoutObdScanLoadsuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutObdScanLoadsuccBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutObdScanLoadsuccBinding)bind(component, view, R.layout.layout_obd_scan_loadsucc);
  }

  @NonNull
  public static LayoutObdScanLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant, delegating to the overload that takes an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutObdScanLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutObdScanLoadsuccBinding)inflateInternal(inflater, R.layout.layout_obd_scan_loadsucc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutObdScanLoadsuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutObdScanLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so no parent layout params apply.
    return (LayoutObdScanLoadsuccBinding)inflateInternal(inflater, R.layout.layout_obd_scan_loadsucc, null, false, component);
  }
}
