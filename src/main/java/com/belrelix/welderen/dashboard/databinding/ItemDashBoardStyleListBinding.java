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
 * A view Binding class for layout item_dash_board_style_list.
 */
@SuppressWarnings("unused")
public final class ItemDashBoardStyleListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * {@link TextView} with id: tv.
   */
  @NonNull
  public final TextView tv;

  private ItemDashBoardStyleListBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate layout item_dash_board_style_list.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The newly inflated ItemDashBoardStyleListBinding.
   */
  @NonNull
  public static ItemDashBoardStyleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout item_dash_board_style_list.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent parameter.
   * @return The newly inflated ItemDashBoardStyleListBinding.
   */
  @NonNull
  public static ItemDashBoardStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the TextView; the parent supplies layout params
    // only.
    View root = inflater.inflate(R.layout.item_dash_board_style_list, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true. A null parent throws NullPointerException.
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
  public static ItemDashBoardStyleListBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this check alone rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv is the root TextView itself, held twice. Any other root type throws ClassCastException.
    TextView tv = (TextView) rootView;

    return new ItemDashBoardStyleListBinding((TextView) rootView, tv);
  }
}
