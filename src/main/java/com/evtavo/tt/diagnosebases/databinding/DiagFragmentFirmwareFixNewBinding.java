/*
 * Holds typed references to eleven views of the diag_fragment_firmware_fix_new layout and offers
 * the two ways to get them. inflate builds the view tree from that layout, while bind attaches to
 * a tree that already exists. Both go through ViewDataBinding with the default component, and
 * ViewDataBinding picks the concrete subclass that fills the fields. The fields are final and set
 * once in the constructor, so they stay fixed for the binding's lifetime.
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
 * Binding base for R.layout.diag_fragment_firmware_fix_new: the views its screen reads.
 */
public abstract class DiagFragmentFirmwareFixNewBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, like most fields here. Only tvDeviceName, tvUpdateContent and
   * tvVersion are typed TextView, so the others need a cast before any widget-specific call.
   */
  @NonNull
  public final android.view.View llIsConnect;

  @NonNull
  public final android.view.View llUpdateContent;

  @NonNull
  public final android.view.View rlNoConnect;

  @NonNull
  public final android.view.View tvConnectNow;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.view.View tvHowToConnect;

  @NonNull
  public final android.view.View tvNewTag;

  @NonNull
  public final android.view.View tvRepair;

  @NonNull
  public final android.widget.TextView tvUpdateContent;

  @NonNull
  public final android.view.View tvUpgrade;

  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * Takes the views in the same order as the fields, and stores each as given, so a subclass must
   * pass them in exactly this order.
   */
  protected DiagFragmentFirmwareFixNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View llIsConnect,
      android.view.View llUpdateContent,
      android.view.View rlNoConnect,
      android.view.View tvConnectNow,
      android.widget.TextView tvDeviceName,
      android.view.View tvHowToConnect,
      android.view.View tvNewTag,
      android.view.View tvRepair,
      android.widget.TextView tvUpdateContent,
      android.view.View tvUpgrade,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIsConnect = llIsConnect;
    this.llUpdateContent = llUpdateContent;
    this.rlNoConnect = rlNoConnect;
    this.tvConnectNow = tvConnectNow;
    this.tvDeviceName = tvDeviceName;
    this.tvHowToConnect = tvHowToConnect;
    this.tvNewTag = tvNewTag;
    this.tvRepair = tvRepair;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpgrade = tvUpgrade;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static DiagFragmentFirmwareFixNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DiagFragmentFirmwareFixNewBinding>inflateInternal(inflater, R.layout.diag_fragment_firmware_fix_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagFragmentFirmwareFixNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root's layout params from the layout file are
    // not resolved against a parent.
    return inflate(inflater, null, false);
  }

  public static DiagFragmentFirmwareFixNewBinding bind(@NonNull View view) {
    return (DiagFragmentFirmwareFixNewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_fragment_firmware_fix_new);
  }
}
