/*
 * Gives typed access to the checkbox and name label of adapter_select_week_layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and pass it to bind, and bind may also
 * be used alone on an existing tree. bind looks up cb_select and then tv_name, and it throws if
 * either one is absent, so a returned binding always holds non-null views.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class AdapterSelectWeekLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvName;

  private AdapterSelectWeekLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (false). Attaching happens only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_select_week_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectWeekLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a missing child the code breaks out of this block, and id then names that child. For
    // example, if cb_select is found but tv_name is not, the message carries tv_name's resource
    // name.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterSelectWeekLayoutBinding((LinearLayout) rootView, cbSelect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
