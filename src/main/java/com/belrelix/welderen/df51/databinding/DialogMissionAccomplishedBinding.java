/*
 * Binds the dialog_mission_accomplished layout, whose root must be a RelativeLayout, to typed
 * references for its two text views. inflate loads the layout detached, adds it to the parent only
 * on request, and hands the root to bind. bind looks each view up by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.belrelix.welderen.df51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.hilt.R;

public final class DialogMissionAccomplishedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMissionContent;

  @NonNull
  public final TextView tvOk;

  private DialogMissionAccomplishedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMissionContent, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvMissionContent = tvMissionContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMissionAccomplishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMissionAccomplishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while attachment
    // happens only in addView below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_mission_accomplished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMissionAccomplishedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path; the return inside
    // runs only when both views are found.
    missingId: {
      id = R.id.tv_mission_content;
      TextView tvMissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogMissionAccomplishedBinding((RelativeLayout) rootView, tvMissionContent,
          tvOk);
    }
    // Example: if tv_ok is absent, id still holds R.id.tv_ok, so the message names tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
