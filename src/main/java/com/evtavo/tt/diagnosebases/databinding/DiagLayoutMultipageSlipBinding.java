/*
 * Wraps the diag_layout_multipage_slip layout: a LinearLayout holding two image views, add and
 * del, a SeekBar and a TextView title. Callers wire the images to step the bar and set the title
 * through these fields. The inflate overloads build the tree and pass it to bind. bind resolves
 * all four children in a fixed order and only then constructs the binding, throwing
 * NullPointerException with the first missing ID.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageSlipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final AppCompatImageView del;

  /**
   * Declared as the platform SeekBar type, matching the cast-free generic lookup in bind.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  private DiagLayoutMultipageSlipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView add, @NonNull AppCompatImageView del, @NonNull SeekBar seekBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.del = del;
    this.seekBar = seekBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. The view is added below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.diag_layout_multipage_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageSlipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Order of checks is add, del, seek_bar, title. If, say, del and title are both missing, the
      // message names del, because the break leaves id at the value it failed on.
      id = R.id.add;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.del;
      AppCompatImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children are known non-null here. A root that is not a LinearLayout throws
      // ClassCastException.
      return new DiagLayoutMultipageSlipBinding((LinearLayout) rootView, add, del, seekBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
