package com.belrelix.welderen.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelix.welderen.dashboard.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * A view Binding class for layout item_dash_board_style.
 */
@SuppressWarnings("unused")
public final class ItemDashBoardStyleBinding implements ViewBinding {
  @NonNull
  private final WheelView rootView;

  /**
   * {@link WheelView} with id: wv.
   */
  @NonNull
  public final WheelView wv;

  private ItemDashBoardStyleBinding(@NonNull WheelView rootView, @NonNull WheelView wv) {
    this.rootView = rootView;
    this.wv = wv;
  }

  @Override
  @NonNull
  public WheelView getRoot() {
    return rootView;
  }

  /**
   * Inflate layout item_dash_board_style.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The newly inflated ItemDashBoardStyleBinding.
   */
  @NonNull
  public static ItemDashBoardStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout item_dash_board_style.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent parameter.
   * @return The newly inflated ItemDashBoardStyleBinding.
   */
  @NonNull
  public static ItemDashBoardStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the returned root the WheelView rather than the parent.
    View root = inflater.inflate(R.layout.item_dash_board_style, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent throws NullPointerException.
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
  public static ItemDashBoardStyleBinding bind(@NonNull View rootView) {
    // No id lookups occur, so a null root is caught only here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the wheel, so wv and rootView are the same object. A root of another type
    // throws ClassCastException.
    WheelView wv = (WheelView) rootView;

    return new ItemDashBoardStyleBinding((WheelView) rootView, wv);
  }
}
