package com.belrelix.welderen.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelix.welderen.dashboard.R;

/**
 * A view Binding class for layout item_dash_board_indicator.
 */
@SuppressWarnings("unused")
public final class ItemDashBoardIndicatorBinding implements ViewBinding {
  /**
   * The layout has no views with ids, so the root is the only reference this binding holds.
   */
  @NonNull
  private final View rootView;

  private ItemDashBoardIndicatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate layout item_dash_board_indicator.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The newly inflated ItemDashBoardIndicatorBinding.
   */
  @NonNull
  public static ItemDashBoardIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout item_dash_board_indicator.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent parameter.
   * @return The newly inflated ItemDashBoardIndicatorBinding.
   */
  @NonNull
  public static ItemDashBoardIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind() gets the layout root. The parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.item_dash_board_indicator, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true. A null parent throws NullPointerException.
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
  public static ItemDashBoardIndicatorBinding bind(@NonNull View rootView) {
    // No view is cast or looked up, so this is the only validation bind() performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDashBoardIndicatorBinding(rootView);
  }
}
