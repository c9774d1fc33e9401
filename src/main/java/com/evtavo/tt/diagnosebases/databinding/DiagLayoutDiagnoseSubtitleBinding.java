/*
 * Binds a RelativeLayout-rooted subtitle bar with title texts, a suggestion row and a voltage row.
 * inflate builds the view tree and passes it to bind, which resolves seven child views in a fixed
 * order and stops at the first one not found. Only when all seven resolve is the binding built;
 * otherwise a NullPointerException names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutDiagnoseSubtitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvMatcoTitle;

  @NonNull
  public final TextView tvSuggestLabel;

  @NonNull
  public final TextView tvSuggestPath;

  @NonNull
  public final LinearLayout volatageLayout;

  @NonNull
  public final TextView volatageText;

  private DiagLayoutDiagnoseSubtitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSuggest, @NonNull TextView tvHeadTitle,
      @NonNull TextView tvMatcoTitle, @NonNull TextView tvSuggestLabel,
      @NonNull TextView tvSuggestPath, @NonNull LinearLayout volatageLayout,
      @NonNull TextView volatageText) {
    this.rootView = rootView;
    this.llSuggest = llSuggest;
    this.tvHeadTitle = tvHeadTitle;
    this.tvMatcoTitle = tvMatcoTitle;
    this.tvSuggestLabel = tvSuggestLabel;
    this.tvSuggestPath = tvSuggestPath;
    this.volatageLayout = volatageLayout;
    this.volatageText = volatageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutDiagnoseSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutDiagnoseSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching happens afterwards by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.diag_layout_diagnose_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutDiagnoseSubtitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and lands on the throw below, with id
    // left at the lookup that failed.
    missingId: {
      // The order of lookups decides which id is reported: if both ll_suggest and tv_suggest_path
      // are absent, only ll_suggest is named, so several missing views surface one at a time.
      id = R.id.ll_suggest;
      LinearLayout llSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // Example: if tv_head_title resolves but tv_matco_title does not, id is R.id.tv_matco_title
      // when the break fires, and that name appears in the message.
      id = R.id.tv_matco_title;
      TextView tvMatcoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatcoTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggest_label;
      TextView tvSuggestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestLabel == null) {
        break missingId;
      }

      id = R.id.tv_suggest_path;
      TextView tvSuggestPath = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestPath == null) {
        break missingId;
      }

      id = R.id.volatage_layout;
      LinearLayout volatageLayout = ViewBindings.findChildViewById(rootView, id);
      if (volatageLayout == null) {
        break missingId;
      }

      id = R.id.volatage_text;
      TextView volatageText = ViewBindings.findChildViewById(rootView, id);
      if (volatageText == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a RelativeLayout raises
      // ClassCastException here.
      return new DiagLayoutDiagnoseSubtitleBinding((RelativeLayout) rootView, llSuggest,
          tvHeadTitle, tvMatcoTitle, tvSuggestLabel, tvSuggestPath, volatageLayout, volatageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
