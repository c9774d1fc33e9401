/*
 * Wraps the view tree of layout_choose_brithday and exposes its button, text field, image and
 * linear container as typed, non-null fields. The inflate overloads all funnel into the
 * four-argument form, which builds the binding from the layout id. The bind method instead
 * attaches to a view that already exists. Both paths use the default binding component.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_choose_brithday: one field per view with an id.
 */
public abstract class LayoutChooseBrithdayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etBrithday;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmail;

  /**
   * Subclasses pass the four views in exactly this parameter order after finding them in the
   * inflated tree; the base only stores them.
   */
  protected LayoutChooseBrithdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      EditText etBrithday,
      ImageView ivBack,
      LinearLayout llEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etBrithday = etBrithday;
    this.ivBack = ivBack;
    this.llEmail = llEmail;
  }

  @NonNull
  public static LayoutChooseBrithdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChooseBrithdayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attachToRoot false, the caller must attach the returned root view to a
    // parent itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseBrithdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which concrete binding class is created.
    return ViewDataBinding.<LayoutChooseBrithdayBinding>inflateInternal(inflater, R.layout.layout_choose_brithday, root, attachToRoot, component);
  }

  public static LayoutChooseBrithdayBinding bind(@NonNull View view) {
    // The cast turns the framework's general binding into this type for a view inflated from this
    // layout.
    return (LayoutChooseBrithdayBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_choose_brithday);
  }
}
