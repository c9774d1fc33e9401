/*
 * Gives typed access to the image and text views of the dialog_programme_loading layout, plus
 * static entry points that create or attach the binding. The component-less inflate and bind calls
 * supply DataBindingUtil.getDefaultComponent() and delegate to the component-taking variants.
 * Those variants pass R.layout.dialog_programme_loading to the ViewDataBinding helpers.
 * DialogProgrammeLoadingBindingImpl builds the instance and passes in the two views it located.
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

public abstract class DialogProgrammeLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * _localFieldCount goes to the base class unchanged. The subclass passes 0 because nothing in
   * this layout is observed.
   */
  public DialogProgrammeLoadingBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, ImageView iv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
  }

  @NonNull
  public static DialogProgrammeLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only if attachToRoot is false, since there is nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProgrammeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgrammeLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated component parameter is passed straight to inflateInternal, which resolves the
    // binding class for the layout id.
    return ViewDataBinding.<DialogProgrammeLoadingBinding>inflateInternal(inflater, R.layout.dialog_programme_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogProgrammeLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
    // Never attaches. The returned root must be added to a dialog or parent by the caller.
    return ViewDataBinding.<DialogProgrammeLoadingBinding>inflateInternal(inflater, R.layout.dialog_programme_loading, null, false, component);
  }

  public static DialogProgrammeLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgrammeLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_programme_loading; the cast fails for a binding
    // of any other layout.
    return (DialogProgrammeLoadingBinding)bind(component, view, R.layout.dialog_programme_loading);
  }
}
