/*
 * Binds diag_layout_multipage_comb and holds its LinearLayout root, an InputDropdownEditText with
 * id content and a TextView title. Both inflate overloads delegate to bind, which looks up each
 * child once in order and either returns a fully populated binding or throws naming the first
 * missing id.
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

import com.evtavo.diagnosebase.view.InputDropdownEditText;
import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageCombBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputDropdownEditText content;

  @NonNull
  public final TextView title;

  private DiagLayoutMultipageCombBinding(@NonNull LinearLayout rootView,
      @NonNull InputDropdownEditText content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageCombBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageCombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the layout's own root comes back;
    // addView attaches it only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.diag_layout_multipage_comb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageCombBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById is generic, so a view with id content that is not an InputDropdownEditText
    // throws ClassCastException on assignment rather than returning null.
    missingId: {
      id = R.id.content;
      InputDropdownEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means content and title were both found; the root is cast unchecked to
      // LinearLayout.
      return new DiagLayoutMultipageCombBinding((LinearLayout) rootView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
