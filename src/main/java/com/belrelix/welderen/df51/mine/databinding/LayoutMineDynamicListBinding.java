/*
 * Exposes the list and refresh container of the dynamic-list layout as final fields. Static
 * factories inflate that layout, or bind an existing view, using the default component. A subclass
 * supplies both views, already cast, through the constructor.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_mine_dynamic_list: one field per view with an id.
 */
public abstract class LayoutMineDynamicListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smRl;

  /**
   * rv comes before smRl, matching slots 1 and 2 in the subclass's map. Reordering either side
   * alone mismatches the casts.
   */
  protected LayoutMineDynamicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      SmartRefreshLayout smRl) {
    // The observable count goes to the base class first; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.smRl = smRl;
  }

  @NonNull
  public static LayoutMineDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached and without XML
    // layout params.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMineDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMineDynamicListBinding>inflateInternal(inflater, R.layout.layout_mine_dynamic_list, root, attachToRoot, component);
  }

  public static LayoutMineDynamicListBinding bind(@NonNull View view) {
    // Finds or builds the binding for a view of this layout. The cast assumes that view's layout
    // yields this type.
    return (LayoutMineDynamicListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mine_dynamic_list);
  }
}
