/*
 * Binds layout_bottom_custom_dialog, a LinearLayout holding the title, msg, ok and cancel text
 * views plus the diverV view. inflate creates the tree and passes its root to bind, which resolves
 * the five children by id in a fixed order and throws naming the first one missing. As a result,
 * every field of a returned binding is non-null.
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

import com.evtavo.baisc.R;

public final class LayoutBottomCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View diverV;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  private LayoutBottomCustomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull View diverV, @NonNull TextView msg, @NonNull TextView ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.diverV = diverV;
    this.msg = msg;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies parent's layout params while returning
    // the layout root. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomCustomDialogBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // Checks run in the order cancel, diver_v, msg, ok, title. For example, with msg and title
    // both absent, id is R.id.msg when the block exits, so only msg is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.diver_v;
      View diverV = ViewBindings.findChildViewById(rootView, id);
      if (diverV == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root type throws ClassCastException
      // after all five lookups succeed.
      return new LayoutBottomCustomDialogBinding((LinearLayout) rootView, cancel, diverV, msg, ok,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
