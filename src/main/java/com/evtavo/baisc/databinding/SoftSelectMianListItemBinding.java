/*
 * Binds soft_select_mian_list_item, a RelativeLayout root with one TextView called name. Because
 * there is only a single child to find, bind skips the labeled block and tracked id used by the
 * other bindings and throws directly.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class SoftSelectMianListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  private SoftSelectMianListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftSelectMianListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftSelectMianListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RelativeLayout root rather than the parent, so the
    // cast in bind sees the right type.
    View root = inflater.inflate(R.layout.soft_select_mian_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftSelectMianListItemBinding bind(@NonNull View rootView) {
    TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
    if (name == null) {
      // The resource name is resolved only on failure, so a successful bind does no string work;
      // the message ends with the full resource name of R.id.name.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.name)));
    }
    return new SoftSelectMianListItemBinding((RelativeLayout) rootView, name);
  }
}
