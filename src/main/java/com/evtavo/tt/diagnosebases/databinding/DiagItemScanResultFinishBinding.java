package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for one system row of the fault code scan result. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_item_scan_result_finish.
 */
public abstract class DiagItemScanResultFinishBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFather;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSys;

  @NonNull
  public final RelativeLayout rlFaultTitle;

  @NonNull
  public final RelativeLayout rlHealthTitle;

  @NonNull
  public final RecyclerView rvError;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvFault1;

  @NonNull
  public final TextView tvFault2;

  @NonNull
  public final TextView tvFault3;

  @NonNull
  public final TextView tvHealth1;

  @NonNull
  public final TextView tvHealth2;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSystem;

  public DiagItemScanResultFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFather,
      LinearLayout llRoot,
      LinearLayout llSys,
      RelativeLayout rlFaultTitle,
      RelativeLayout rlHealthTitle,
      RecyclerView rvError,
      TextView tvChildTitle,
      TextView tvFault1,
      TextView tvFault2,
      TextView tvFault3,
      TextView tvHealth1,
      TextView tvHealth2,
      TextView tvState,
      TextView tvSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFather = llFather;
    this.llRoot = llRoot;
    this.llSys = llSys;
    this.rlFaultTitle = rlFaultTitle;
    this.rlHealthTitle = rlHealthTitle;
    this.rvError = rvError;
    this.tvChildTitle = tvChildTitle;
    this.tvFault1 = tvFault1;
    this.tvFault2 = tvFault2;
    this.tvFault3 = tvFault3;
    this.tvHealth1 = tvHealth1;
    this.tvHealth2 = tvHealth2;
    this.tvState = tvState;
    this.tvSystem = tvSystem;
  }

  @NonNull
  public static DiagItemScanResultFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagItemScanResultFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagItemScanResultFinishBinding>inflateInternal(inflater, R.layout.diag_item_scan_result_finish, root, attachToRoot, component);
  }

  @NonNull
  public static DiagItemScanResultFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagItemScanResultFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiagItemScanResultFinishBinding>inflateInternal(inflater, R.layout.diag_item_scan_result_finish, null, false, component);
  }

  public static DiagItemScanResultFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemScanResultFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiagItemScanResultFinishBinding)bind(component, view, R.layout.diag_item_scan_result_finish);
  }
}
