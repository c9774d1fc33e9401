/*
 * Exposes typed handles to the image and text views of the item_unit_choose_dialog layout, and
 * offers static factories that either inflate that layout or bind a view that is already inflated.
 * Each overload without a component fills in DataBindingUtil's default component and forwards to
 * its deprecated counterpart, which hands the layout id to ViewDataBinding. The concrete subclass
 * finds the views and supplies them to the constructor.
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

public abstract class ItemUnitChooseDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the two views supplied by the subclass; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  public ItemUnitChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemUnitChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnitChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout on its own, so the caller must add
    // the returned root to a hierarchy.
    return ViewDataBinding.<ItemUnitChooseDialogBinding>inflateInternal(inflater, R.layout.item_unit_choose_dialog, null, false, component);
  }

  @NonNull
  public static ItemUnitChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnitChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnitChooseDialogBinding>inflateInternal(inflater, R.layout.item_unit_choose_dialog, root, attachToRoot, component);
  }

  public static ItemUnitChooseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnitChooseDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout's id tells ViewDataBinding which binding to create for the view; the
    // result is then cast down to this type.
    return (ItemUnitChooseDialogBinding)bind(component, view, R.layout.item_unit_choose_dialog);
  }
}
