/*
 * Wraps the dialog_ai_search_for_fault_code layout. The layout has a LinearLayout root and nine
 * required children: three ImageViews, two LinearLayouts and four TextViews. The inflate overloads
 * inflate the tree and hand it to bind. bind checks the children in the same order as the
 * constructor parameters and stops at the first one that is missing. A successful bind gives a
 * binding whose public final fields are all non-null, and a failed bind throws a
 * NullPointerException that names the absent resource.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.home.R;

public final class DialogAiSearchForFaultCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llUnlike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after all nine lookups have succeeded, so every field it
   * assigns is non-null.
   */
  private DialogAiSearchForFaultCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDislike, @NonNull ImageView ivLike,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llUnlike, @NonNull TextView tvContent,
      @NonNull TextView tvDislike, @NonNull TextView tvLike, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.llUnlike = llUnlike;
    this.tvContent = tvContent;
    this.tvDislike = tvDislike;
    this.tvLike = tvLike;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiSearchForFaultCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiSearchForFaultCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false. Attachment is done below only when requested, and it requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_search_for_fault_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiSearchForFaultCodeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the error path,
    // with id recording which view was missing.
    missingId: {
      // Adding a view to this binding takes three matching changes: a lookup in this block, a
      // field, and a constructor parameter in the same position.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_like;
      // ll_like is a separate ID from iv_like and tv_like, so each of the three has its own lookup
      // and its own failure.
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_unlike;
      LinearLayout llUnlike = ViewBindings.findChildViewById(rootView, id);
      if (llUnlike == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // A view under this ID with an incompatible type fails at this assignment with
      // ClassCastException instead of producing null.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dislike;
      TextView tvDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvDislike == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new DialogAiSearchForFaultCodeBinding((LinearLayout) rootView, ivClose, ivDislike,
          ivLike, llLike, llUnlike, tvContent, tvDislike, tvLike, tvTitle);
    }
    // If tv_title alone is missing, the first eight lookups pass, id ends as R.id.tv_title, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
