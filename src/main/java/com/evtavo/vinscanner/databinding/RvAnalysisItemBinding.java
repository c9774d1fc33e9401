/*
 * Gives typed access to the three TextViews of the rv_analysis_item layout, whose root is a
 * LinearLayout. inflate builds the row and hands it to bind. bind checks that every child exists
 * before building the binding, and throws a NullPointerException naming the first ID it fails to
 * find.
 */
package com.evtavo.vinscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.vinscanner.R;

public final class RvAnalysisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imgConfirm;

  @NonNull
  public final TextView imgEdit;

  @NonNull
  public final TextView tvVin;

  private RvAnalysisItemBinding(@NonNull LinearLayout rootView, @NonNull TextView imgConfirm,
      @NonNull TextView imgEdit, @NonNull TextView tvVin) {
    this.rootView = rootView;
    this.imgConfirm = imgConfirm;
    this.imgEdit = imgEdit;
    this.tvVin = tvVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_analysis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAnalysisItemBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // img_confirm and img_edit are looked up as TextView, so in the layout they must be TextViews
    // or subclasses, or the assignment throws ClassCastException. The order img_confirm, img_edit,
    // tv_vin decides which ID is reported when more than one is missing.
    missingId: {
      id = R.id.img_confirm;
      TextView imgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.img_edit;
      TextView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new RvAnalysisItemBinding((LinearLayout) rootView, imgConfirm, imgEdit, tvVin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
