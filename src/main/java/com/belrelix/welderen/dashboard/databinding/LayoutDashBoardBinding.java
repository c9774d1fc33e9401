/*
 * Holds typed references to the four views of layout_dash_board and offers static factories that
 * inflate or bind that layout through the data binding runtime. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which do the work. LayoutDashBoardBindingImpl fills the view fields from the bindings array it
 * builds from the root.
 */
package com.belrelix.welderen.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrelix.welderen.dashboard.R;

public abstract class LayoutDashBoardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView indicator;

  @NonNull
  public final ImageView lback;

  @NonNull
  public final ImageView mirror;

  @NonNull
  public final ViewPager vp;

  /**
   * The views arrive already found by the subclass, and the local field count goes straight to
   * ViewDataBinding, so each field is set once here and stays final.
   */
  public LayoutDashBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView indicator, ImageView lback, ImageView mirror, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.lback = lback;
    this.mirror = mirror;
    this.vp = vp;
  }

  @NonNull
  public static LayoutDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root that comes back is not added to any view
    // group.
    return ViewDataBinding.<LayoutDashBoardBinding>inflateInternal(inflater, R.layout.layout_dash_board, null, false, component);
  }

  @NonNull
  public static LayoutDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight to the runtime, so when attachToRoot is true the
    // inflated root is added to root.
    return ViewDataBinding.<LayoutDashBoardBinding>inflateInternal(inflater, R.layout.layout_dash_board, root, attachToRoot, component);
  }

  public static LayoutDashBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime pick the binding class for this layout before the cast.
    return (LayoutDashBoardBinding)bind(component, view, R.layout.layout_dash_board);
  }
}
