/*
 * Holds the two id-tagged views of the about-you layout, a text input and a confirm control, as
 * final fields. It also offers inflate and bind entry points for that layout. The inflate
 * overloads chain into inflateInternal with R.layout.layout_about_you, while bind wraps a view
 * tree that is already inflated.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_about_you: one field per view with an id.
 */
public abstract class LayoutAboutYouBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAboutYou;

  @NonNull
  public final TextView createAboutOk;

  protected LayoutAboutYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAboutYou,
      TextView createAboutOk) {
    // The super constructor must run before the fields are set. The subclass passes 0 local fields
    // because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAboutYou = etAboutYou;
    this.createAboutOk = createAboutOk;
  }

  @NonNull
  public static LayoutAboutYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAboutYouBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached. The caller places getRoot() into a
    // container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAboutYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAboutYouBinding>inflateInternal(inflater, R.layout.layout_about_you, root, attachToRoot, component);
  }

  public static LayoutAboutYouBinding bind(@NonNull View view) {
    // Only a root inflated from layout_about_you gives a binding of this type.
    return (LayoutAboutYouBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_about_you);
  }
}
