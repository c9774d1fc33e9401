/*
 * Binds diag_layout_multipage_input and holds its LinearLayout root, a ClearEditText with id
 * content and a TextView title. Both inflate overloads delegate to bind, which looks up the two
 * children in order and throws NullPointerException naming the first missing one.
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

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText content;

  @NonNull
  public final TextView title;

  private DiagLayoutMultipageInputBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText content, @NonNull TextView title) {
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
  public static DiagLayoutMultipageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned; addView attaches it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.diag_layout_multipage_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageInputBinding bind(@NonNull View rootView) {
    int id;
    // The generic findChildViewById casts to the target type, so a view with id content that is
    // not a ClearEditText fails with ClassCastException instead of breaking out.
    missingId: {
      id = R.id.content;
      ClearEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only after content and title are both non-null is the binding built, with the root cast
      // unchecked to LinearLayout.
      return new DiagLayoutMultipageInputBinding((LinearLayout) rootView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
