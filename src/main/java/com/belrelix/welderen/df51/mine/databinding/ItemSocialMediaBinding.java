/*
 * Offers inflate and bind for R.layout.item_social_media, a layout with no views that carry an id.
 * The short inflate forms pass the default component to the deprecated four-argument form, which
 * calls inflateInternal. Either ItemSocialMediaBindingImpl or its landscape subclass is the
 * concrete binding behind it.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.item_social_media: one field per view with an id.
 */
public abstract class ItemSocialMediaBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no view fields to fill.
   */
  protected ItemSocialMediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSocialMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_social_media under root, attaching it only when attachToRoot is true, and
    // types the result as this class.
    return ViewDataBinding.<ItemSocialMediaBinding>inflateInternal(inflater, R.layout.item_social_media, root, attachToRoot, component);
  }

  public static ItemSocialMediaBinding bind(@NonNull View view) {
    return (ItemSocialMediaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_social_media);
  }
}
