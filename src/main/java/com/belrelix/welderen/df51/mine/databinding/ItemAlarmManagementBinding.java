/*
 * Binds the item_alarm_management layout: a RelativeLayout root holding the text views alarm,
 * desc, value and unit, a Switch named check and an ImageView named edit. The class holds only
 * final references set once in the private constructor. Callers get an instance from inflate,
 * which builds a fresh tree and passes it to bind, or from bind on a tree that is already
 * inflated. bind fails fast with a NullPointerException naming the first absent id, so a returned
 * binding never has null views.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.mine.R;

public final class ItemAlarmManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alarm;

  /**
   * Typed as the platform android.widget.Switch, so the view with id check must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Switch check;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  /**
   * Private so that instances only come from bind, after every view has been found.
   */
  private ItemAlarmManagementBinding(@NonNull RelativeLayout rootView, @NonNull TextView alarm,
      @NonNull Switch check, @NonNull TextView desc, @NonNull ImageView edit,
      @NonNull TextView unit, @NonNull TextView value) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.check = check;
    this.desc = desc;
    this.edit = edit;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and it is left for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand keeps the root, not the
    // parent, as the view that bind searches.
    View root = inflater.inflate(R.layout.item_alarm_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmManagementBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order alarm, check, desc, edit, unit, value; for example, if both desc
    // and unit are missing, id is R.id.desc when the block is left, so only desc is reported.
    missingId: {
      id = R.id.alarm;
      TextView alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.check;
      Switch check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ItemAlarmManagementBinding((RelativeLayout) rootView, alarm, check, desc, edit,
          unit, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
