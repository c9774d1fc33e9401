/*
 * Holds typed references to the views of the firmware_download_activity layout and offers the
 * entry points that create or attach them. The inflate overloads build a new view tree from the
 * layout, while bind wraps one that is already inflated. The short overloads only add
 * DataBindingUtil's default component and forward to the deprecated overloads, which name the
 * layout id and cast the result. Every field is final and set once by the constructor, so callers
 * can read the views as soon as inflate or bind returns.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

/**
 * Abstract, so only a concrete subclass such as FirmwareDownloadActivityBindingImpl can be
 * created, and that subclass decides which inflated view fills each field.
 */
public abstract class FirmwareDownloadActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final Group groupList;

  @NonNull
  public final Group groupLogin;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ConstraintLayout layoutLogin;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Each view argument is stored as given. The subclass passes views by this parameter position,
   * not by name, so adding or reordering a parameter must be matched there.
   */
  public FirmwareDownloadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUpdate, EditText etCode, EditText etKey, Group groupList, Group groupLogin,
      Guideline guideline, Guideline guidelineEnd, Guideline guidelineStart, ImageView ivLogin,
      ConstraintLayout layoutLogin, RecyclerView rv, CommonTitleBar titleBar, TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.etCode = etCode;
    this.etKey = etKey;
    this.groupList = groupList;
    this.groupLogin = groupLogin;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivLogin = ivLogin;
    this.layoutLogin = layoutLogin;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvWelcome = tvWelcome;
  }

  /**
   * The view must be a root inflated from firmware_download_activity, because the delegate binds
   * against that layout id.
   */
  public static FirmwareDownloadActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static FirmwareDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FirmwareDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirmwareDownloadActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FirmwareDownloadActivityBinding)bind(component, view, R.layout.firmware_download_activity);
  }

  @Deprecated
  @NonNull
  public static FirmwareDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FirmwareDownloadActivityBinding)inflateInternal(inflater, R.layout.firmware_download_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FirmwareDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FirmwareDownloadActivityBinding)inflateInternal(inflater, R.layout.firmware_download_activity, null, false, component);
  }
}
