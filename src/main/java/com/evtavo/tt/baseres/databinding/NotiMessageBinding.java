/*
 * Binds the notification-message layout into final fields. The layout is a LinearLayout root
 * holding an avatar ImageView and a message TextView. inflate hands the fresh root to bind, which
 * looks up avatar and then message, and reuses the root itself as llMessage.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.baseres.R;

public final class NotiMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView message;

  private NotiMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull LinearLayout llMessage, @NonNull TextView message) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.llMessage = llMessage;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.noti_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The ll_message view is the root itself, so it is cast instead of searched. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llMessage = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new NotiMessageBinding((LinearLayout) rootView, avatar, llMessage, message);
    }
    // id holds the failed lookup; missing both avatar and message reports avatar, since avatar is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
