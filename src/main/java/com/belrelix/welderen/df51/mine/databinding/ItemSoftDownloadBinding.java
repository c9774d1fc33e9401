/*
 * Holds the views of R.layout.item_soft_download as final fields: a select CheckBox, two
 * ImageViews, five TextViews and a DownloadProgressButton. The static inflate and bind methods
 * create or recover a binding for that layout. Every inflate overload ends in the deprecated
 * four-argument form, which calls inflateInternal with the default component, and the generated
 * subclass passes the views in through the protected constructor.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;
import com.evtavo.baisc.widget.DownloadProgressButton;

/**
 * Binding base for R.layout.item_soft_download: one field per view with an id.
 */
public abstract class ItemSoftDownloadBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final TextView freeTime;

  /**
   * A DownloadProgressButton from com.evtavo.baisc.widget rather than a platform widget, so its
   * slot in the layout must hold that class.
   */
  @NonNull
  public final DownloadProgressButton tCarDownload;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRenew;

  /**
   * The subclass passes the nine views already cast, in exactly this order, and each is stored
   * once in its final field. Several arguments share the type TextView (name, versionCode,
   * freeTime, tvPrice, tvRenew), so passing two of them in swapped order would compile and
   * silently swap the fields.
   */
  protected ItemSoftDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect,
      ImageView icon,
      ImageView ivHot,
      TextView name,
      TextView versionCode,
      TextView freeTime,
      DownloadProgressButton tCarDownload,
      TextView tvPrice,
      TextView tvRenew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.icon = icon;
    this.ivHot = ivHot;
    this.name = name;
    this.versionCode = versionCode;
    this.freeTime = freeTime;
    this.tCarDownload = tCarDownload;
    this.tvPrice = tvPrice;
    this.tvRenew = tvRenew;
  }

  @NonNull
  public static ItemSoftDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSoftDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSoftDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_soft_download under root, attaching it only when attachToRoot is true, and
    // returns the generated binding typed as this class.
    return ViewDataBinding.<ItemSoftDownloadBinding>inflateInternal(inflater, R.layout.item_soft_download, root, attachToRoot, component);
  }

  public static ItemSoftDownloadBinding bind(@NonNull View view) {
    return (ItemSoftDownloadBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_soft_download);
  }
}
