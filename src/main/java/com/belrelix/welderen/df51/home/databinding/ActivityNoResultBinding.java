/*
 * Binds the activity_no_result layout, whose only id-bearing view is the TextView
 * tvModelSelection. The two-argument and three-argument inflate overloads and the one-argument
 * bind add DataBindingUtil.getDefaultComponent() and pass to overloads that call ViewDataBinding
 * with R.layout.activity_no_result.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

public abstract class ActivityNoResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvModelSelection;

  public ActivityNoResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvModelSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once in the constructor; the final modifier keeps it pointing at the same view for
    // the binding's lifetime.
    this.tvModelSelection = tvModelSelection;
  }

  @NonNull
  public static ActivityNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoResultBinding>inflateInternal(inflater, R.layout.activity_no_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityNoResultBinding>inflateInternal(inflater, R.layout.activity_no_result, null, false, component);
  }

  public static ActivityNoResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the base call resolves the binding class from this layout id.
    return (ActivityNoResultBinding)bind(component, view, R.layout.activity_no_result);
  }
}
