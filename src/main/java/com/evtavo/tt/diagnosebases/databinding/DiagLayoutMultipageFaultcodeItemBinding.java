/*
 * Binds diag_layout_multipage_faultcode_item and holds its LinearLayout root, a container field
 * and two NestedScrollView children, content and status. Both inflate overloads end in bind, which
 * casts the root first and then resolves the two scroll views by id, throwing with the first
 * missing id's name.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageFaultcodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final NestedScrollView status;

  private DiagLayoutMultipageFaultcodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull NestedScrollView content,
      @NonNull NestedScrollView status) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageFaultcodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageFaultcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; addView attaches it when
    // asked, with a non-null parent required.
    View root = inflater.inflate(R.layout.diag_layout_multipage_faultcode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageFaultcodeItemBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    LinearLayout container = (LinearLayout) rootView;
    // The root cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing id can be reported.
    int id;
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.status;
      NestedScrollView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // rootView and container refer to the same view here, so getRoot() and the container field
      // return one object.
      return new DiagLayoutMultipageFaultcodeItemBinding((LinearLayout) rootView, container,
          content, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
