/*
 * Exposes the RecyclerView of the full-mode layout and the static entry points that yield a
 * binding for R.layout.layout_fullmode. The short overloads supply DataBindingUtil's default
 * component and defer to the deprecated ones. Those call ViewDataBinding.bind or inflateInternal
 * and cast the result to this type.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.service.R;

public abstract class LayoutFullmodeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * rv is final and assigned once here, from the view the concrete class found in the tree.
   */
  public LayoutFullmodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public static LayoutFullmodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFullmodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFullmodeBinding)bind(component, view, R.layout.layout_fullmode);
  }

  @NonNull
  public static LayoutFullmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFullmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFullmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutFullmodeBinding)inflateInternal(inflater, R.layout.layout_fullmode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFullmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutFullmodeBinding)inflateInternal(inflater, R.layout.layout_fullmode, null, false, component);
  }
}
