/*
 * Holds the four views of the firmware fix layout: three TextViews and a DownloadProgressButton.
 * Inflate and bind always use DataBindingUtil's default component and hand the layout id to
 * ViewDataBinding, which creates the concrete subclass.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Binding base for R.layout.diag_fragment_firmware_fix: the views its screen reads.
 */
public abstract class DiagFragmentFirmwareFixBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView fixed;

  @NonNull
  public final com.evtavo.baisc.widget.DownloadProgressButton progress;

  @NonNull
  public final android.widget.TextView progressTips;

  @NonNull
  public final android.widget.TextView tpmsFixed;

  /**
   * Protected, for DiagFragmentFirmwareFixBindingImpl, which passes the views in field order.
   */
  protected DiagFragmentFirmwareFixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView fixed,
      com.evtavo.baisc.widget.DownloadProgressButton progress,
      android.widget.TextView progressTips,
      android.widget.TextView tpmsFixed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixed = fixed;
    this.progress = progress;
    this.progressTips = progressTips;
    this.tpmsFixed = tpmsFixed;
  }

  @NonNull
  public static DiagFragmentFirmwareFixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters. When it is true, the view is
    // also added to root.
    return ViewDataBinding.<DiagFragmentFirmwareFixBinding>inflateInternal(inflater, R.layout.diag_fragment_firmware_fix, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagFragmentFirmwareFixBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static DiagFragmentFirmwareFixBinding bind(@NonNull View view) {
    // The layout id selects the class the binding mapper builds.
    return (DiagFragmentFirmwareFixBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_fragment_firmware_fix);
  }
}
