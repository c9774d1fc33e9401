/*
 * Binds the dialog_device_name_input layout, with a LinearLayout root, to an EditText for input
 * and four TextViews: cancel, ok, title and tv_tips. inflate builds the hierarchy and passes it to
 * bind, or bind is handed an existing view. bind fetches the five children in order and returns a
 * binding only if all were found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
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

public final class DialogDeviceNameInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so every instance comes from bind after all five lookups succeeded.
   */
  private DialogDeviceNameInputBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText etInput, @NonNull TextView ok, @NonNull TextView title,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etInput = etInput;
    this.ok = ok;
    this.title = title;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters while the explicit addView below does the
    // attaching. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_device_name_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceNameInputBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_input;
      // The generic lookup casts to EditText at this assignment. A different view class under
      // et_input throws ClassCastException, while a missing one yields null and breaks out.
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
      // title is the fourth lookup. If it is missing, cancel, et_input and ok were already found,
      // id holds R.id.title, and tv_tips is never checked.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A different root type throws ClassCastException
      // even when all five children are present.
      return new DialogDeviceNameInputBinding((LinearLayout) rootView, cancel, etInput, ok, title,
          tvTips);
    }
    // Only reached through a break, so id names exactly the one view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
