/*
 * Holds typed references to the views of the new_report_first_item layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, and bind can also be called on a view that is
 * already inflated. bind looks up six child views by id in a fixed order and builds the instance
 * only after all are found, so a binding never exists with a missing field. The first absent view
 * stops the process with an exception that names its resource id.
 */
package com.zenmeno.tpms.databinding;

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

import com.zenmeno.tpms.R;

public final class NewReportFirstItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSpace;

  private NewReportFirstItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rl, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull View viewLine, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rl = rl;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.viewLine = viewLine;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewReportFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it can supply layout parameters
   * while the view stays detached. The view is added by hand only when attachToParent is true, and
   * then parent must be non-null or addView throws.
   */
  @NonNull
  public static NewReportFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_report_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewReportFirstItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path,
    // where id still holds the lookup that failed. For example, if only tv_date is absent, id
    // equals R.id.tv_date and the message names that resource.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new NewReportFirstItemBinding((LinearLayout) rootView, ivArrow, rl, tvCount, tvDate,
          viewLine, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
