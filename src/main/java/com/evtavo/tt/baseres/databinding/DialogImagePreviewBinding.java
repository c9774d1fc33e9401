/*
 * Declares the data-binding holder for the dialog_image_preview layout, exposing its one
 * ImageView. Each static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's id, and the library builds the concrete subclass from there. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.baseres.R;

public abstract class DialogImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * Called by the concrete subclass with the ImageView already located; _localFieldCount is passed
   * straight to the base class.
   */
  public DialogImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object needDefaultComponent) {
    return ViewDataBinding.<DialogImagePreviewBinding>inflateInternal(inflater, R.layout.dialog_image_preview, null, false, needDefaultComponent);
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default binding component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object needDefaultComponent) {
    // Unlike the view-binding classes, attachment is left to inflateInternal, which receives
    // attachToRoot as given.
    return ViewDataBinding.<DialogImagePreviewBinding>inflateInternal(inflater, R.layout.dialog_image_preview, root, attachToRoot, needDefaultComponent);
  }

  public static DialogImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImagePreviewBinding bind(@NonNull View view,
      @Nullable Object needDefaultComponent) {
    // Binds an already inflated view; the layout id tells the library which binding to build for
    // it.
    return ViewDataBinding.<DialogImagePreviewBinding>bind(needDefaultComponent, view, R.layout.dialog_image_preview);
  }
}
