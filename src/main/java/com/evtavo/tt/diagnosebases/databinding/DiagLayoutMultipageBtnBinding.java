/*
 * Binds diag_layout_multipage_btn and gives typed access to its LinearLayout root and the Button
 * with id content. The two inflate overloads differ only in whether a parent is given, and both
 * hand the lookup to bind. bind throws NullPointerException naming the missing id rather than
 * returning a partly filled binding.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button content;

  private DiagLayoutMultipageBtnBinding(@NonNull LinearLayout rootView, @NonNull Button content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; addView attaches it afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.diag_layout_multipage_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageBtnBinding bind(@NonNull View rootView) {
    int id;
    // If content is not found, id still holds R.id.content, and that is the name that ends up in
    // the exception message.
    missingId: {
      id = R.id.content;
      Button content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DiagLayoutMultipageBtnBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
