/*
 * Wraps the dialog_downloading layout so callers reach its sixteen child views through final
 * fields instead of repeated findViewById calls. The root is a RelativeLayout that contains, among
 * other views, two RelativeLayout panels, rlDownload and rlLicenseFail. Several views come in
 * pairs whose second member carries a 1 suffix. inflate always funnels into bind. bind resolves
 * the children one after another and builds the binding only after the last lookup succeeds.
 * Because construction is private and all-or-nothing, a caller that holds an instance can rely on
 * every field being set.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogDownloadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rlDownload and rlLicenseFail are containers in their own right, yet bind looks them up like
   * any leaf view. Their own children, such as the paired titles and tips, are bound as separate
   * fields rather than through these panels.
   */
  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final RelativeLayout rlLicenseFail;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvRetry1;

  @NonNull
  public final TextView tvTimeRemaining1;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVelocity;

  /**
   * The seventeen parameters, root first, arrive in the same order bind looks the views up. Any
   * reordering here must be matched in the call that ends bind.
   */
  private DialogDownloadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose1, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlDownload, @NonNull RelativeLayout rlLicenseFail,
      @NonNull TextView tvBottomTips, @NonNull TextView tvProgress, @NonNull TextView tvRetry,
      @NonNull TextView tvRetry1, @NonNull TextView tvTimeRemaining1, @NonNull TextView tvTips,
      @NonNull TextView tvTips1, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvUpgrade, @NonNull TextView tvVelocity) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.progressBar = progressBar;
    this.rlDownload = rlDownload;
    this.rlLicenseFail = rlLicenseFail;
    this.tvBottomTips = tvBottomTips;
    this.tvProgress = tvProgress;
    this.tvRetry = tvRetry;
    this.tvRetry1 = tvRetry1;
    this.tvTimeRemaining1 = tvTimeRemaining1;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvUpgrade = tvUpgrade;
    this.tvVelocity = tvVelocity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root is inflated detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and a possibly null parent keeps attaching in one place. The
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_downloading, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, the id that failed is reported.
    int id;
    // Each lookup overwrites id before it runs, so a failure carries the exact id that was
    // missing. For example, if tv_retry1 is absent, the first eight views are found, id is left at
    // R.id.tv_retry1, and the seven lookups after it never run.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      ImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      // ProgressBar is looked up by its concrete type. A view of a different class under
      // progress_bar would fail in the assignment, not in the null check.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_download;
      RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rl_license_fail;
      RelativeLayout rlLicenseFail = ViewBindings.findChildViewById(rootView, id);
      if (rlLicenseFail == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_retry1;
      TextView tvRetry1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry1 == null) {
        break missingId;
      }

      id = R.id.tv_time_remaining1;
      TextView tvTimeRemaining1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining1 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_velocity;
      TextView tvVelocity = ViewBindings.findChildViewById(rootView, id);
      if (tvVelocity == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass. The root cast assumes the layout's top view is
      // a RelativeLayout.
      return new DialogDownloadingBinding((RelativeLayout) rootView, ivClose, ivClose1, progressBar,
          rlDownload, rlLicenseFail, tvBottomTips, tvProgress, tvRetry, tvRetry1, tvTimeRemaining1,
          tvTips, tvTips1, tvTitle, tvTitle1, tvUpgrade, tvVelocity);
    }
    // getResourceName gives a package:type/entry string, so the message names the view instead of
    // showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
