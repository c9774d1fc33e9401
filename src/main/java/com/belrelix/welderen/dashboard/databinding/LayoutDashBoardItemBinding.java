/*
 * Holds typed references to the TextView empty and the RecyclerView rv of layout_dash_board_item,
 * with static factories that inflate or bind that layout through the data binding runtime. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call inflateInternal or bind with the layout id.
 */
package com.belrelix.welderen.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.dashboard.R;

public abstract class LayoutDashBoardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass finds both views in its bindings array and passes them in, so the fields are set
   * once and never reassigned.
   */
  public LayoutDashBoardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.rv = rv;
  }

  @NonNull
  public static LayoutDashBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated root stays detached from any view
    // group.
    return ViewDataBinding.<LayoutDashBoardItemBinding>inflateInternal(inflater, R.layout.layout_dash_board_item, null, false, component);
  }

  @NonNull
  public static LayoutDashBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the runtime adds the inflated root to root; otherwise root is only
    // the parent for inflation.
    return ViewDataBinding.<LayoutDashBoardItemBinding>inflateInternal(inflater, R.layout.layout_dash_board_item, root, attachToRoot, component);
  }

  public static LayoutDashBoardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashBoardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime pick the binding class for this layout before the cast.
    return (LayoutDashBoardItemBinding)bind(component, view, R.layout.layout_dash_board_item);
  }
}
