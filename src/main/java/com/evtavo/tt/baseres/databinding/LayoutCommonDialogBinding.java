/*
 * Declares the data-binding holder for the layout_common_dialog layout, exposing its message
 * TextView. Each static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's id, and the library returns the concrete subclass. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.baseres.R;

public abstract class LayoutCommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  /**
   * Called by the concrete subclass with the TextView already located; _localFieldCount is passed
   * on to the base class.
   */
  public LayoutCommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object needDefaultComponent) {
    return ViewDataBinding.<LayoutCommonDialogBinding>inflateInternal(inflater, R.layout.layout_common_dialog, null, false, needDefaultComponent);
  }

  @NonNull
  public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object needDefaultComponent) {
    // Attaching to root, when requested, happens inside inflateInternal.
    return ViewDataBinding.<LayoutCommonDialogBinding>inflateInternal(inflater, R.layout.layout_common_dialog, root, attachToRoot, needDefaultComponent);
  }

  public static LayoutCommonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonDialogBinding bind(@NonNull View view,
      @Nullable Object needDefaultComponent) {
    // Binds a view inflated elsewhere; the layout id selects the binding the library builds.
    return ViewDataBinding.<LayoutCommonDialogBinding>bind(needDefaultComponent, view, R.layout.layout_common_dialog);
  }
}
