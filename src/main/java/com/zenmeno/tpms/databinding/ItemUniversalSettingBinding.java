package com.zenmeno.tpms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding base for R.layout.item_universal_setting: one settings row (icon, name, info, new mark, sub name, arrow). */
public abstract class ItemUniversalSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  protected ItemUniversalSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, ImageView ivArrow, ImageView ivIcon, TextView tvContent, TextView tvInfo, TextView tvName, TextView tvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNew = tvNew;
  }
}
