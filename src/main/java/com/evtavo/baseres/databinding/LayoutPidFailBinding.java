/*
 * Wraps the views of the layout_pid_fail layout: an image, a title text, a message text and the
 * RelativeLayout that is their root. The constructor takes views that a subclass has already found
 * and keeps them in public final fields. Every static inflate and bind overload fills in the
 * default binding component when none is given and ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_pid_fail.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baseres.R;

public abstract class LayoutPidFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView failMsg;

  @NonNull
  public final TextView failTitle;

  @NonNull
  public final ImageView iconNull;

  @NonNull
  public final RelativeLayout pidFail;

  /**
   * Hands the component, root and local field count to ViewDataBinding first, then keeps the four
   * view references for callers.
   */
  public LayoutPidFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView failMsg, TextView failTitle, ImageView iconNull, RelativeLayout pidFail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failMsg = failMsg;
    this.failTitle = failTitle;
    this.iconNull = iconNull;
    this.pidFail = pidFail;
  }

  @NonNull
  public static LayoutPidFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the inflated view is left detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPidFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPidFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fail layout into root, attaching only when attachToRoot is
    // true, and returns the binding typed as this class.
    return ViewDataBinding.<LayoutPidFailBinding>inflateInternal(inflater, R.layout.layout_pid_fail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPidFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the caller must add the returned root to a view
    // tree.
    return ViewDataBinding.<LayoutPidFailBinding>inflateInternal(inflater, R.layout.layout_pid_fail, null, false, component);
  }

  public static LayoutPidFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPidFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only if view is the root of
    // layout_pid_fail.
    return (LayoutPidFailBinding)bind(component, view, R.layout.layout_pid_fail);
  }
}
