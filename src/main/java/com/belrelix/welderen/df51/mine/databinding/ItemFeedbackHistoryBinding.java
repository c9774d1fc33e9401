/*
 * Gives typed access to the feedback history item layout, which holds six text views under a
 * RelativeLayout root. inflate builds R.layout.item_feedback_history and passes the root to bind.
 * bind looks up each text view in a fixed order and stops at the first missing one, so any binding
 * it returns has all six fields set.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.mine.R;

/**
 * Holds references only. Setting text on the fields is left to whoever owns the binding.
 */
public final class ItemFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDetail;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoDetail;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private ItemFeedbackHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDateDetail, @NonNull TextView tvNo, @NonNull TextView tvNoDetail,
      @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDateDetail = tvDateDetail;
    this.tvNo = tvNo;
    this.tvNoDetail = tvNoDetail;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackHistoryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // The lookup order here fixes which id the error names. For example, if both tv_no and
    // tv_state are missing, the message names tv_no, because it is checked first.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_detail;
      TextView tvDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_no_detail;
      TextView tvNoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDetail == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // tv_title is checked last, so it is named only when the other five views were all found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the private constructor, which takes the views in the same
      // order as the lookups above. All six are TextViews, so a swap would still compile and then
      // put the wrong view in a field.
      return new ItemFeedbackHistoryBinding((RelativeLayout) rootView, tvDate, tvDateDetail, tvNo,
          tvNoDetail, tvState, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
