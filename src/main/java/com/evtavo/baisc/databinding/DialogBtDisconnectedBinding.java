/*
 * Binds the dialog_bt_disconnected layout, with a RelativeLayout root, to five named child views:
 * three TextViews and two ImageViews. The short inflate overload delegates to the three-argument
 * one, which inflates, optionally attaches and then calls bind. bind can also run on a view
 * inflated elsewhere. Each field is final and set once, and bind returns only after every required
 * view was found.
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

public final class DialogBtDisconnectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceDisconnected;

  @NonNull
  public final TextView deviceDisconnectedWarmmsg;

  @NonNull
  public final ImageView iconNull;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView reconnect;

  private DialogBtDisconnectedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceDisconnected, @NonNull TextView deviceDisconnectedWarmmsg,
      @NonNull ImageView iconNull, @NonNull ImageView ivClose, @NonNull TextView reconnect) {
    this.rootView = rootView;
    this.deviceDisconnected = deviceDisconnected;
    this.deviceDisconnectedWarmmsg = deviceDisconnectedWarmmsg;
    this.iconNull = iconNull;
    this.ivClose = ivClose;
    this.reconnect = reconnect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBtDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBtDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards keeps the inflated root as
    // the returned view; passing true to the inflater would return the parent instead. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bt_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBtDisconnectedBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Views are checked in declaration order, so only the first missing one is reported. For
      // example, with both iconNull and reconnect absent, the message names iconNull and reconnect
      // is never looked up.
      id = R.id.deviceDisconnected;
      TextView deviceDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (deviceDisconnected == null) {
        break missingId;
      }

      id = R.id.deviceDisconnectedWarmmsg;
      TextView deviceDisconnectedWarmmsg = ViewBindings.findChildViewById(rootView, id);
      if (deviceDisconnectedWarmmsg == null) {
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

      id = R.id.reconnect;
      TextView reconnect = ViewBindings.findChildViewById(rootView, id);
      if (reconnect == null) {
        break missingId;
      }

      // Every local here is non-null, matching the @NonNull fields. The root is cast to
      // RelativeLayout, which throws ClassCastException for any other root type.
      return new DialogBtDisconnectedBinding((RelativeLayout) rootView, deviceDisconnected,
          deviceDisconnectedWarmmsg, iconNull, ivClose, reconnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
