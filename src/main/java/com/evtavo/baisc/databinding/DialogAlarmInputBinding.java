/*
 * Binds dialog_alarm_input, a LinearLayout holding a title, tips text, an EditText with a unit
 * label, and cancel and ok TextViews, so callers can read input and set labels through fields. The
 * inflate overloads produce the tree and defer to bind. bind demands all six children and names
 * the first missing one in a NullPointerException. Otherwise it stores them with the root that
 * getRoot returns.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogAlarmInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * findChildViewById is generic. If the view with id et_input is not an EditText, the assignment
   * in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView unit;

  private DialogAlarmInputBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText etInput, @NonNull TextView ok, @NonNull TextView title,
      @NonNull TextView tvTips, @NonNull TextView unit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etInput = etInput;
    this.ok = ok;
    this.title = title;
    this.tvTips = tvTips;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alarm_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checks run in the order cancel, et_input, ok, title, tv_tips, unit. A layout lacking only
      // unit passes five lookups and then reports unit.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new DialogAlarmInputBinding((LinearLayout) rootView, cancel, etInput, ok, title,
          tvTips, unit);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
