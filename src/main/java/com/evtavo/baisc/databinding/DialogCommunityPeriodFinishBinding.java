/*
 * Declares the abstract data-binding type for the dialog_community_period_finish layout, which
 * adds no variables or view fields of its own. The inflate and bind overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). They delegate to the deprecated overloads that
 * take one, which pass this layout's ID to ViewDataBinding's inflateInternal or its static bind.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baisc.R;

public abstract class DialogCommunityPeriodFinishBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It goes straight to
   * ViewDataBinding, which sizes its field listeners from it.
   */
  public DialogCommunityPeriodFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogCommunityPeriodFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommunityPeriodFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommunityPeriodFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID fixes which binding class inflateInternal creates. The type argument makes the
    // result come back typed as this class.
    return ViewDataBinding.<DialogCommunityPeriodFinishBinding>inflateInternal(inflater, R.layout.dialog_community_period_finish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommunityPeriodFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommunityPeriodFinishBinding>inflateInternal(inflater, R.layout.dialog_community_period_finish, null, false, component);
  }

  public static DialogCommunityPeriodFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommunityPeriodFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding the library creates for this layout ID is a subclass of
    // this type.
    return (DialogCommunityPeriodFinishBinding)bind(component, view, R.layout.dialog_community_period_finish);
  }
}
