/*
 * Binds the VIN input dialog layout. inflate builds the tree from R.layout.dialog_vin_input, and
 * bind looks up a cancel text, an EditText, an ok text, a title and a tips text under the root.
 * The five lookups run in field order. The first that finds nothing stops binding with a
 * NullPointerException naming its id; otherwise all are stored with the LinearLayout root.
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

public final class DialogVinInputBinding implements ViewBinding {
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

  private DialogVinInputBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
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
  public static DialogVinInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVinInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only supplies layout params. The next step adds the view to
    // parent when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_vin_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVinInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below with id still set to that lookup's
    // resource. For example, a layout with cancel and et_input but no ok reports R.id.ok.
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

      // The cast needs a LinearLayout root; getRoot returns it with that type.
      return new DialogVinInputBinding((LinearLayout) rootView, cancel, etInput, ok, title, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
