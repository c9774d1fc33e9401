/*
 * Holds typed references to the seven child views of the dialog_bluetooth_firmware_fix layout,
 * whose root is a RelativeLayout. Both inflate overloads end in bind, and bind can also be given a
 * view inflated elsewhere. bind looks up each required child by ID in a fixed order. It either
 * returns an instance with every field set or throws, so a returned binding never holds a null
 * view.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogBluetoothFirmwareFixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already found every view before calling
   * this.
   */
  private DialogBluetoothFirmwareFixBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlDownload, @NonNull TextView tvProgress, @NonNull TextView tvRetry,
      @NonNull TextView tvTips1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rlDownload = rlDownload;
    this.tvProgress = tvProgress;
    this.tvRetry = tvRetry;
    this.tvTips1 = tvTips1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothFirmwareFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothFirmwareFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but attaching
    // is left to the explicit addView below. That keeps the inflated root, not the parent, as the
    // view handed to bind. attachToParent set to true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bluetooth_firmware_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothFirmwareFixBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Lookups stop at the first missing view. For example, if progress_bar is absent, ivClose
      // has already been found, id now holds R.id.progress_bar, and the break skips the remaining
      // five lookups.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout. Any other root type throws
      // ClassCastException here even when all seven children exist.
      return new DialogBluetoothFirmwareFixBinding((RelativeLayout) rootView, ivClose, progressBar,
          rlDownload, tvProgress, tvRetry, tvTips1, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
