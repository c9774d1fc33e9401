/*
 * Gives typed access to the dialog_device_notsupported layout: four text views and one close image
 * inside a RelativeLayout root. Inflation and binding follow one path. inflate builds the view
 * tree detached, optionally adds it to a parent, and always finishes in bind. bind resolves the
 * five children in a fixed order and either returns a complete binding or throws. Every field of a
 * returned instance is therefore non-null and points into the tree held by rootView.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogDeviceNotsupportedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceNotSupported;

  @NonNull
  public final TextView enhancedDiagnoseDesc;

  @NonNull
  public final TextView enhancedDiagnoseWarnmsg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBuy;

  /**
   * Reachable only through bind, which passes views it has already found and checked.
   */
  private DialogDeviceNotsupportedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceNotSupported, @NonNull TextView enhancedDiagnoseDesc,
      @NonNull TextView enhancedDiagnoseWarnmsg, @NonNull ImageView ivClose,
      @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.deviceNotSupported = deviceNotSupported;
    this.enhancedDiagnoseDesc = enhancedDiagnoseDesc;
    this.enhancedDiagnoseWarnmsg = enhancedDiagnoseWarnmsg;
    this.ivClose = ivClose;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceNotsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceNotsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the optional addView below is the only attach step.
    // Passing parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.dialog_device_notsupported, parent, false);
    // A true flag with a null parent throws from addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceNotsupportedBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, the id that failed is reported.
    int id;
    // Lookups run in the order the constructor takes its arguments. For example, if tv_buy is
    // absent, the four earlier views are found, id ends at R.id.tv_buy, and the message names that
    // id.
    missingId: {
      id = R.id.deviceNotSupported;
      TextView deviceNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotSupported == null) {
        break missingId;
      }

      id = R.id.enhancedDiagnoseDesc;
      TextView enhancedDiagnoseDesc = ViewBindings.findChildViewById(rootView, id);
      if (enhancedDiagnoseDesc == null) {
        break missingId;
      }

      id = R.id.enhancedDiagnoseWarnmsg;
      TextView enhancedDiagnoseWarnmsg = ViewBindings.findChildViewById(rootView, id);
      if (enhancedDiagnoseWarnmsg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new DialogDeviceNotsupportedBinding((RelativeLayout) rootView, deviceNotSupported,
          enhancedDiagnoseDesc, enhancedDiagnoseWarnmsg, ivClose, tvBuy);
    }
    // The exception is a NullPointerException carrying the resource name, not a custom type, so
    // callers that catch it cannot tell it apart from other null failures except by its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
