package com.belrelix.welderen.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.dashboard.DashboardView;
import com.belrelix.welderen.dashboard.MirroredTextView;
import com.belrelix.welderen.dashboard.R;

/**
 * A view Binding class for layout item_dash_board.
 */
@SuppressWarnings("unused")
public final class ItemDashBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * {@link DashboardView} with id: dashboard.
   */
  @NonNull
  public final DashboardView dashboard;

  /**
   * {@link ImageView} with id: del.
   */
  @NonNull
  public final ImageView del;

  /**
   * {@link MirroredTextView} with id: desc.
   */
  @NonNull
  public final MirroredTextView desc;

  /**
   * {@link TextView} with id: edit.
   */
  @NonNull
  public final TextView edit;

  private ItemDashBoardBinding(@NonNull RelativeLayout rootView, @NonNull DashboardView dashboard,
      @NonNull ImageView del, @NonNull MirroredTextView desc, @NonNull TextView edit) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.del = del;
    this.desc = desc;
    this.edit = edit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate layout item_dash_board.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The newly inflated ItemDashBoardBinding.
   */
  @NonNull
  public static ItemDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout item_dash_board.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent parameter.
   * @return The newly inflated ItemDashBoardBinding.
   */
  @NonNull
  public static ItemDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind() receives the layout root rather than the parent. The parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.item_dash_board, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent throws NullPointerException here.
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
  public static ItemDashBoardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception names the first view not found.
    int id;
    // A break from this block skips the return. Lookup order is dashboard, del, desc, edit.
    missingId: {
      id = R.id.dashboard;
      DashboardView dashboard = ViewBindings.findChildViewById(rootView, id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.desc;
      MirroredTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new ItemDashBoardBinding((RelativeLayout) rootView, dashboard, del, desc, edit);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
