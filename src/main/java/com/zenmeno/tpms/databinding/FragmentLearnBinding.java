/*
 * Declares the learn screen's binding: the sensor-number TextView is public, and five nullable
 * Strings hold the values the layout shows. Each setter is abstract, so the subclass both stores
 * the value and schedules a rebind. Each getter returns the stored field, which is null until set.
 * The static inflate and bind methods resolve R.layout.fragment_learn through ViewDataBinding with
 * the default binding component.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.fragment_learn: the relearn text and the sensor's maker, frequency, part
 * number and number, each bound to its text view.
 */
public abstract class FragmentLearnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSensorNumber;

  /**
   * Protected so that the subclass's setters can write it and its executeBindings can read it. The
   * other four Strings follow the same pattern.
   */
  @Nullable
  protected String mContent;

  @Nullable
  protected String mManufacturer;

  @Nullable
  protected String mFrequency;

  @Nullable
  protected String mPartNumber;

  @Nullable
  protected String mSensorNumber;

  protected FragmentLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSensorNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSensorNumber = tvSensorNumber;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setManufacturer(@Nullable String manufacturer);

  @Nullable
  public String getManufacturer() {
    return mManufacturer;
  }

  public abstract void setFrequency(@Nullable String frequency);

  @Nullable
  public String getFrequency() {
    return mFrequency;
  }

  public abstract void setPartNumber(@Nullable String partNumber);

  @Nullable
  public String getPartNumber() {
    return mPartNumber;
  }

  public abstract void setSensorNumber(@Nullable String sensorNumber);

  @Nullable
  public String getSensorNumber() {
    return mSensorNumber;
  }

  /**
   * There is no single-argument inflate here, so pass a parent and attachToRoot, for example
   * (inflater, container, false) in a fragment's onCreateView.
   */
  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnBinding>inflateInternal(inflater, R.layout.fragment_learn, root, attachToRoot, component);
  }

  /**
   * Uses the default component and casts the result of the base bind to this type, for a view
   * inflated from fragment_learn.
   */
  public static FragmentLearnBinding bind(@NonNull View view) {
    return (FragmentLearnBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_learn);
  }
}
