package com.belrelix.welderen.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelix.welderen.dashboard.R;

/**
 * A view Binding class for layout item_dash_board_data_list.
 */
@SuppressWarnings("unused")
public final class ItemDashBoardDataListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * {@link TextView} with id: tv.
   */
  @NonNull
  public final TextView tv;

  private ItemDashBoardDataListBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate layout item_dash_board_data_list.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The newly inflated ItemDashBoardDataListBinding.
   */
  @NonNull
  public static ItemDashBoardDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout item_dash_board_data_list.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent parameter.
   * @return The newly inflated ItemDashBoardDataListBinding.
   */
  @NonNull
  public static ItemDashBoardDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so bind() gets the TextView root and not the parent.
    View root = inflater.inflate(R.layout.item_dash_board_data_list, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true. A null parent then throws NullPointerException.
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
   */
  @NonNull
  public static ItemDashBoardDataListBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so a null root would otherwise pass through unchecked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the TextView itself, so tv and rootView are the same object. A
    // non-TextView root throws ClassCastException.
    TextView tv = (TextView) rootView;

    return new ItemDashBoardDataListBinding((TextView) rootView, tv);
  }
}
