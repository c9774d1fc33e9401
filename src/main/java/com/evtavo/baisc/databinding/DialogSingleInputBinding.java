/*
 * Binds the single-input dialog layout. inflate builds the tree from R.layout.dialog_single_input,
 * and bind collects six views under the root into one instance: a cancel and an ok TextView, an
 * EditText, a tips icon, a tips text and a title. bind checks them in field order and stops at the
 * first absent one. getRoot returns the LinearLayout root for the dialog to show.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogSingleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  private DialogSingleInputBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText etInput, @NonNull ImageView ivTips, @NonNull TextView ok,
      @NonNull TextView title, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etInput = etInput;
    this.ivTips = ivTips;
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
  public static DialogSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the view joins parent in the next step, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_single_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. For example, when cancel and et_input are found but
    // iv_tips is not, the break leaves R.id.iv_tips in id and the exception names it.
    missingId: {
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

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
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

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // ClassCastException after all six lookups succeed.
      return new DialogSingleInputBinding((LinearLayout) rootView, cancel, etInput, ivTips, ok,
          title, tvTips);
    }
    // getResourceName gives the full package:type/name string for the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
