/*
 * Holds the WebView from layout_system_msg_detail and gives static entry points that either
 * inflate that layout or wrap a view already inflated from it. Each path ends in the library's
 * inflateInternal or bind, which builds the concrete subclass and runs its constructor.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_system_msg_detail: one field per view with an id.
 */
public abstract class LayoutSystemMsgDetailBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the slot the subclass found by id. Being final, it points at
   * the same WebView for the life of the binding.
   */
  @NonNull
  public final WebView wvWebview;

  protected LayoutSystemMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wvWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvWebview = wvWebview;
  }

  @NonNull
  public static LayoutSystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false makes the inflater drop the layout params of the XML
    // root, so whoever adds the view must supply them.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSystemMsgDetailBinding>inflateInternal(inflater, R.layout.layout_system_msg_detail, root, attachToRoot, component);
  }

  public static LayoutSystemMsgDetailBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from layout_system_msg_detail.
    return (LayoutSystemMsgDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_system_msg_detail);
  }
}
