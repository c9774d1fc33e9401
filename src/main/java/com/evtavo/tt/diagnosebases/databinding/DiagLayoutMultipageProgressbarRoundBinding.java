/*
 * Wraps the diag_layout_multipage_progressbar_round layout: a LinearLayout holding a TextView
 * content and a platform ProgressBar with ID round_progress, exposed as roundProgress. The inflate
 * overloads create the tree and call bind. bind looks up content and then round_progress, and
 * throws NullPointerException naming whichever ID it fails to find first. Callers then drive the
 * bar and its label through the two fields.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageProgressbarRoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * The field name is the camel-case form of the layout ID round_progress, which is the ID bind
   * searches for.
   */
  @NonNull
  public final ProgressBar roundProgress;

  private DiagLayoutMultipageProgressbarRoundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ProgressBar roundProgress) {
    this.rootView = rootView;
    this.content = content;
    this.roundProgress = roundProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageProgressbarRoundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageProgressbarRoundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching. Attaching waits for the check below,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.diag_layout_multipage_progressbar_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageProgressbarRoundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Reached only after content was found, so a failure here reports round_progress in the
      // exception message.
      id = R.id.round_progress;
      ProgressBar roundProgress = ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DiagLayoutMultipageProgressbarRoundBinding((LinearLayout) rootView, content,
          roundProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
