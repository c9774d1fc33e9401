/*
 * Wraps the plan child card layout: inflate builds the view tree and hands it to bind, which looks
 * up the four required text views by id and keeps them with the card root. If any of them is
 * missing, bind throws a NullPointerException naming the absent id, so the layout and this class
 * must keep the same ids.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemDiagPlanChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private DiagItemDiagPlanChildBinding(@NonNull CardView rootView, @NonNull TextView context,
      @NonNull TextView help, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.context = context;
    this.help = help;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemDiagPlanChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater does not apply the layout root's layout parameters, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemDiagPlanChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so bind always receives the
    // layout's own root. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.diag_item_diag_plan_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemDiagPlanChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break out of the block, id still
      // names the view that was not found.
      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a view whose root is another type fails with a
      // ClassCastException.
      return new DiagItemDiagPlanChildBinding((CardView) rootView, context, help, status, title);
    }
    // Reached only through a break; the resource name makes the exception message point at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
