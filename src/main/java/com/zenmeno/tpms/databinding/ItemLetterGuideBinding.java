/*
 * Holds a typed reference to the single TextView, tvName, in the item_letter_guide layout. The
 * inflate overloads create a new tree from R.layout.item_letter_guide through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and pass on to the
 * deprecated variants that take one. The field is final and is set once in the constructor.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemLetterGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  public ItemLetterGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    // The base constructor runs first, then tvName is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLetterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is unattached and its layout_ attributes are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLetterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLetterGuideBinding>inflateInternal(inflater, R.layout.item_letter_guide, null, false, component);
  }

  @NonNull
  public static ItemLetterGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true adds the inflated root to parent. False lets parent supply only the
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLetterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemLetterGuideBinding>inflateInternal(inflater, R.layout.item_letter_guide, parent, attachToParent, component);
  }

  public static ItemLetterGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLetterGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches view against the item_letter_guide layout id and casts the result to this type.
    return (ItemLetterGuideBinding)bind(component, view, R.layout.item_letter_guide);
  }
}
