/*
 * Gives typed access to the close image and the RecyclerView in the
 * diaglog_action_test_more_button layout. Both inflate overloads pass the new view to bind, which
 * looks up each required child by id and returns a binding that holds the root and those views. If
 * any view is missing, bind throws a NullPointerException that names it, so the layout ids and
 * these fields have to stay in step.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.specialfunction.R;

public final class DiaglogActionTestMoreButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RecyclerView rv;

  private DiaglogActionTestMoreButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImg, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaglogActionTestMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaglogActionTestMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterward, so bind always receives the layout's own
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.diaglog_action_test_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaglogActionTestMoreButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, close_img then rv; the first null breaks out of the block with
    // id still set to that view's id, so later views are not checked.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DiaglogActionTestMoreButtonBinding((LinearLayout) rootView, closeImg, rv);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
