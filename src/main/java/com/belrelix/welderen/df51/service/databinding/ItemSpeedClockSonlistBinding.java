/*
 * Binds the item_speed_clock_sonlist layout, whose root is a RelativeLayout rather than a
 * LinearLayout, exposing an icon image plus time and title text views. The root is also stored as
 * rlMyDevice. Callers inflate through the overloads or call bind on an existing view, and bind
 * throws with the name of the first child id it cannot find.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.service.R;

public final class ItemSpeedClockSonlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final RelativeLayout rlMyDevice;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemSpeedClockSonlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ic,
      @NonNull RelativeLayout rlMyDevice, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.ic = ic;
    this.rlMyDevice = rlMyDevice;
    this.time = time;
    this.title = title;
  }

  /**
   * Returns the RelativeLayout type so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedClockSonlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedClockSonlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params only; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_speed_clock_sonlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedClockSonlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a null result can break out with the missing id
      // still held in id.
      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      // Cast of the root itself: a layout whose root is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout rlMyDevice = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSpeedClockSonlistBinding((RelativeLayout) rootView, ic, rlMyDevice, time,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
