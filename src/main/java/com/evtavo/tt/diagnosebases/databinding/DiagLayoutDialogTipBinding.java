/*
 * Gives typed access to a CheckBox, a RelativeLayout and a TextView in the diag_layout_dialog_tip
 * layout. inflate turns the layout into a view tree and passes its root to bind. bind resolves the
 * three children by id in order and constructs the binding only when each is present; a gap raises
 * an exception naming the missing id. getRoot returns the LinearLayout wrapping the tree.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutDialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTip;

  @NonNull
  public final RelativeLayout linearCheckbox;

  @NonNull
  public final TextView tvTip;

  private DiagLayoutDialogTipBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTip,
      @NonNull RelativeLayout linearCheckbox, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cbTip = cbTip;
    this.linearCheckbox = linearCheckbox;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attaching happens next and requires a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.diag_layout_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutDialogTipBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // The first absent view ends the search. If cb_tip is missing, linear_checkbox and tv_tip are
    // not checked and the message names cb_tip.
    missingId: {
      id = R.id.cb_tip;
      CheckBox cbTip = ViewBindings.findChildViewById(rootView, id);
      if (cbTip == null) {
        break missingId;
      }

      id = R.id.linear_checkbox;
      // The generic result is cast to RelativeLayout at this assignment, so a view with this id
      // but another class throws ClassCastException instead of the missing-view error.
      RelativeLayout linearCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All three children are non-null here; the root itself must be a LinearLayout or the cast
      // fails.
      return new DiagLayoutDialogTipBinding((LinearLayout) rootView, cbTip, linearCheckbox, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
