/*
 * Binds the new_report_second_item layout, rooted at a LinearLayout, to typed fields through the
 * same inflate-then-bind path as the other bindings. bind resolves twelve child views by id and
 * takes a thirteenth, ll, straight from the root, so ll and getRoot return the same object. The
 * first view that cannot be found stops construction and raises an exception naming its resource
 * id, so every field of a built instance is non-null.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeno.tpms.R;

public final class NewReportSecondItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBg;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns it from the root itself.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final RelativeLayout rlCb;

  @NonNull
  public final RelativeLayout rlSecondItem;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as a CheckBox, so its checked state can be read and set directly through this field.
   */
  @NonNull
  public final CheckBox tvMyreportCheck;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSpace;

  private NewReportSecondItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFeedback,
      @NonNull FrameLayout fl, @NonNull ImageView ivBg, @NonNull LinearLayout ll,
      @NonNull LinearLayout llDate, @NonNull LinearLayout middle, @NonNull RelativeLayout rlCb,
      @NonNull RelativeLayout rlSecondItem, @NonNull TextView tvDate,
      @NonNull CheckBox tvMyreportCheck, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.fl = fl;
    this.ivBg = ivBg;
    this.ll = ll;
    this.llDate = llDate;
    this.middle = middle;
    this.rlCb = rlCb;
    this.rlSecondItem = rlSecondItem;
    this.tvDate = tvDate;
    this.tvMyreportCheck = tvMyreportCheck;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewReportSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself; the parent only supplies layout parameters. With
   * attachToParent true the view is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static NewReportSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_report_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewReportSecondItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Any break jumps past the constructor to the error path, leaving id at the lookup that
    // failed. For example, if btn_feedback and tv_title are both absent, the first check breaks
    // out and the message names btn_feedback, because later lookups never run.
    missingId: {
      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // ll is the root itself, so it comes from casting rootView rather than from an id lookup.
      // This cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when a later view is also missing.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.middle;
      LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rl_cb;
      RelativeLayout rlCb = ViewBindings.findChildViewById(rootView, id);
      if (rlCb == null) {
        break missingId;
      }

      id = R.id.rl_second_item;
      RelativeLayout rlSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_myreport_check;
      CheckBox tvMyreportCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvMyreportCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // rootView is passed twice in effect, once as the root and once as ll.
      return new NewReportSecondItemBinding((LinearLayout) rootView, btnFeedback, fl, ivBg, ll,
          llDate, middle, rlCb, rlSecondItem, tvDate, tvMyreportCheck, tvTitle, viewLine,
          viewSpace);
    }
    // getResourceName turns the id of the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
