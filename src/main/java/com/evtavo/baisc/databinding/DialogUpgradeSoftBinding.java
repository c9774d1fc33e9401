/*
 * Binds the upgrade dialog layout. inflate builds the tree from R.layout.dialog_upgrade_soft, and
 * bind finds a close icon and four TextViews (content, retry, title and version) under the root.
 * Each found view is kept in a public final field for callers to fill or wire up. getRoot returns
 * the RelativeLayout root to show.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogUpgradeSoftBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that type; getRoot is the only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  private DialogUpgradeSoftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvContent, @NonNull TextView tvRetry, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeSoftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeSoftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent to build layout params but does not attach. Attaching is done
    // separately below when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upgrade_soft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so the returned binding holds the same root
    // that may have been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeSoftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If ivClose is present but tvContent is not, id is
    // R.id.tv_content when the block breaks, and that name goes into the exception.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogUpgradeSoftBinding((RelativeLayout) rootView, ivClose, tvContent, tvRetry,
          tvTitle, tvVersion);
    }
    // id holds the absent view's id, which is turned into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
