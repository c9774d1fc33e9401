/*
 * Exposes the FrameLayout of the layout_fm layout along with the static inflate and bind entry
 * points. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate or bind the layout_fm resource through ViewDataBinding.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.home_bbs.R;

public abstract class LayoutFmBinding extends ViewDataBinding {
  /**
   * Non-null: LayoutFmBindingImpl fills it from slot 1.
   */
  @NonNull
  public final FrameLayout fm;

  public LayoutFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fm = fm;
  }

  @NonNull
  public static LayoutFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the implementation instance built for layout_fm.
    return ViewDataBinding.<LayoutFmBinding>inflateInternal(inflater, R.layout.layout_fm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFmBinding>inflateInternal(inflater, R.layout.layout_fm, null, false, component);
  }

  @Deprecated
  public static LayoutFmBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base type that ViewDataBinding's bind returns.
    return (LayoutFmBinding)bind(component, view, R.layout.layout_fm);
  }
}
