/*
 * Exposes the three views of item_area_choose, which are an image view, a name text view and a
 * plain View held as viewLine. It also provides static inflate and bind helpers. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal with R.layout.item_area_choose, or
 * they wrap an existing tree through bind.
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

public abstract class ItemAreaChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as View, so any widget class placed under id view_line passes the cast in the Impl.
   */
  @NonNull
  public final View viewLine;

  public ItemAreaChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAreaChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false mean the returned root is not added anywhere.
    return ViewDataBinding.<ItemAreaChooseBinding>inflateInternal(inflater, R.layout.item_area_choose, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAreaChooseBinding>inflateInternal(inflater, R.layout.item_area_choose, root, attachToRoot, component);
  }

  public static ItemAreaChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAreaChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base lookup returning the binding for item_area_choose.
    return (ItemAreaChooseBinding)bind(component, view, R.layout.item_area_choose);
  }
}
