/*
 * Exposes the account-security layout's four id-tagged views as final fields: three row containers
 * and one text view. It also gives static inflate and bind methods for that layout. The inflate
 * calls all reach inflateInternal with R.layout.layout_account_secitiry, and bind wraps an
 * existing root. Each field is fixed once the constructor has run.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_account_secitiry: one field per view with an id.
 */
public abstract class LayoutAccountSecitiryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAccountCancellation;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvEmail;

  protected LayoutAccountSecitiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAccountCancellation,
      LinearLayout llBlock,
      LinearLayout llPassword,
      TextView tvEmail) {
    // The base ViewDataBinding is initialized first. Only after that are the four views stored,
    // each taken from a cast in the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAccountCancellation = llAccountCancellation;
    this.llBlock = llBlock;
    this.llPassword = llPassword;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public static LayoutAccountSecitiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null when none was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAccountSecitiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach. The returned binding's root must be added by
    // the caller.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAccountSecitiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded unchanged. The layout id fixes which layout is inflated, whatever
    // the caller passes.
    return ViewDataBinding.<LayoutAccountSecitiryBinding>inflateInternal(inflater, R.layout.layout_account_secitiry, root, attachToRoot, component);
  }

  public static LayoutAccountSecitiryBinding bind(@NonNull View view) {
    // The view must come from layout_account_secitiry, or the lookup or the cast fails.
    return (LayoutAccountSecitiryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_account_secitiry);
  }
}
