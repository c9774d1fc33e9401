/*
 * Binds dialog_alarm, a ConstraintLayout holding a guideline, title and message texts, a
 * RelativeLayout and a top view, so dialog code can reach them as typed fields. Both inflate
 * overloads create the tree without attaching it during inflation and pass it to bind. bind looks
 * up the five children in a fixed order and throws on the first that is absent. Otherwise it casts
 * the root and builds the instance.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView msg;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView title;

  /**
   * This field is typed as a plain View, so any widget carrying the top_alarm id satisfies the
   * lookup.
   */
  @NonNull
  public final View topAlarm;

  private DialogAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView msg, @NonNull RelativeLayout rl, @NonNull TextView title,
      @NonNull View topAlarm) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.msg = msg;
    this.rl = rl;
    this.title = title;
    this.topAlarm = topAlarm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; adding
    // the root to the parent happens separately below.
    View root = inflater.inflate(R.layout.dialog_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checks run in the order guideline, msg, rl, title, top_alarm. If only rl and title are
      // absent, the error names rl.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_alarm;
      View topAlarm = ViewBindings.findChildViewById(rootView, id);
      if (topAlarm == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all five lookups, so a root of another type passes
      // every lookup before failing here with ClassCastException.
      return new DialogAlarmBinding((ConstraintLayout) rootView, guideline, msg, rl, title,
          topAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
