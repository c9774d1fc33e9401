/*
 * Defines the typed binding for item_create_community and its static factories; inflate and bind
 * both go through ViewDataBinding with that layout id and DataBindingUtil's default component, and
 * which generated subclass comes back depends on the layout variant inflated, portrait or land.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.item_create_community: the views with ids that its scene reads.
 */
public abstract class ItemCreateCommunityBinding extends ViewDataBinding {

  /**
   * Both ItemCreateCommunityBindingImpl and ItemCreateCommunityBindingLandImpl pass 0 here.
   */
  public ItemCreateCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCreateCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreateCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast covers both variant subclasses, since each extends this type.
    return (ItemCreateCommunityBinding)inflateInternal(inflater, R.layout.item_create_community, root, attachToRoot, component);
  }

  public static ItemCreateCommunityBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCreateCommunityBinding)bind(component, view, R.layout.item_create_community);
  }
}
