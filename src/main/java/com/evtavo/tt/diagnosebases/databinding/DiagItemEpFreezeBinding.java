/*
 * Binds the diag_item_ep_freeze layout, whose LinearLayout root holds TextViews with ids title,
 * tv_value and tv_value2. Each inflate overload produces the view tree and passes it to bind,
 * which finds the three children in a fixed order. The result is a holder whose public fields give
 * direct access to those views; when an id is missing, bind throws instead of returning a partly
 * filled holder.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemEpFreezeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValue2;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private DiagItemEpFreezeBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView tvValue, @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.title = title;
    this.tvValue = tvValue;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemEpFreezeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemEpFreezeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the add below happens only when attachToParent is
    // true; the parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.diag_item_ep_freeze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, or the cast before return throws a
   * ClassCastException.
   */
  @NonNull
  public static DiagItemEpFreezeBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    missingId: {
      // The order title, tv_value, tv_value2 sets which id is reported when several are missing:
      // the first one absent in that order.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      // Runs only if no lookup broke out of the block.
      return new DiagItemEpFreezeBinding((LinearLayout) rootView, title, tvValue, tvValue2);
    }
    // The id left by the failing step becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
