/*
 * Binds a ConstraintLayout-rooted bottom title layout that has, beyond the left ImageView and
 * recycle RecyclerView, a LinearLayout and two TextViews for car info and a path. inflate creates
 * the views, optionally attaches the root to the parent, and calls bind. bind resolves all five
 * children before building the binding.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class BaseBottomTitleLayoutForToolProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llDiagInfo;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvPath;

  private BaseBottomTitleLayoutForToolProBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView left, @NonNull LinearLayout llDiagInfo, @NonNull RecyclerView recycle,
      @NonNull TextView tvCarInfo, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.left = left;
    this.llDiagInfo = llDiagInfo;
    this.recycle = recycle;
    this.tvCarInfo = tvCarInfo;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBottomTitleLayoutForToolProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomTitleLayoutForToolProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. With attachToParent true, the parent
    // reaches addView, so a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.base_bottom_title_layout_for_tool_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomTitleLayoutForToolProBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first, then looks it up; the order left, ll_diag_info, recycle,
    // tv_car_info, tv_path decides which id is reported. For example, a layout lacking both
    // tv_car_info and tv_path fails on tv_car_info, after the first three pass.
    missingId: {
      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_diag_info;
      LinearLayout llDiagInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDiagInfo == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views, which is what lets each field
      // be @NonNull.
      return new BaseBottomTitleLayoutForToolProBinding((ConstraintLayout) rootView, left,
          llDiagInfo, recycle, tvCarInfo, tvPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
