/*
 * Wraps the view tree of layout_choose_community and exposes a refresh container, a RecyclerView
 * and a TextView as typed, non-null fields. The inflate overloads all route to the four-argument
 * form, which builds the binding from the layout id. The bind method wraps a view that already
 * exists. Both paths pass the default binding component.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_choose_community: one field per view with an id.
 */
public abstract class LayoutChooseCommunityBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout rlRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView createCommunalNext;

  /**
   * Subclasses supply the three views in this parameter order, already found in the inflated tree.
   */
  protected LayoutChooseCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout rlRefresh,
      RecyclerView rv,
      TextView createCommunalNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRefresh = rlRefresh;
    this.rv = rv;
    this.createCommunalNext = createCommunalNext;
  }

  @NonNull
  public static LayoutChooseCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChooseCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller adds the root view to a hierarchy.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach this call; the layout id picks the concrete binding.
    return ViewDataBinding.<LayoutChooseCommunityBinding>inflateInternal(inflater, R.layout.layout_choose_community, root, attachToRoot, component);
  }

  public static LayoutChooseCommunityBinding bind(@NonNull View view) {
    // Returns the binding for an already inflated view of this layout, cast down from the
    // framework's general type.
    return (LayoutChooseCommunityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_choose_community);
  }
}
