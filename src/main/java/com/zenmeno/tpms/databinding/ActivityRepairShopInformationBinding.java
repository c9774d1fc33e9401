/*
 * Keeps six views of the repair shop information layout in final fields: an avatar container and
 * its image, three text inputs and a save text. The static inflate overloads all end in the
 * four-argument form. That form passes R.layout.activity_repair_shop_information to
 * inflateInternal, which inflates the layout and creates its binding in one step. bind instead
 * wraps a view tree that was already inflated from that layout.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.activity_repair_shop_information: one field per view with an id.
 */
public abstract class ActivityRepairShopInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final EditText etRepairShopAddress;

  @NonNull
  public final EditText etRepairShopName;

  @NonNull
  public final EditText etRepairShopTel;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvSave;

  /**
   * The subclass supplies each view from its slot array in the parameter order shown; the three
   * EditText parameters share a type, so swapping two would still compile but store the wrong
   * input in each field.
   */
  protected ActivityRepairShopInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAvatar,
      EditText etRepairShopAddress,
      EditText etRepairShopName,
      EditText etRepairShopTel,
      ImageView ivAvatar,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAvatar = clAvatar;
    this.etRepairShopAddress = etRepairShopAddress;
    this.etRepairShopName = etRepairShopName;
    this.etRepairShopTel = etRepairShopTel;
    this.ivAvatar = ivAvatar;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityRepairShopInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, the same one the other
    // overloads use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRepairShopInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root stays unattached and the caller must place it on screen.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRepairShopInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRepairShopInformationBinding>inflateInternal(inflater, R.layout.activity_repair_shop_information, root, attachToRoot, component);
  }

  public static ActivityRepairShopInformationBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout; the layout id goes with it, and the result is cast
    // to this type.
    return (ActivityRepairShopInformationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_repair_shop_information);
  }
}
