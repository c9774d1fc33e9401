/*
 * Wraps the diag_layout_multipage_static layout: a LinearLayout holding a single TextView with ID
 * content, exposed so callers can set the text. The inflate overloads create the tree and hand it
 * to bind. bind finds the TextView below the root and throws NullPointerException naming the ID if
 * it is absent.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageStaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  private DiagLayoutMultipageStaticBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only shapes layout parameters. The flag below decides
    // attachment, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.diag_layout_multipage_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageStaticBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.content;
      // The search covers views below rootView, so a TextView that was itself the root would not
      // match.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated top view is not a LinearLayout.
      return new DiagLayoutMultipageStaticBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
