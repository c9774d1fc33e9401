/*
 * Wraps the inflated item_history_report_list layout, exposing its twenty child views as typed
 * public fields beside a RelativeLayout root. inflate creates the view tree and hands it to bind,
 * which looks up every child by id in a fixed order. bind returns a binding only when all twenty
 * are present, and otherwise throws naming the first absent id. The fields are final and set once
 * by the private constructor, so a binding always points at the same views.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.service.R;

public final class ItemHistoryReportListBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so that getRoot can return the narrowed type; bind
   * casts the root to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carNameTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout diagnosticDataLl;

  @NonNull
  public final TextView diagnosticDataNumValueTv;

  @NonNull
  public final LinearLayout faultCodeLl;

  @NonNull
  public final TextView faultCodeTv;

  @NonNull
  public final TextView faultCodeValueTv;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout notReadyLl;

  @NonNull
  public final TextView notReadyTv;

  @NonNull
  public final TextView notReadyValueTv;

  @NonNull
  public final LinearLayout notSupportLl;

  @NonNull
  public final TextView notSupportValueTv;

  @NonNull
  public final LinearLayout readyLl;

  @NonNull
  public final TextView readyTv;

  @NonNull
  public final TextView readyValueTv;

  @NonNull
  public final LinearLayout systemNumLl;

  @NonNull
  public final TextView systemNumValueTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments are matched by position, and most of them share the TextView type, so bind must pass
   * them in exactly this order; swapping two TextViews would still compile but would wire each
   * field to the wrong view.
   */
  private ItemHistoryReportListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carNameTv, @NonNull TextView dateTv,
      @NonNull LinearLayout diagnosticDataLl, @NonNull TextView diagnosticDataNumValueTv,
      @NonNull LinearLayout faultCodeLl, @NonNull TextView faultCodeTv,
      @NonNull TextView faultCodeValueTv, @NonNull ImageView iconImg,
      @NonNull LinearLayout llTips, @NonNull LinearLayout notReadyLl,
      @NonNull TextView notReadyTv, @NonNull TextView notReadyValueTv,
      @NonNull LinearLayout notSupportLl, @NonNull TextView notSupportValueTv,
      @NonNull LinearLayout readyLl, @NonNull TextView readyTv, @NonNull TextView readyValueTv,
      @NonNull LinearLayout systemNumLl, @NonNull TextView systemNumValueTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.carNameTv = carNameTv;
    this.dateTv = dateTv;
    this.diagnosticDataLl = diagnosticDataLl;
    this.diagnosticDataNumValueTv = diagnosticDataNumValueTv;
    this.faultCodeLl = faultCodeLl;
    this.faultCodeTv = faultCodeTv;
    this.faultCodeValueTv = faultCodeValueTv;
    this.iconImg = iconImg;
    this.llTips = llTips;
    this.notReadyLl = notReadyLl;
    this.notReadyTv = notReadyTv;
    this.notReadyValueTv = notReadyValueTv;
    this.notSupportLl = notSupportLl;
    this.notSupportValueTv = notSupportValueTv;
    this.readyLl = readyLl;
    this.readyTv = readyTv;
    this.readyValueTv = readyValueTv;
    this.systemNumLl = systemNumLl;
    this.systemNumValueTv = systemNumValueTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build the root's layout parameters,
    // so the caller must set them before the view is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the branch below adds the root itself, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryReportListBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // The lookups stop at the first gap. For example, if both date_tv and title_tv are absent,
      // the loop leaves at date_tv, so only date_tv is named and title_tv is never searched for.
      id = R.id.car_name_tv;
      TextView carNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carNameTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.diagnostic_data_ll;
      LinearLayout diagnosticDataLl = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticDataLl == null) {
        break missingId;
      }

      id = R.id.diagnostic_data_num_value_tv;
      TextView diagnosticDataNumValueTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticDataNumValueTv == null) {
        break missingId;
      }

      id = R.id.fault_code_ll;
      LinearLayout faultCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (faultCodeLl == null) {
        break missingId;
      }

      id = R.id.fault_code_tv;
      TextView faultCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (faultCodeTv == null) {
        break missingId;
      }

      id = R.id.fault_code_value_tv;
      TextView faultCodeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (faultCodeValueTv == null) {
        break missingId;
      }

      id = R.id.icon_img;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id that is not an ImageView fails with a ClassCastException here rather than with the
      // missing-view error.
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.not_ready_ll;
      LinearLayout notReadyLl = ViewBindings.findChildViewById(rootView, id);
      if (notReadyLl == null) {
        break missingId;
      }

      id = R.id.not_ready_tv;
      TextView notReadyTv = ViewBindings.findChildViewById(rootView, id);
      if (notReadyTv == null) {
        break missingId;
      }

      id = R.id.not_ready_value_tv;
      TextView notReadyValueTv = ViewBindings.findChildViewById(rootView, id);
      if (notReadyValueTv == null) {
        break missingId;
      }

      id = R.id.not_support_ll;
      LinearLayout notSupportLl = ViewBindings.findChildViewById(rootView, id);
      if (notSupportLl == null) {
        break missingId;
      }

      id = R.id.not_support_value_tv;
      TextView notSupportValueTv = ViewBindings.findChildViewById(rootView, id);
      if (notSupportValueTv == null) {
        break missingId;
      }

      id = R.id.ready_ll;
      LinearLayout readyLl = ViewBindings.findChildViewById(rootView, id);
      if (readyLl == null) {
        break missingId;
      }

      id = R.id.ready_tv;
      TextView readyTv = ViewBindings.findChildViewById(rootView, id);
      if (readyTv == null) {
        break missingId;
      }

      id = R.id.ready_value_tv;
      TextView readyValueTv = ViewBindings.findChildViewById(rootView, id);
      if (readyValueTv == null) {
        break missingId;
      }

      id = R.id.system_num_ll;
      LinearLayout systemNumLl = ViewBindings.findChildViewById(rootView, id);
      if (systemNumLl == null) {
        break missingId;
      }

      id = R.id.system_num_value_tv;
      TextView systemNumValueTv = ViewBindings.findChildViewById(rootView, id);
      if (systemNumValueTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only after all twenty lookups have succeeded. The cast fails with a
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemHistoryReportListBinding((RelativeLayout) rootView, carNameTv, dateTv,
          diagnosticDataLl, diagnosticDataNumValueTv, faultCodeLl, faultCodeTv, faultCodeValueTv,
          iconImg, llTips, notReadyLl, notReadyTv, notReadyValueTv, notSupportLl, notSupportValueTv,
          readyLl, readyTv, readyValueTv, systemNumLl, systemNumValueTv, titleTv);
    }
    // id still holds whichever lookup broke out of the block, and its full resource name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of a null return, so callers never receive a
    // binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
