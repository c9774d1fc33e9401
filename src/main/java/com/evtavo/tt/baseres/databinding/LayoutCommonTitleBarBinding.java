/*
 * Wraps the title-bar layout in an object with one final field per view. Its root is a
 * ConstraintLayout holding two icons and a marquee title. Both inflate overloads end in bind,
 * which looks up each required child by ID and only then calls the private constructor, so an
 * instance exists only when every view was found. The root itself doubles as titleBar, so no child
 * lookup is done for it.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baseres.widget.AutoMarqueeTextView;
import com.evtavo.tt.baseres.R;

public final class LayoutCommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AutoMarqueeTextView titleText;

  private LayoutCommonTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull ConstraintLayout titleBar, @NonNull AutoMarqueeTextView titleText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater use the parent's layout params while attachment
    // waits for the check below. With attachToParent true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The title_bar ID belongs to the root, so the root is cast instead of searched among its
      // children. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout titleBar = (ConstraintLayout) rootView;

      id = R.id.title_text;
      AutoMarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutCommonTitleBarBinding((ConstraintLayout) rootView, leftIcon, rightIcon,
          titleBar, titleText);
    }
    // Because id is set before each lookup, it still holds the ID that failed. A layout missing
    // both right_icon and title_text reports right_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
