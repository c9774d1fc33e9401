/*
 * Keeps the two text views of the academy layout in final fields and offers the static ways to get
 * an instance. Every inflate overload reaches the four-argument form, which hands
 * R.layout.activity_tpms_academy to inflateInternal. bind wraps a view tree already built from
 * that layout.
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

/**
 * Binding base for R.layout.activity_tpms_academy: one field per view with an id.
 */
public abstract class ActivityTpmsAcademyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvOnline;

  /**
   * The subclass passes tvLocal and then tvOnline; both are TextViews, so swapping them would
   * compile but mix up the fields.
   */
  protected ActivityTpmsAcademyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLocal,
      TextView tvOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLocal = tvLocal;
    this.tvOnline = tvOnline;
  }

  @NonNull
  public static ActivityTpmsAcademyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTpmsAcademyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned unattached for the caller to
    // place.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTpmsAcademyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTpmsAcademyBinding>inflateInternal(inflater, R.layout.activity_tpms_academy, root, attachToRoot, component);
  }

  public static ActivityTpmsAcademyBinding bind(@NonNull View view) {
    // Uses the default component like the inflate overloads and casts the general result to this
    // layout's type.
    return (ActivityTpmsAcademyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tpms_academy);
  }
}
