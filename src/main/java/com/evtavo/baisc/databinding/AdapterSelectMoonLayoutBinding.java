/*
 * Wraps the adapter_select_moon_layout view tree in typed references to its checkbox and name
 * label, so callers reach those views without repeated lookups. Either inflate overload creates
 * the tree and hands it to bind. bind resolves each required child by id and builds the instance;
 * it can also be called on a view inflated elsewhere. A missing child makes bind throw rather than
 * return a partial binding.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class AdapterSelectMoonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvName;

  private AdapterSelectMoonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectMoonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectMoonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so parent only supplies layout params
    // and addView below does the attaching. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.adapter_select_moon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectMoonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that was not found,
    // so the error names the first missing view.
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AdapterSelectMoonLayoutBinding((RelativeLayout) rootView, cbSelect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
