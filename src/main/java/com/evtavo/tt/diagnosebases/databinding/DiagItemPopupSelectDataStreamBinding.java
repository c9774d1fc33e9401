/*
 * Binds the diag_item_popup_select_data_stream layout, whose LinearLayout root holds one required
 * TextView, tvDataStreamTitle. inflate builds the tree detached, adds it to the parent if asked,
 * and hands it to bind, which throws if the title view is absent.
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

public final class DiagItemPopupSelectDataStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDataStreamTitle;

  private DiagItemPopupSelectDataStreamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDataStreamTitle) {
    this.rootView = rootView;
    this.tvDataStreamTitle = tvDataStreamTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemPopupSelectDataStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemPopupSelectDataStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diag_item_popup_select_data_stream, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemPopupSelectDataStreamBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_data_stream_title;
      TextView tvDataStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataStreamTitle == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-LinearLayout root fails here
      // with ClassCastException.
      return new DiagItemPopupSelectDataStreamBinding((LinearLayout) rootView, tvDataStreamTitle);
    }
    // Reached only when tvDataStreamTitle is not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
