/*
 * Binds the item_speed_clock_list layout: an expand image, a nested RecyclerView named sonRv, a
 * text view, and the LinearLayout root, which is also exposed as rlMyDevice. The inflate overloads
 * end in bind. bind looks each child up by id once and throws, naming the first one it cannot
 * find.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.service.R;

public final class ItemSpeedClockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final LinearLayout rlMyDevice;

  /**
   * Nested list inside this item; bind only finds it, and nothing here sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView sonRv;

  @NonNull
  public final TextView tv;

  private ItemSpeedClockListBinding(@NonNull LinearLayout rootView, @NonNull ImageView expand,
      @NonNull LinearLayout rlMyDevice, @NonNull RecyclerView sonRv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.expand = expand;
    this.rlMyDevice = rlMyDevice;
    this.sonRv = sonRv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedClockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off in the inflater and done by hand below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_speed_clock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedClockListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      LinearLayout rlMyDevice = (LinearLayout) rootView;

      // Lookup order is expand, sonRv, tv. If, for example, expand and sonRv exist but tv does
      // not, id ends as R.id.tv and the exception carries that id's resource name.
      id = R.id.sonRv;
      RecyclerView sonRv = ViewBindings.findChildViewById(rootView, id);
      if (sonRv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemSpeedClockListBinding((LinearLayout) rootView, expand, rlMyDevice, sonRv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
