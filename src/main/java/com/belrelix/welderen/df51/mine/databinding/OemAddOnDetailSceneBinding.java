/*
 * Holds six views of oem_add_on_detail_scene: a button, an image, a progress bar and three text
 * views. Static methods either inflate the layout or wrap a view already inflated from it. All of
 * them end in the library's inflateInternal or bind, which build the concrete subclass; that
 * subclass finds each view by id and passes it into the protected constructor in a fixed order.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.oem_add_on_detail_scene: one field per view with an id.
 */
public abstract class OemAddOnDetailSceneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGet;

  @NonNull
  public final ImageView ivDownloadState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSoftVersionSize;

  /**
   * Although named delete, this is a TextView and not a button. Click handling is set elsewhere,
   * not here.
   */
  @NonNull
  public final TextView delete;

  /**
   * The parameter order must match the slot order of the subclass. For example, slot 1 is btn_get
   * and is passed first, and slot 6 is delete and is passed last. Swapping two parameters of the
   * same type, such as tvName and tvSoftVersionSize, would compile but would point each field at
   * the other view.
   */
  protected OemAddOnDetailSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGet,
      ImageView ivDownloadState,
      ProgressBar progressBar,
      TextView tvName,
      TextView tvSoftVersionSize,
      TextView delete) {
    // _localFieldCount is the number of observed fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGet = btnGet;
    this.ivDownloadState = ivDownloadState;
    this.progressBar = progressBar;
    this.tvName = tvName;
    this.tvSoftVersionSize = tvSoftVersionSize;
    this.delete = delete;
  }

  @NonNull
  public static OemAddOnDetailSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OemAddOnDetailSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false makes the inflater drop the layout params of the XML
    // root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OemAddOnDetailSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument replaces the default binding component for this one inflation.
    return ViewDataBinding.<OemAddOnDetailSceneBinding>inflateInternal(inflater, R.layout.oem_add_on_detail_scene, root, attachToRoot, component);
  }

  public static OemAddOnDetailSceneBinding bind(@NonNull View view) {
    // The cast holds only when the view came from oem_add_on_detail_scene.
    return (OemAddOnDetailSceneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.oem_add_on_detail_scene);
  }
}
