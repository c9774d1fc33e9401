/*
 * Binds the views of the dialog_device_notdetected layout to typed final fields: a RelativeLayout
 * root with three text views and two image views. Both inflate overloads build the layout without
 * attaching it, add it to the parent only when asked, and then pass the root to bind. bind is the
 * one place where the fields are found and checked. A binding exists only when every child was
 * found, so callers can use each field without a null check.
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

public final class DialogDeviceNotdetectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addDeviceWarmmsg;

  @NonNull
  public final TextView addItNow;

  @NonNull
  public final TextView deviceNotDetected;

  @NonNull
  public final ImageView iconNull;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so instances come only from bind, after every child view has been resolved.
   */
  private DialogDeviceNotdetectedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addDeviceWarmmsg, @NonNull TextView addItNow,
      @NonNull TextView deviceNotDetected, @NonNull ImageView iconNull, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.addDeviceWarmmsg = addDeviceWarmmsg;
    this.addItNow = addItNow;
    this.deviceNotDetected = deviceNotDetected;
    this.iconNull = iconNull;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceNotdetectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceNotdetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is forced to false. The inflater can then build layout
    // params from the parent without adding the view, and attaching happens in one place below.
    View root = inflater.inflate(R.layout.dialog_device_notdetected, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceNotdetectedBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, the id that failed is reported.
    int id;
    missingId: {
      id = R.id.addDeviceWarmmsg;
      TextView addDeviceWarmmsg = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceWarmmsg == null) {
        break missingId;
      }

      id = R.id.addItNow;
      TextView addItNow = ViewBindings.findChildViewById(rootView, id);
      if (addItNow == null) {
        break missingId;
      }

      id = R.id.deviceNotDetected;
      TextView deviceNotDetected = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotDetected == null) {
        break missingId;
      }

      id = R.id.iconNull;
      ImageView iconNull = ViewBindings.findChildViewById(rootView, id);
      if (iconNull == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogDeviceNotdetectedBinding((RelativeLayout) rootView, addDeviceWarmmsg,
          addItNow, deviceNotDetected, iconNull, ivClose);
    }
    // Only a break reaches this line, so id still holds the lookup that failed. getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
