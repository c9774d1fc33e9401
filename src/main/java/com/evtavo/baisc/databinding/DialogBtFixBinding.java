/*
 * Binds the dialog_bt_fix layout to the same five-view shape as the disconnected dialog: two
 * status texts, an icon, a close image and a reconnect text under a RelativeLayout root. Inflation
 * goes through inflate, which always ends in bind. bind either returns an instance with all five
 * references set or throws, naming the first missing ID. It is a separate type from the
 * disconnected binding, so a variable of one cannot hold the other even though the fields match.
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

public final class DialogBtFixBinding implements ViewBinding {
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

  private DialogBtFixBinding(@NonNull RelativeLayout rootView,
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
  public static DialogBtFixBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBtFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually means the root itself reaches bind. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_bt_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBtFixBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // pointing at the view that was not found. Reaching the return means none of the five breaks
    // ran.
    missingId: {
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

      return new DialogBtFixBinding((RelativeLayout) rootView, deviceDisconnected,
          deviceDisconnectedWarmmsg, iconNull, ivClose, reconnect);
    }
    // If only reconnect is missing, the four earlier lookups succeed, id holds R.id.reconnect and
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
