/*
 * Wraps the view tree of layout_feedback_type and exposes three RadioButtons, three
 * RelativeLayouts and a TextView as typed, non-null fields. The inflate overloads all end in the
 * four-argument form, which builds the binding from the layout id. The bind method attaches to a
 * view that has already been inflated. Both paths use the default binding component.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_feedback_type: one field per view with an id.
 */
public abstract class LayoutFeedbackTypeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RelativeLayout rlType1;

  @NonNull
  public final RelativeLayout rlType2;

  @NonNull
  public final RelativeLayout rlType3;

  @NonNull
  public final TextView tvFeedback;

  /**
   * Subclasses pass the seven views in this fixed order after finding them in the tree. The radio
   * buttons come first, then the relative layouts, then the text view.
   */
  protected LayoutFeedbackTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rb1,
      RadioButton rb2,
      RadioButton rb3,
      RelativeLayout rlType1,
      RelativeLayout rlType2,
      RelativeLayout rlType3,
      TextView tvFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rlType1 = rlType1;
    this.rlType2 = rlType2;
    this.rlType3 = rlType3;
    this.tvFeedback = tvFeedback;
  }

  @NonNull
  public static LayoutFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and without attaching it; the caller places the root view
    // itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects which concrete binding class is created.
    return ViewDataBinding.<LayoutFeedbackTypeBinding>inflateInternal(inflater, R.layout.layout_feedback_type, root, attachToRoot, component);
  }

  public static LayoutFeedbackTypeBinding bind(@NonNull View view) {
    // For an already inflated view of this layout, returns its binding cast from the framework's
    // general type.
    return (LayoutFeedbackTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_feedback_type);
  }
}
