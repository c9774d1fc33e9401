/*
 * Abstract data-binding class for layout_setting that exposes fifteen views as public final
 * fields. They are set once, by a constructor that a concrete subclass calls with views it has
 * already located. Compared with LayoutSetting1Binding, it has no llAddressMange, llShare or
 * llRoot, and it adds llDisplaySettings, the only field marked @Nullable. The bind and inflate
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those pass R.layout.layout_setting to ViewDataBinding's bind or
 * inflateInternal and cast the result.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

public abstract class LayoutSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountSecurity;

  @NonNull
  public final LinearLayout llBluetoothFirmwareFix;

  @NonNull
  public final LinearLayout llChangeLanguage;

  @NonNull
  public final LinearLayout llCleanCache;

  /**
   * May be null: LayoutSettingBindingImpl passes null for it, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout llDisplaySettings;

  @NonNull
  public final LinearLayout llFirmwareUpgrade;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioButton rbMetric;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView tvLogout;

  /**
   * Fields are assigned as passed, without checks; _localFieldCount goes only to ViewDataBinding,
   * and the subclass passes 0.
   */
  public LayoutSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAboutUs, LinearLayout llAccountSecurity, LinearLayout llBluetoothFirmwareFix,
      LinearLayout llChangeLanguage, LinearLayout llCleanCache, LinearLayout llDisplaySettings,
      LinearLayout llFirmwareUpgrade, LinearLayout llLogOut, RadioButton rbEn, RadioButton rbMetric,
      RadioGroup rg, TextView tvAccountSecurity, TextView tvCacheSize, TextView tvChangeLanguage,
      TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAboutUs = llAboutUs;
    this.llAccountSecurity = llAccountSecurity;
    this.llBluetoothFirmwareFix = llBluetoothFirmwareFix;
    this.llChangeLanguage = llChangeLanguage;
    this.llCleanCache = llCleanCache;
    this.llDisplaySettings = llDisplaySettings;
    this.llFirmwareUpgrade = llFirmwareUpgrade;
    this.llLogOut = llLogOut;
    this.rbEn = rbEn;
    this.rbMetric = rbMetric;
    this.rg = rg;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvCacheSize = tvCacheSize;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvLogout = tvLogout;
  }

  public static LayoutSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding of this type for R.layout.layout_setting,
    // so view must be that layout's root.
    return (LayoutSettingBinding)bind(component, view, R.layout.layout_setting);
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and binds the result.
    return (LayoutSettingBinding)inflateInternal(inflater, R.layout.layout_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false leaves the inflated view detached, so the caller must add it to a
    // parent.
    return (LayoutSettingBinding)inflateInternal(inflater, R.layout.layout_setting, null, false, component);
  }
}
