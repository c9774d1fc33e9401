/*
 * Binds the dot-animation layout into an object with one final field per dot. The layout is a
 * LinearLayout root holding five ImageViews. Both inflate paths inflate R.layout.layout_dot_anim
 * and pass the root to bind. bind finds the dots by ID in order, dot1 through dot5, and only then
 * calls the private constructor. No animation runs here; callers get direct handles to the five
 * dots.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.baseres.R;

public final class LayoutDotAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView dot4;

  @NonNull
  public final ImageView dot5;

  private LayoutDotAnimBinding(@NonNull LinearLayout rootView, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull ImageView dot4,
      @NonNull ImageView dot5) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDotAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDotAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater still uses parent for layout params while attachment is decided below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dot_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDotAnimBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      ImageView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      ImageView dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the layout's root is not a LinearLayout, this throws
      // ClassCastException even after all five dots were found.
      return new LayoutDotAnimBinding((LinearLayout) rootView, dot1, dot2, dot3, dot4, dot5);
    }
    // id holds the first dot not found in the fixed order, so a layout lacking dot2 and dot4
    // reports the dot2 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
