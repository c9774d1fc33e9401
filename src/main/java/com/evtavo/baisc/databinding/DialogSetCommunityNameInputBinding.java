/*
 * View binding for the community-name input dialog layout: a LinearLayout root with an EditText
 * and cancel, ok, title and name-count TextViews. It uses the same cancel, et_input, ok and title
 * ids as the rename-input binding. Lookups are scoped to the root passed in, so each binding finds
 * only its own layout's views. bind requires all five children and throws an error naming the
 * first one absent.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogSetCommunityNameInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  /**
   * Looked up last, so it is named in the error only when the four ids before it were all found.
   */
  @NonNull
  public final TextView tvCommunityNameCount;

  private DialogSetCommunityNameInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull EditText etInput, @NonNull TextView ok,
      @NonNull TextView title, @NonNull TextView tvCommunityNameCount) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etInput = etInput;
    this.ok = ok;
    this.title = title;
    this.tvCommunityNameCount = tvCommunityNameCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetCommunityNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetCommunityNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is done by hand after inflation. With attachToRoot true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_set_community_name_input, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetCommunityNameInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, et_input, ok, title, tv_community_name_count. The first one
    // that returns null ends the block, and only that id is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_input;
      // A child with this id that is not an EditText throws ClassCastException on this assignment,
      // not the missing-view error.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_community_name_count;
      TextView tvCommunityNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityNameCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a LinearLayout.
      return new DialogSetCommunityNameInputBinding((LinearLayout) rootView, cancel, etInput, ok,
          title, tvCommunityNameCount);
    }
    // Reached only through a break. getResourceName gives the readable form of the missing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
