/*
 * Wraps a view tree inflated from picker_layout, whose root is a LinearLayout, and holds its three
 * NumberPicker children for day, month and year so callers reach them through fields instead of
 * repeated id lookups. Both inflate overloads end in bind, which finds each child and builds the
 * instance; bind can also be called directly on a view already inflated from the same layout.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loper7.date_time_picker.number_picker.NumberPicker;
import com.evtavo.baisc.R;

public final class PickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npDatetimeDay;

  @NonNull
  public final NumberPicker npDatetimeMonth;

  @NonNull
  public final NumberPicker npDatetimeYear;

  private PickerLayoutBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker npDatetimeDay,
      @NonNull NumberPicker npDatetimeMonth, @NonNull NumberPicker npDatetimeYear) {
    this.rootView = rootView;
    this.npDatetimeDay = npDatetimeDay;
    this.npDatetimeMonth = npDatetimeMonth;
    this.npDatetimeYear = npDatetimeYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, but it
    // returns the layout's own root rather than the parent, so bind always receives the
    // LinearLayout root; attaching is done as a separate step.
    View root = inflater.inflate(R.layout.picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, and id keeps the
    // last id tried, so the exception names the first missing picker; with the day picker present
    // and the month picker absent, the message names np_datetime_month and the year lookup is
    // never made.
    missingId: {
      id = R.id.np_datetime_day;
      NumberPicker npDatetimeDay = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeDay == null) {
        break missingId;
      }

      id = R.id.np_datetime_month;
      NumberPicker npDatetimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeMonth == null) {
        break missingId;
      }

      id = R.id.np_datetime_year;
      NumberPicker npDatetimeYear = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeYear == null) {
        break missingId;
      }

      // The cast runs only after all three pickers are found, so a missing child is reported
      // before a wrong root type would raise a ClassCastException.
      return new PickerLayoutBinding((LinearLayout) rootView, npDatetimeDay, npDatetimeMonth,
          npDatetimeYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
