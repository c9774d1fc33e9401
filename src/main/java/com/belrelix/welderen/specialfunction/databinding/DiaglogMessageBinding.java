/*
 * Binds the diaglog_message layout's title, message text, OK and cancel texts and button spacer to
 * fields; unlike the input and menu bindings it has no RecyclerView. inflate produces the view and
 * hands it to bind. bind checks the five required children in order and throws a
 * NullPointerException naming the first one that is absent, so the layout must keep every one of
 * these ids.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.specialfunction.R;

public final class DiaglogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space buttonSpaceV;

  @NonNull
  public final TextView cancelT;

  @NonNull
  public final TextView msgT;

  @NonNull
  public final TextView okT;

  @NonNull
  public final TextView titleT;

  private DiaglogMessageBinding(@NonNull LinearLayout rootView, @NonNull Space buttonSpaceV,
      @NonNull TextView cancelT, @NonNull TextView msgT, @NonNull TextView okT,
      @NonNull TextView titleT) {
    this.rootView = rootView;
    this.buttonSpaceV = buttonSpaceV;
    this.cancelT = cancelT;
    this.msgT = msgT;
    this.okT = okT;
    this.titleT = titleT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaglogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaglogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind is always given the inflated layout root, because attaching to the parent is done
    // separately by addView; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.diaglog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaglogMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is button_space_v, cancel_t, msg_t, ok_t, title_t. If cancel_t is missing, the
    // break leaves id at cancel_t and the last three views are skipped.
    missingId: {
      id = R.id.button_space_v;
      Space buttonSpaceV = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpaceV == null) {
        break missingId;
      }

      id = R.id.cancel_t;
      TextView cancelT = ViewBindings.findChildViewById(rootView, id);
      if (cancelT == null) {
        break missingId;
      }

      id = R.id.msg_t;
      TextView msgT = ViewBindings.findChildViewById(rootView, id);
      if (msgT == null) {
        break missingId;
      }

      id = R.id.ok_t;
      TextView okT = ViewBindings.findChildViewById(rootView, id);
      if (okT == null) {
        break missingId;
      }

      id = R.id.title_t;
      TextView titleT = ViewBindings.findChildViewById(rootView, id);
      if (titleT == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new DiaglogMessageBinding((LinearLayout) rootView, buttonSpaceV, cancelT, msgT, okT,
          titleT);
    }
    // Reached only through a break; id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
