/*
 * Exposes the four id-bearing views of the dialog_programme_hint layout as typed public fields,
 * and offers static factories that inflate that layout or bind an existing view to it through the
 * data binding runtime. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the overloads that take one. Those overloads hand R.layout.dialog_programme_hint to
 * ViewDataBinding, so every path resolves the same layout resource. DialogProgrammeHintBindingImpl
 * supplies the actual view instances from its mapped bindings array.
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

public abstract class DialogProgrammeHintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvCreateIdTitle;

  @NonNull
  public final TextView tvHintMsg;

  @NonNull
  public final TextView tvSensorId;

  /**
   * Only stores the views the subclass found. DialogProgrammeHintBindingImpl passes 0 as
   * _localFieldCount because this layout observes no fields.
   */
  public DialogProgrammeHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView ivHint, TextView tvCreateIdTitle, TextView tvHintMsg, TextView tvSensorId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHint = ivHint;
    this.tvCreateIdTitle = tvCreateIdTitle;
    this.tvHintMsg = tvHintMsg;
    this.tvSensorId = tvSensorId;
  }

  @NonNull
  public static DialogProgrammeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProgrammeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgrammeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When root is null the root
    // element's layout params have no parent to resolve against.
    return ViewDataBinding.<DialogProgrammeHintBinding>inflateInternal(inflater, R.layout.dialog_programme_hint, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogProgrammeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must place getRoot() into a window or
    // view hierarchy itself.
    return ViewDataBinding.<DialogProgrammeHintBinding>inflateInternal(inflater, R.layout.dialog_programme_hint, null, false, component);
  }

  public static DialogProgrammeHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgrammeHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_programme_hint. The base helper
    // picks the binding class by that layout id.
    return (DialogProgrammeHintBinding)bind(component, view, R.layout.dialog_programme_hint);
  }
}
