/*
 * Binds the center loading dialog layout, whose LinearLayout root holds a text view and a Lottie
 * animation view. Both views are exposed as final fields. Both inflate methods end in bind, and
 * bind builds the object only after every child is found, so a returned binding never holds a null
 * view.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtavo.baisc.R;

public final class LayoutCenterLoadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LottieAnimationView pb;

  private LayoutCenterLoadDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull LottieAnimationView pb) {
    this.rootView = rootView;
    this.msg = msg;
    this.pb = pb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterLoadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterLoadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params, and the next step
    // attaches the view. That means attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_center_load_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterLoadDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break from this block skips the return and leaves id holding the lookup that failed. For
    // example, if msg is found but pb is not, id stays R.id.pb and the message names that
    // resource.
    missingId: {
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.pb;
      LottieAnimationView pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCenterLoadDialogBinding((LinearLayout) rootView, msg, pb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
