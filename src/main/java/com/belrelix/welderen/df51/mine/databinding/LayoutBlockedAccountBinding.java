/*
 * Wraps the view tree of layout_blocked_account and exposes its refresh container, list and state
 * layout as typed, non-null fields. A caller gets an instance in one of two ways. The inflate
 * overloads create a new tree, and all of them end in the four-argument form. The bind method
 * attaches to a view that has already been inflated. Both paths use the default binding component.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_blocked_account: one field per view with an id.
 */
public abstract class LayoutBlockedAccountBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout rlRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateLayout slLayout;

  /**
   * The class is abstract and the constructor protected, so instances come from subclasses. A
   * subclass looks the views up in the inflated tree and passes them in this order.
   */
  protected LayoutBlockedAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout rlRefresh,
      RecyclerView rvList,
      StateLayout slLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRefresh = rlRefresh;
    this.rvList = rvList;
    this.slLayout = slLayout;
  }

  @NonNull
  public static LayoutBlockedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBlockedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBlockedAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the layout id passed in fixes which concrete binding is
    // built.
    return ViewDataBinding.<LayoutBlockedAccountBinding>inflateInternal(inflater, R.layout.layout_blocked_account, root, attachToRoot, component);
  }

  public static LayoutBlockedAccountBinding bind(@NonNull View view) {
    // Looks up the binding for a view already inflated from this layout; the cast narrows the
    // framework's general binding type to this class.
    return (LayoutBlockedAccountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_blocked_account);
  }
}
