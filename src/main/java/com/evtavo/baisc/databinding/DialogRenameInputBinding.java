/*
 * View binding for the rename-input dialog layout: a LinearLayout root holding cancel, ok, title
 * and tips TextViews and one EditText. inflate creates the view hierarchy and hands it to bind.
 * bind resolves each child by id in a fixed order and builds the binding only when all five are
 * found.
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

public final class DialogRenameInputBinding implements ViewBinding {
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

  private DialogRenameInputBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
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
  public static DialogRenameInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.dialog_rename_input, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, et_input, ok, title, tv_tips. The first one that returns
    // null ends the block, and only that id is reported, even if later ones are also missing.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_input;
      // findChildViewById returns whatever type the result is assigned to. A view with this id
      // that is not an EditText therefore fails here with ClassCastException, not as a missing id.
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
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogRenameInputBinding((LinearLayout) rootView, cancel, etInput, ok, title,
          tvTips);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. A
    // layout without this child therefore fails at bind time rather than later on first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
