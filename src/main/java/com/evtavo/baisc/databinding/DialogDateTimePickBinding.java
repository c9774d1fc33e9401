/*
 * Binds the dialog_date_time_pick layout to a DateTimePicker from the com.loper7.date_time_picker
 * library, a close ImageView and a confirm TextView under a RelativeLayout root. The inflate
 * overloads create the hierarchy and finish in bind. bind looks up the three children in order and
 * either returns a binding holding all of them or throws, naming the first missing ID.
 */
package com.evtavo.baisc.databinding;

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

import com.loper7.date_time_picker.DateTimePicker;
import com.evtavo.baisc.R;

public final class DialogDateTimePickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DateTimePicker datetimepicker;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  private DialogDateTimePickBinding(@NonNull RelativeLayout rootView,
      @NonNull DateTimePicker datetimepicker, @NonNull ImageView ivClose,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.datetimepicker = datetimepicker;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimePickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the root are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so the root, not the parent, is passed to bind. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_date_time_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimePickBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.datetimepicker;
      // findChildViewById is generic, so the result is cast to DateTimePicker at this assignment.
      // A view with this ID of a different class fails with ClassCastException rather than
      // returning null.
      DateTimePicker datetimepicker = ViewBindings.findChildViewById(rootView, id);
      if (datetimepicker == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogDateTimePickBinding((RelativeLayout) rootView, datetimepicker, ivClose,
          tvConfirm);
    }
    // For example, if tv_confirm is missing, the picker and close image are found first, id holds
    // R.id.tv_confirm and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
