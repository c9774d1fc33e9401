/*
 * View binding for the select-data dialog layout, a LinearLayout root with two TextViews, tv_moon
 * and tv_week. Both inflate overloads lead to bind. bind requires both children and throws an
 * error naming the first one missing.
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

public final class DialogSelectDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoon;

  @NonNull
  public final TextView tvWeek;

  private DialogSelectDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMoon,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.tvMoon = tvMoon;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is done by hand after inflation. With attachToRoot true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_data, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDataBinding bind(@NonNull View rootView) {
    int id;
    // tv_moon is checked before tv_week, so if both are missing the message names tv_moon.
    missingId: {
      id = R.id.tv_moon;
      TextView tvMoon = ViewBindings.findChildViewById(rootView, id);
      if (tvMoon == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a LinearLayout.
      return new DialogSelectDataBinding((LinearLayout) rootView, tvMoon, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
