/*
 * Binds one item_obd_scan_son layout: a RelativeLayout root with a name text and a description
 * text. inflate builds the tree and gives its root to bind. bind looks up the description and then
 * the name, and either returns a holder or throws naming whichever id is missing.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.home.R;

public final class ItemObdScanSonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMyDevice;

  @NonNull
  public final TextView tvDtcDesc;

  @NonNull
  public final TextView tvDtcName;

  private ItemObdScanSonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMyDevice, @NonNull TextView tvDtcDesc,
      @NonNull TextView tvDtcName) {
    this.rootView = rootView;
    this.rlMyDevice = rlMyDevice;
    this.tvDtcDesc = tvDtcDesc;
    this.tvDtcName = tvDtcName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObdScanSonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObdScanSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_obd_scan_son, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObdScanSonBinding bind(@NonNull View rootView) {
    // The id is assigned before each lookup. Since the root needs no lookup, a break can only
    // leave tv_dtc_desc or tv_dtc_name in it.
    int id;
    missingId: {
      // The root is cast first, so a root of any other type throws ClassCastException before any
      // child lookup. This also makes rlMyDevice the same instance as rootView.
      RelativeLayout rlMyDevice = (RelativeLayout) rootView;

      id = R.id.tv_dtc_desc;
      TextView tvDtcDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDtcDesc == null) {
        break missingId;
      }

      id = R.id.tv_dtc_name;
      TextView tvDtcName = ViewBindings.findChildViewById(rootView, id);
      if (tvDtcName == null) {
        break missingId;
      }

      return new ItemObdScanSonBinding((RelativeLayout) rootView, rlMyDevice, tvDtcDesc, tvDtcName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
