/*
 * Declares the data-binding type for the tag bottom sheet layout, holding its close icon,
 * create-tag text, tag flow container, a text view and the RelativeLayout root. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_tag_bottom, and every bind
 * ends in ViewDataBinding's bind with the same layout id. Those calls build the concrete subclass
 * that fills these fields. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.evtavo.baisc.databinding;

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

import com.evtavo.baisc.R;
import com.evtavo.baisc.widget.FastFlowLayout;

public abstract class DialogTagBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView createTag;

  @NonNull
  public final RelativeLayout infoGlobal;

  @NonNull
  public final FastFlowLayout layoutTag;

  @NonNull
  public final TextView tv1;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its tracking of observable fields;
   * DialogTagBottomBindingImpl passes zero.
   */
  public DialogTagBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView createTag, RelativeLayout infoGlobal, FastFlowLayout layoutTag,
      TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.createTag = createTag;
    this.infoGlobal = infoGlobal;
    this.layoutTag = layoutTag;
    this.tv1 = tv1;
  }

  @NonNull
  public static DialogTagBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTagBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTagBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // parent and attachToParent are forwarded as given, so adding to parent is left to
    // inflateInternal rather than done here.
    return ViewDataBinding.<DialogTagBottomBinding>inflateInternal(inflater, R.layout.dialog_tag_bottom, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogTagBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTagBottomBinding>inflateInternal(inflater, R.layout.dialog_tag_bottom, null, false, component);
  }

  public static DialogTagBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTagBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_tag_bottom; the layout id is passed so
    // the matching binding class is built.
    return (DialogTagBottomBinding)bind(component, view, R.layout.dialog_tag_bottom);
  }
}
