/*
 * Wraps the diag_popup_lonin_dropdown_view layout, a LinearLayout root with one required ListView,
 * and fails at bind time if that list is absent.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagPopupLoninDropdownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView1;

  private DiagPopupLoninDropdownViewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView1) {
    this.rootView = rootView;
    this.listView1 = listView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagPopupLoninDropdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagPopupLoninDropdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view to parent when asked. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.diag_popup_lonin_dropdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagPopupLoninDropdownViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the id being searched,
    // so the error below can name it.
    missingId: {
      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      // findChildViewById only searched beneath the root, so the root itself must be a
      // LinearLayout or this cast throws.
      return new DiagPopupLoninDropdownViewBinding((LinearLayout) rootView, listView1);
    }
    // getResourceName gives the full package:type/entry name, which becomes the exception message.
    // An id unknown to the resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
