/*
 * Binds the item_pid_son layout: a LinearLayout root with an image view, a RelativeLayout and
 * three text views, which bind resolves once and keeps in final fields. inflate builds the view
 * tree and passes its root to bind, and bind can also be called on a view inflated elsewhere.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baseres.R;

public final class ItemPidSonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imperial;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVal;

  private ItemPidSonBinding(@NonNull LinearLayout rootView, @NonNull ImageView imperial,
      @NonNull RelativeLayout rl, @NonNull TextView tvTitle, @NonNull TextView tvUnit,
      @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.imperial = imperial;
    this.rl = rl;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPidSonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPidSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it. The addView below does the adding, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pid_son, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPidSonBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.imperial;
      ImageView imperial = ViewBindings.findChildViewById(rootView, id);
      if (imperial == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVal == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemPidSonBinding((LinearLayout) rootView, imperial, rl, tvTitle, tvUnit, tvVal);
    }
    // The message carries the resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
