/*
 * Binding base for R.layout.item_im_head, a layout with no id-tagged views, so it holds no view
 * fields. The inflate overloads all reach the four-argument form, which passes the layout id to
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. The constructor
 * only forwards to ViewDataBinding.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binding base for R.layout.item_im_head: one field per view with an id.
 */
public abstract class ItemImHeadBinding extends ViewDataBinding {
  /**
   * No view arguments follow, because the layout gives none of its views an id.
   */
  protected ItemImHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemImHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // tree.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImHeadBinding>inflateInternal(inflater, R.layout.item_im_head, root, attachToRoot, component);
  }

  public static ItemImHeadBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the binding registered for this layout id is not an
    // ItemImHeadBinding.
    return (ItemImHeadBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_im_head);
  }
}
