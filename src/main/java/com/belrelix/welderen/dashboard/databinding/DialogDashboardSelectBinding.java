package com.belrelix.welderen.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.dashboard.R;
import com.evtavo.baisc.widget.NoScrollViewPager;

/**
 * A view Binding class for layout dialog_dashboard_select.
 */
@SuppressWarnings("unused")
public final class DialogDashboardSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * {@link TextView} with id: left.
   */
  @NonNull
  public final TextView left;

  /**
   * {@link TextView} with id: right.
   */
  @NonNull
  public final TextView right;

  /**
   * {@link TextView} with id: title.
   */
  @NonNull
  public final TextView title;

  /**
   * {@link NoScrollViewPager} with id: vp.
   */
  @NonNull
  public final NoScrollViewPager vp;

  private DialogDashboardSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView left,
      @NonNull TextView right, @NonNull TextView title, @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
    this.title = title;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate layout dialog_dashboard_select.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The newly inflated DialogDashboardSelectBinding.
   */
  @NonNull
  public static DialogDashboardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout dialog_dashboard_select.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent parameter.
   * @return The newly inflated DialogDashboardSelectBinding.
   */
  @NonNull
  public static DialogDashboardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root and not the
    // parent, which bind() needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_dashboard_select, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view elements of the root view.
   *
   * @param rootView The hierarchy to bind view elements to.
   * @return A ready-to-use binding object containing references to specified views.
   * @throws NullPointerException if {@code rootView} is null.
   * @see #getRoot()
   */
  @NonNull
  public static DialogDashboardSelectBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first missing view.
    int id;
    // Any break skips the return and falls through to the throw below. The views are checked in
    // the order left, right, title, vp.
    missingId: {
      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp;
      NoScrollViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout. Binding another root type throws
      // ClassCastException.
      return new DialogDashboardSelectBinding((LinearLayout) rootView, left, right, title, vp);
    }
    // Resolves the numeric id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
