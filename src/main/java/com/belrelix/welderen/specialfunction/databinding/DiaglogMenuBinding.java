/*
 * Binds the views of the diaglog_menu layout to fields: title and message texts, a RecyclerView,
 * OK and cancel texts and a Space between them. It has the same six views as DiaglogInputBinding
 * but is tied to a different layout resource, so the two layouts can change independently.
 * Creation goes from inflate to bind, and bind either returns a binding with every field non-null
 * or throws for the first missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.specialfunction.R;

public final class DiaglogMenuBinding implements ViewBinding {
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
  public final RecyclerView rv;

  @NonNull
  public final TextView titleT;

  private DiaglogMenuBinding(@NonNull LinearLayout rootView, @NonNull Space buttonSpaceV,
      @NonNull TextView cancelT, @NonNull TextView msgT, @NonNull TextView okT,
      @NonNull RecyclerView rv, @NonNull TextView titleT) {
    this.rootView = rootView;
    this.buttonSpaceV = buttonSpaceV;
    this.cancelT = cancelT;
    this.msgT = msgT;
    this.okT = okT;
    this.rv = rv;
    this.titleT = titleT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaglogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaglogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind needs;
    // when attachToParent is true the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.diaglog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaglogMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block replaces six separate throws: each failed lookup breaks to the shared throw
    // below, with id naming the view that was not found. The order is button_space_v, cancel_t,
    // msg_t, ok_t, rv, title_t, and only the first missing view is reported.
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_t;
      TextView titleT = ViewBindings.findChildViewById(rootView, id);
      if (titleT == null) {
        break missingId;
      }

      // Every lookup succeeded, so all fields are non-null; the root cast needs a LinearLayout
      // root.
      return new DiaglogMenuBinding((LinearLayout) rootView, buttonSpaceV, cancelT, msgT, okT, rv,
          titleT);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
