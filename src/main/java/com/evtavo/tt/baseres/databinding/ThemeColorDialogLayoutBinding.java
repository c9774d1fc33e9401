/*
 * Binds a ConstraintLayout-rooted dialog layout to typed references for its title, content text,
 * two button TextViews and three inner ConstraintLayouts. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by id and throws if any is absent, so a
 * returned instance always holds every listed view. The fields are final and set once in the
 * private constructor.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.baseres.R;

public final class ThemeColorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentInjectView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView yesBtn;

  /**
   * Private so that instances come only from bind, after each child lookup has succeeded.
   */
  private ThemeColorDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentInjectView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView contentTv, @NonNull ConstraintLayout descLayout, @NonNull TextView noBtn,
      @NonNull TextView titleTv, @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.contentInjectView = contentInjectView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.descLayout = descLayout;
    this.noBtn = noBtn;
    this.titleTv = titleTv;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeColorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeColorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout root
    // rather than the parent, and the parent only supplies fitting layout params. The parent must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.theme_color_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeColorDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stores each id in id before its lookup, so a break leaves the id of the
    // first missing view, checked in order from contentInjectView to yesBtn. For example, if
    // content_tv is absent, the two earlier lookups pass and the message names content_tv.
    missingId: {
      id = R.id.contentInjectView;
      ConstraintLayout contentInjectView = ViewBindings.findChildViewById(rootView, id);
      if (contentInjectView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.no_btn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new ThemeColorDialogLayoutBinding((ConstraintLayout) rootView, contentInjectView,
          contentLayout, contentTv, descLayout, noBtn, titleTv, yesBtn);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
