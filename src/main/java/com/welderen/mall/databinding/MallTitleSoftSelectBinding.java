/*
 * Holds the three views of a title bar for choosing software: the software and maintenance labels
 * and the radio group between types. It offers inflate overloads that create the bar from its
 * layout and a bind method for an existing one. Each route goes through the library's inflate or
 * bind with this layout id, which returns the subclass that looks up the three views.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

/**
 * Binding base for R.layout.mall_title_soft_select: one field per view with an id.
 */
public abstract class MallTitleSoftSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView maintenance;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvSoftware;

  /**
   * The argument order is maintenance, rgType, tvSoftware, which is the alphabetical order of the
   * ids that the subclass's slots follow.
   */
  protected MallTitleSoftSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView maintenance,
      RadioGroup rgType,
      TextView tvSoftware) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maintenance = maintenance;
    this.rgType = rgType;
    this.tvSoftware = tvSoftware;
  }

  @NonNull
  public static MallTitleSoftSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. Attaching depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallTitleSoftSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached bar with no parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallTitleSoftSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here. The component may be null.
    return ViewDataBinding.<MallTitleSoftSelectBinding>inflateInternal(inflater, R.layout.mall_title_soft_select, root, attachToRoot, component);
  }

  public static MallTitleSoftSelectBinding bind(@NonNull View view) {
    // The view has to be inflated from this layout, because the result is cast to this binding
    // type.
    return (MallTitleSoftSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mall_title_soft_select);
  }
}
