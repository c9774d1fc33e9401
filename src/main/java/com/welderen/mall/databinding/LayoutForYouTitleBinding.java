/*
 * Typed data-binding entry point for layout_for_you_title, which exposes no views by id, so the
 * class holds no fields. The inflate overloads all end in the four-argument one, which hands the
 * layout id to ViewDataBinding.inflateInternal; bind wraps a view that is already inflated.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

/**
 * Binding base for R.layout.layout_for_you_title: one field per view with an id.
 */
public abstract class LayoutForYouTitleBinding extends ViewDataBinding {
  protected LayoutForYouTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutForYouTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutForYouTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the root to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutForYouTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutForYouTitleBinding>inflateInternal(inflater, R.layout.layout_for_you_title, root, attachToRoot, component);
  }

  public static LayoutForYouTitleBinding bind(@NonNull View view) {
    return (LayoutForYouTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_for_you_title);
  }
}
