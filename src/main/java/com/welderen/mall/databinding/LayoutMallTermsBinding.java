/*
 * Gives typed access to the terms layout's three icon and title pairs through final fields. The
 * constructor assigns each field once from the subclass's lookup. The static inflate overloads add
 * the default binding component and call the four-argument form, which names this layout to the
 * library. bind attaches to a view tree already inflated from the same layout.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

/**
 * Binding base for R.layout.layout_mall_terms: one field per view with an id.
 */
public abstract class LayoutMallTermsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * The parameter order here (iv1 to iv3, then tvTitle1 to tvTitle3) matches the slots 1 to 6 used
   * by the implementing class.
   */
  protected LayoutMallTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1,
      ImageView iv2,
      ImageView iv3,
      TextView tvTitle1,
      TextView tvTitle2,
      TextView tvTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @NonNull
  public static LayoutMallTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default binding component fills the missing argument. The parent and attach flag pass
    // through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMallTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree. A null parent means layout params from the root's XML are not
    // applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMallTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Library call that inflates layout_mall_terms and builds its binding.
    return ViewDataBinding.<LayoutMallTermsBinding>inflateInternal(inflater, R.layout.layout_mall_terms, root, attachToRoot, component);
  }

  public static LayoutMallTermsBinding bind(@NonNull View view) {
    // Binds a view already inflated from layout_mall_terms. The cast expects the library to
    // produce this layout's binding.
    return (LayoutMallTermsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mall_terms);
  }
}
