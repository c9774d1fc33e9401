/*
 * Binds the base_title_top layout to typed view references. inflate builds the tree and passes its
 * root to bind, which looks up four required children by id and stores them, with the
 * RelativeLayout root, in an immutable holder. bind also accepts a tree inflated elsewhere, but
 * throws unless every id is present.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class BaseTitleTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRightOption;

  @NonNull
  public final AppCompatImageView titleBarBack;

  @NonNull
  public final AppCompatImageView titleClose;

  @NonNull
  public final TextView tvTitle;

  private BaseTitleTopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRightOption, @NonNull AppCompatImageView titleBarBack,
      @NonNull AppCompatImageView titleClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRightOption = llRightOption;
    this.titleBarBack = titleBarBack;
    this.titleClose = titleClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root layout params built for that parent. Attaching
   * is left to the addView below, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static BaseTitleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_title_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, so when several ids are missing the message names only the
    // first. For example, with both title_close and tv_title absent it reports title_close.
    missingId: {
      id = R.id.ll_right_option;
      LinearLayout llRightOption = ViewBindings.findChildViewById(rootView, id);
      if (llRightOption == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      AppCompatImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.title_close;
      AppCompatImageView titleClose = ViewBindings.findChildViewById(rootView, id);
      if (titleClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BaseTitleTopBinding((RelativeLayout) rootView, llRightOption, titleBarBack,
          titleClose, tvTitle);
    }
    // Turns the numeric id into its resource name, so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
