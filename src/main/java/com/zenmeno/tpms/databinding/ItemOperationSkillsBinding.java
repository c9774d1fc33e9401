/*
 * Holds typed references to the item_operation_skills layout: an ImageView, a CircleProgressView
 * exposed as pb, and the TextView tvName. The inflate overloads create a new tree from
 * R.layout.item_operation_skills through ViewDataBinding.inflateInternal, and bind wraps a tree
 * that already exists. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and pass on to the deprecated overloads that take one. The
 * fields are final and set once in the constructor.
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
import com.evtavo.baseres.widget.CircleProgressView;

public abstract class ItemOperationSkillsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final CircleProgressView pb;

  @NonNull
  public final TextView tvName;

  /**
   * The view arguments arrive in the order iv, pb, tvName, and a subclass must pass them in that
   * order. _localFieldCount sets how many observable fields the base class tracks.
   */
  public ItemOperationSkillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, CircleProgressView pb, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.pb = pb;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemOperationSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, so its layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOperationSkillsBinding>inflateInternal(inflater, R.layout.item_operation_skills, null, false, component);
  }

  @NonNull
  public static ItemOperationSkillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true adds the inflated root to parent. False lets parent supply only the
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemOperationSkillsBinding>inflateInternal(inflater, R.layout.item_operation_skills, parent, attachToParent, component);
  }

  public static ItemOperationSkillsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOperationSkillsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by the item_operation_skills layout id and casts it to this
    // type.
    return (ItemOperationSkillsBinding)bind(component, view, R.layout.item_operation_skills);
  }
}
