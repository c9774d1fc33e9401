/*
 * Gives typed access to the mark and title text views of the item_speed_clock_detail2 layout,
 * whose LinearLayout root is also exposed as rlMyDevice. Inflation funnels into bind, which
 * resolves the two children by id and throws if either is absent.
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

public final class ItemSpeedClockDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mark;

  @NonNull
  public final LinearLayout rlMyDevice;

  @NonNull
  public final TextView title;

  private ItemSpeedClockDetail2Binding(@NonNull LinearLayout rootView, @NonNull TextView mark,
      @NonNull LinearLayout rlMyDevice, @NonNull TextView title) {
    this.rootView = rootView;
    this.mark = mark;
    this.rlMyDevice = rlMyDevice;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedClockDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedClockDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below, and asking for it with a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_speed_clock_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedClockDetail2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order mark, then title. The break leaves id on the first one found
    // missing, and the code after the block reports it by name.
    missingId: {
      id = R.id.mark;
      TextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      // rlMyDevice is the root itself, not a child, so this cast requires the layout's root to be
      // a LinearLayout.
      LinearLayout rlMyDevice = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSpeedClockDetail2Binding((LinearLayout) rootView, mark, rlMyDevice, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
