/*
 * Wraps an inflated diag_item_mulit_list view tree and exposes its child views as typed final
 * fields. Both inflate overloads create the tree without attaching it, add it to the parent only
 * on request, and then pass it to bind. bind finds each child by id and builds the instance
 * through the private constructor. The root LinearLayout is also published as menuListItem, so
 * that field and rootView refer to the same view.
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
import com.evtavo.diagnosebase.view.spinner.materialspinner.MaterialSpinner;
import com.evtavo.tt.diagnosebases.R;

public final class DiagItemMulitListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText clearText;

  @NonNull
  public final LinearLayout menuListItem;

  @NonNull
  public final MaterialSpinner spinner;

  @NonNull
  public final TextView title;

  private DiagItemMulitListBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText clearText, @NonNull LinearLayout menuListItem,
      @NonNull MaterialSpinner spinner, @NonNull TextView title) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.menuListItem = menuListItem;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemMulitListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemMulitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built for it, while attach false makes
    // inflate return the new root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.diag_item_mulit_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemMulitListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.clear_text;
      ClearEditText clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException instead of
      // the missing-view exception.
      LinearLayout menuListItem = (LinearLayout) rootView;

      id = R.id.spinner;
      MaterialSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiagItemMulitListBinding((LinearLayout) rootView, clearText, menuListItem,
          spinner, title);
    }
    // id still holds the lookup that failed, because each step assigns it before searching. For
    // example, if the spinner is absent, id is R.id.spinner and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
