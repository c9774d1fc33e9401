/*
 * View binding for layout_setting1 that does not use data binding. bind walks the root's
 * descendants, finds sixteen required views by ID and hands them, together with the root, to the
 * private constructor. The first lookup that returns null stops the walk and throws a
 * NullPointerException naming that ID's resource, so an instance exists only when every view was
 * found. inflate always inflates without attaching and adds the root to the parent itself before
 * binding. The root LinearLayout is exposed twice, through getRoot and through the llRoot field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.mine.R;

public final class LayoutSetting1Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountSecurity;

  @NonNull
  public final LinearLayout llAddressMange;

  @NonNull
  public final LinearLayout llBluetoothFirmwareFix;

  @NonNull
  public final LinearLayout llChangeLanguage;

  @NonNull
  public final LinearLayout llCleanCache;

  @NonNull
  public final LinearLayout llFirmwareUpgrade;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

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
   * Private, so bind is the only way to build an instance; each argument is stored as given.
   */
  private LayoutSetting1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAccountSecurity, @NonNull LinearLayout llAddressMange,
      @NonNull LinearLayout llBluetoothFirmwareFix, @NonNull LinearLayout llChangeLanguage,
      @NonNull LinearLayout llCleanCache, @NonNull LinearLayout llFirmwareUpgrade,
      @NonNull LinearLayout llLogOut, @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare,
      @NonNull RadioButton rbEn, @NonNull RadioButton rbMetric, @NonNull RadioGroup rg,
      @NonNull TextView tvAccountSecurity, @NonNull TextView tvCacheSize,
      @NonNull TextView tvChangeLanguage, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llAccountSecurity = llAccountSecurity;
    this.llAddressMange = llAddressMange;
    this.llBluetoothFirmwareFix = llBluetoothFirmwareFix;
    this.llChangeLanguage = llChangeLanguage;
    this.llCleanCache = llCleanCache;
    this.llFirmwareUpgrade = llFirmwareUpgrade;
    this.llLogOut = llLogOut;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.rbEn = rbEn;
    this.rbMetric = rbMetric;
    this.rg = rg;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvCacheSize = tvCacheSize;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetting1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; layout parameters are still taken from parent when it
    // is non-null, and attaching happens below.
    View root = inflater.inflate(R.layout.layout_setting1, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true therefore requires a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetting1Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that, after a break, the code below the block can
    // name the view that was missing.
    int id;
    // Every break out of this labeled block skips the return and lands on the throw after it.
    missingId: {
      id = R.id.ll_about_us;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has the ID.
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_account_security;
      LinearLayout llAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSecurity == null) {
        break missingId;
      }

      id = R.id.ll_address_mange;
      LinearLayout llAddressMange = ViewBindings.findChildViewById(rootView, id);
      if (llAddressMange == null) {
        break missingId;
      }

      id = R.id.ll_bluetooth_firmware_fix;
      LinearLayout llBluetoothFirmwareFix = ViewBindings.findChildViewById(rootView, id);
      if (llBluetoothFirmwareFix == null) {
        break missingId;
      }

      id = R.id.ll_change_language;
      LinearLayout llChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLanguage == null) {
        break missingId;
      }

      id = R.id.ll_clean_cache;
      LinearLayout llCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (llCleanCache == null) {
        break missingId;
      }

      id = R.id.ll_firmware_upgrade;
      LinearLayout llFirmwareUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_log_out;
      LinearLayout llLogOut = ViewBindings.findChildViewById(rootView, id);
      if (llLogOut == null) {
        break missingId;
      }

      // llRoot is not looked up: the root itself is cast, so id is left unchanged, and a root that
      // is not a LinearLayout fails here with ClassCastException rather than the missing-ID error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rb_en;
      RadioButton rbEn = ViewBindings.findChildViewById(rootView, id);
      if (rbEn == null) {
        break missingId;
      }

      id = R.id.rb_metric;
      RadioButton rbMetric = ViewBindings.findChildViewById(rootView, id);
      if (rbMetric == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_account_security;
      TextView tvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_change_language;
      TextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new LayoutSetting1Binding((LinearLayout) rootView, llAboutUs, llAccountSecurity,
          llAddressMange, llBluetoothFirmwareFix, llChangeLanguage, llCleanCache, llFirmwareUpgrade,
          llLogOut, llRoot, llShare, rbEn, rbMetric, rg, tvAccountSecurity, tvCacheSize,
          tvChangeLanguage, tvLogout);
    }
    // getResourceName gives the full package:type/entry name, so a missing R.id.ll_share produces
    // a message ending in :id/ll_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
