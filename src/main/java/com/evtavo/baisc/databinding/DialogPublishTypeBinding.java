/*
 * View binding for the publish-type dialog layout, exposing its RelativeLayout root, two CardViews
 * and a LinearLayout. Both inflate overloads end in bind. bind looks up each child by id and
 * either builds the binding or throws an error naming the first id it could not find.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogPublishTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvArticle;

  @NonNull
  public final CardView cvPost;

  @NonNull
  public final LinearLayout llDraft;

  private DialogPublishTypeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvArticle,
      @NonNull CardView cvPost, @NonNull LinearLayout llDraft) {
    this.rootView = rootView;
    this.cvArticle = cvArticle;
    this.cvPost = cvPost;
    this.llDraft = llDraft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches the view itself; parent only supplies layout params. addView
    // runs afterwards when attachToRoot is true, so parent must then be non-null or a
    // NullPointerException follows.
    View root = inflater.inflate(R.layout.dialog_publish_type, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishTypeBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks out with id still holding the missing resource.
    // The code after the block turns that id into its name for the error.
    missingId: {
      id = R.id.cv_article;
      CardView cvArticle = ViewBindings.findChildViewById(rootView, id);
      if (cvArticle == null) {
        break missingId;
      }

      id = R.id.cv_post;
      CardView cvPost = ViewBindings.findChildViewById(rootView, id);
      if (cvPost == null) {
        break missingId;
      }

      id = R.id.ll_draft;
      LinearLayout llDraft = ViewBindings.findChildViewById(rootView, id);
      if (llDraft == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new DialogPublishTypeBinding((RelativeLayout) rootView, cvArticle, cvPost, llDraft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
