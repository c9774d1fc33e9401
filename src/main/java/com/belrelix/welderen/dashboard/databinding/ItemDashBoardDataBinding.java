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
 * A view Binding class for layout item_dash_board_data.
 */
@SuppressWarnings("unused")
public final class ItemDashBoardDataBinding implements ViewBinding {
  @NonNull
  private final WheelView rootView;

  /**
   * {@link WheelView} with id: wv.
   */
  @NonNull
  public final WheelView wv;

  private ItemDashBoardDataBinding(@NonNull WheelView rootView, @NonNull WheelView wv) {
    this.rootView = rootView;
    this.wv = wv;
  }

  @Override
  @NonNull
  public WheelView getRoot() {
    return rootView;
  }

  /**
   * Inflate layout item_dash_board_data.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The newly inflated ItemDashBoardDataBinding.
   */
  @NonNull
  public static ItemDashBoardDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout item_dash_board_data.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent parameter.
   * @return The newly inflated ItemDashBoardDataBinding.
   */
  @NonNull
  public static ItemDashBoardDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the WheelView itself. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_dash_board_data, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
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
  public static ItemDashBoardDataBinding bind(@NonNull View rootView) {
    // Nothing is looked up by id, so this explicit check is the only place a null root is
    // rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view. wv and rootView refer to the same object, and a root of any other
    // type throws ClassCastException.
    WheelView wv = (WheelView) rootView;

    return new ItemDashBoardDataBinding((WheelView) rootView, wv);
  }
}
