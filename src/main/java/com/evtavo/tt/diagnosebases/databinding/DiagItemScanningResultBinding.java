/*
 * Gives typed access to the views of the diag_item_scanning_result layout and to one bindable
 * QuickScanFragment.ScanResult, and offers static factories that inflate that layout or wrap a
 * view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload hands the
 * work to ViewDataBinding, which returns the concrete subclass that fills these fields and reacts
 * to setData.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.ui.QuickScanFragment;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagItemScanningResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScanning;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvStateIcon;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final View vLine;

  @Bindable
  protected QuickScanFragment.ScanResult mData;

  /**
   * The views arrive already located in the inflated tree, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public DiagItemScanningResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScanning, LinearLayout llContent, TextView tvStateIcon, TextView tvSystem,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScanning = ivScanning;
    this.llContent = llContent;
    this.tvStateIcon = tvStateIcon;
    this.tvSystem = tvSystem;
    this.vLine = vLine;
  }

  /**
   * Abstract so the subclass can store the value, mark it dirty and schedule a rebind; null is
   * accepted.
   */
  public abstract void setData(@Nullable QuickScanFragment.ScanResult data);

  @Nullable
  public QuickScanFragment.ScanResult getData() {
    return mData;
  }

  @NonNull
  public static DiagItemScanningResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemScanningResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the view is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DiagItemScanningResultBinding>inflateInternal(inflater, R.layout.diag_item_scanning_result, root, attachToRoot, component);
  }

  @NonNull
  public static DiagItemScanningResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemScanningResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view comes back unattached and no parent layout params are
    // applied to it.
    return ViewDataBinding.<DiagItemScanningResultBinding>inflateInternal(inflater, R.layout.diag_item_scanning_result, null, false, component);
  }

  public static DiagItemScanningResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemScanningResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the existing view is
    // wrapped and nothing is inflated.
    return (DiagItemScanningResultBinding)bind(component, view, R.layout.diag_item_scanning_result);
  }
}
