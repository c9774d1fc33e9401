/*
 * Exposes six views of the chat layout as public final fields: the send button, the text input and
 * its container, the scroll area, the title bar and the root ConstraintLayout. Static factories
 * inflate activity_chat or bind a view already inflated from it. Each plain overload passes
 * DataBindingUtil's default component to a deprecated overload that does the work through
 * ViewDataBinding.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Stores the views in the given order; the subclass supplies them, including the root as
   * parentLayout.
   */
  public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend, ConstraintLayout editLayout, EditText etSend,
      ConstraintLayout parentLayout, NestedScrollView scrollView, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.editLayout = editLayout;
    this.etSend = etSend;
    this.parentLayout = parentLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds only the default component and forwards to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies layout params; attachToParent decides whether the inflated root
    // is also added to parent.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, parent, attachToParent, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_chat; the cast assumes the view came
    // from that layout.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
