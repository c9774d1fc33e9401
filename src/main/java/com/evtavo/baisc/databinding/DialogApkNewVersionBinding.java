/*
 * Binds dialog_apk_new_version, a LinearLayout with a close icon, a top background RelativeLayout,
 * and title, version name, content, upgrade and bottom-line texts, so dialog code can fill and
 * wire them through typed fields. inflate builds the tree and hands it to bind. bind walks seven
 * lookups in a fixed order, stops at the first that returns null and reports that view's resource
 * name. Only when all seven exist does it call the private constructor, and getRoot then returns
 * the LinearLayout for the caller to show.
 */
package com.evtavo.baisc.databinding;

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

import com.evtavo.baisc.R;

public final class DialogApkNewVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTopBg;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgradeApk;

  @NonNull
  public final TextView tvVersionName;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * views that have already been checked as non-null.
   */
  private DialogApkNewVersionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTopBg, @NonNull TextView tvBottomLine, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvUpgradeApk, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlTopBg = rlTopBg;
    this.tvBottomLine = tvBottomLine;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUpgradeApk = tvUpgradeApk;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApkNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApkNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_apk_new_version, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, after inflation has finished with attach set
      // to false. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApkNewVersionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups follow the order iv_close, rl_top_bg, tv_bottom_line, tv_content, tv_title,
      // tv_upgrade_apk, tv_version_name. If tv_content and tv_version_name are both absent, the
      // error names tv_content.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_top_bg;
      RelativeLayout rlTopBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBg == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_apk;
      TextView tvUpgradeApk = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeApk == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all seven children are found, so a root of the
      // wrong type fails only here.
      return new DialogApkNewVersionBinding((LinearLayout) rootView, ivClose, rlTopBg, tvBottomLine,
          tvContent, tvTitle, tvUpgradeApk, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
