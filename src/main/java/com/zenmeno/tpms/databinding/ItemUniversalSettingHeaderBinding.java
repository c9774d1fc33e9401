/*
 * Holds typed references to the eight views of the item_universal_setting_header layout, without a
 * root field, and offers static factories to inflate that layout or bind an existing view. The
 * views are two images, four text views, a Space named barrier and a plain View viewLine.
 * Overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding. The concrete subclass locates
 * every view and passes each one to the constructor in its fixed parameter order.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemUniversalSettingHeaderBinding extends ViewDataBinding {
  /**
   * Declared as a Space, so only Space and View methods can be called on it.
   */
  @NonNull
  public final Space barrier;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters come in alphabetical field order, which differs from the slot order the subclass
   * uses, so the views must be passed in exactly this sequence.
   */
  public ItemUniversalSettingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space barrier, ImageView ivArrow, ImageView ivIcon, TextView tvContent,
      TextView tvInfo, TextView tvName, TextView tvNew, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemUniversalSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUniversalSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // place it in a hierarchy.
    return ViewDataBinding.<ItemUniversalSettingHeaderBinding>inflateInternal(inflater, R.layout.item_universal_setting_header, null, false, component);
  }

  @NonNull
  public static ItemUniversalSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUniversalSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemUniversalSettingHeaderBinding>inflateInternal(inflater, R.layout.item_universal_setting_header, root, attachToRoot, component);
  }

  public static ItemUniversalSettingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUniversalSettingHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast down to this type.
    return (ItemUniversalSettingHeaderBinding)bind(component, view, R.layout.item_universal_setting_header);
  }
}
