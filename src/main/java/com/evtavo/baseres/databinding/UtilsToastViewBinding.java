/*
 * Holds the views of the utils_toast_view layout: a LinearLayout root, a message TextView and four
 * icon views named for the bottom, left, right and top. Both inflate overloads end in bind, which
 * finds each child by id and passes them to the private constructor. If any child is missing, bind
 * throws instead of returning a partial binding.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baseres.R;

public final class UtilsToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final View utvBottomIconView;

  @NonNull
  public final View utvLeftIconView;

  @NonNull
  public final View utvRightIconView;

  @NonNull
  public final View utvTopIconView;

  private UtilsToastViewBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull View utvBottomIconView, @NonNull View utvLeftIconView,
      @NonNull View utvRightIconView, @NonNull View utvTopIconView) {
    this.rootView = rootView;
    this.message = message;
    this.utvBottomIconView = utvBottomIconView;
    this.utvLeftIconView = utvLeftIconView;
    this.utvRightIconView = utvRightIconView;
    this.utvTopIconView = utvTopIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilsToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilsToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the view by hand below, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.utils_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilsToastViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      // The message view uses the platform id android.R.id.message; the four icon views use this
      // module's ids.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        // Leaves the labeled block at the first missing view, so later lookups are skipped. For
        // example, a missing utvLeftIconView leaves id as R.id.utvLeftIconView, and the right and
        // top views are never looked up.
        break missingId;
      }

      id = R.id.utvBottomIconView;
      View utvBottomIconView = ViewBindings.findChildViewById(rootView, id);
      if (utvBottomIconView == null) {
        break missingId;
      }

      id = R.id.utvLeftIconView;
      View utvLeftIconView = ViewBindings.findChildViewById(rootView, id);
      if (utvLeftIconView == null) {
        break missingId;
      }

      id = R.id.utvRightIconView;
      View utvRightIconView = ViewBindings.findChildViewById(rootView, id);
      if (utvRightIconView == null) {
        break missingId;
      }

      id = R.id.utvTopIconView;
      View utvTopIconView = ViewBindings.findChildViewById(rootView, id);
      if (utvTopIconView == null) {
        break missingId;
      }

      // This cast requires rootView to be a LinearLayout, or it throws ClassCastException.
      return new UtilsToastViewBinding((LinearLayout) rootView, message, utvBottomIconView,
          utvLeftIconView, utvRightIconView, utvTopIconView);
    }
    // Converts the missing numeric id into its resource name so that the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
