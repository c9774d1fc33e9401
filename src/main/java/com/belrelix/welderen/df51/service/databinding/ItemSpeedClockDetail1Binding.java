/*
 * Holds direct references to the views of the item_speed_clock_detail1 layout: five desc/value
 * text pairs, a title, the line1 view and the LinearLayout root. Both inflate overloads end in
 * bind, and bind can also be called on a view inflated elsewhere from this layout. bind looks up
 * each child by id once, so later code reads fields instead of searching the tree. It throws
 * rather than return an object with a missing view.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.service.R;

public final class ItemSpeedClockDetail1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView costDesc;

  @NonNull
  public final TextView costValue;

  @NonNull
  public final TextView horsepowerDesc;

  @NonNull
  public final TextView horsepowerValue;

  @NonNull
  public final View line1;

  /**
   * bind fills this with the root view itself, not a child, so it and getRoot refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlMyDevice;

  @NonNull
  public final TextView rpmDesc;

  @NonNull
  public final TextView rpmValue;

  @NonNull
  public final TextView speedDesc;

  @NonNull
  public final TextView speedValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView torqueDesc;

  @NonNull
  public final TextView torqueValue;

  private ItemSpeedClockDetail1Binding(@NonNull LinearLayout rootView, @NonNull TextView costDesc,
      @NonNull TextView costValue, @NonNull TextView horsepowerDesc,
      @NonNull TextView horsepowerValue, @NonNull View line1, @NonNull LinearLayout rlMyDevice,
      @NonNull TextView rpmDesc, @NonNull TextView rpmValue, @NonNull TextView speedDesc,
      @NonNull TextView speedValue, @NonNull TextView title, @NonNull TextView torqueDesc,
      @NonNull TextView torqueValue) {
    this.rootView = rootView;
    this.costDesc = costDesc;
    this.costValue = costValue;
    this.horsepowerDesc = horsepowerDesc;
    this.horsepowerValue = horsepowerValue;
    this.line1 = line1;
    this.rlMyDevice = rlMyDevice;
    this.rpmDesc = rpmDesc;
    this.rpmValue = rpmValue;
    this.speedDesc = speedDesc;
    this.speedValue = speedValue;
    this.title = title;
    this.torqueDesc = torqueDesc;
    this.torqueValue = torqueValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, so use the three-argument
   * form when the container is known.
   */
  @NonNull
  public static ItemSpeedClockDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedClockDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params for the root;
    // attachment is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.item_speed_clock_detail1, parent, false);
    // A true attachToParent with a null parent fails here, so callers must pass a container
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedClockDetail1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on the first lookup that returns null, the
      // break leaves id holding that view's resource id. Example: if cost_desc is found but
      // cost_value is not, control jumps past the return with id equal to R.id.cost_value.
      id = R.id.cost_desc;
      TextView costDesc = ViewBindings.findChildViewById(rootView, id);
      if (costDesc == null) {
        break missingId;
      }

      id = R.id.cost_value;
      TextView costValue = ViewBindings.findChildViewById(rootView, id);
      if (costValue == null) {
        break missingId;
      }

      id = R.id.horsepower_desc;
      TextView horsepowerDesc = ViewBindings.findChildViewById(rootView, id);
      if (horsepowerDesc == null) {
        break missingId;
      }

      id = R.id.horsepower_value;
      TextView horsepowerValue = ViewBindings.findChildViewById(rootView, id);
      if (horsepowerValue == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The root itself is taken as rlMyDevice without a lookup, so a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout rlMyDevice = (LinearLayout) rootView;

      id = R.id.rpm_desc;
      TextView rpmDesc = ViewBindings.findChildViewById(rootView, id);
      if (rpmDesc == null) {
        break missingId;
      }

      id = R.id.rpm_value;
      TextView rpmValue = ViewBindings.findChildViewById(rootView, id);
      if (rpmValue == null) {
        break missingId;
      }

      id = R.id.speed_desc;
      TextView speedDesc = ViewBindings.findChildViewById(rootView, id);
      if (speedDesc == null) {
        break missingId;
      }

      id = R.id.speed_value;
      TextView speedValue = ViewBindings.findChildViewById(rootView, id);
      if (speedValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.torque_desc;
      TextView torqueDesc = ViewBindings.findChildViewById(rootView, id);
      if (torqueDesc == null) {
        break missingId;
      }

      id = R.id.torque_value;
      TextView torqueValue = ViewBindings.findChildViewById(rootView, id);
      if (torqueValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ItemSpeedClockDetail1Binding((LinearLayout) rootView, costDesc, costValue,
          horsepowerDesc, horsepowerValue, line1, rlMyDevice, rpmDesc, rpmValue, speedDesc,
          speedValue, title, torqueDesc, torqueValue);
    }
    // Turns the numeric id into its resource name so the exception message names the view the
    // layout lacks; only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
