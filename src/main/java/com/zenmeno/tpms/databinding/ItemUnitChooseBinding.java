/*
 * Gives typed access to the three named children of the item_unit_choose layout (an ImageView, a
 * TextView and a plain View) and supplies the usual inflate and bind entry points. Every factory
 * passes the item_unit_choose layout id to ViewDataBinding. The returned fields therefore always
 * refer to that layout's views, and the root stays with the subclass.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemUnitChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  /**
   * Keeps the three views that the subclass found. The leading arguments are passed straight to
   * ViewDataBinding.
   */
  public ItemUnitChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemUnitChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUnitChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root immediately. Pass false when a list attaches rows
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnitChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnitChooseBinding>inflateInternal(inflater, R.layout.item_unit_choose, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUnitChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUnitChooseBinding>inflateInternal(inflater, R.layout.item_unit_choose, null, false, component);
  }

  /**
   * The view must come from item_unit_choose, since that layout id controls how the children are
   * located.
   */
  public static ItemUnitChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnitChooseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUnitChooseBinding)bind(component, view, R.layout.item_unit_choose);
  }
}
