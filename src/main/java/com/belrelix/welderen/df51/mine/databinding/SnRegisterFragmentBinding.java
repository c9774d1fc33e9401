/*
 * Declares the binding type for the sn_register_fragment layout and holds final references to its
 * four id'd views: the Button btSure, the EditTexts etSn and etVertifyCode, and the ImageView
 * scanImg. The constructor stores each view once after ViewDataBinding is set up. The static
 * inflate overloads and bind reach ViewDataBinding with R.layout.sn_register_fragment, using the
 * default component unless one is given.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.sn_register_fragment: one field per view with an id.
 */
public abstract class SnRegisterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final EditText etVertifyCode;

  @NonNull
  public final ImageView scanImg;

  /**
   * The parameter order follows slots 1 to 4 of SnRegisterFragmentBindingImpl's id table, because
   * that subclass passes the views by position.
   */
  protected SnRegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSure,
      EditText etSn,
      EditText etVertifyCode,
      ImageView scanImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSure = btSure;
    this.etSn = etSn;
    this.etVertifyCode = etVertifyCode;
    this.scanImg = scanImg;
  }

  @NonNull
  public static SnRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SnRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, which leaves the root detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnRegisterFragmentBinding>inflateInternal(inflater, R.layout.sn_register_fragment, root, attachToRoot, component);
  }

  public static SnRegisterFragmentBinding bind(@NonNull View view) {
    return (SnRegisterFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sn_register_fragment);
  }
}
