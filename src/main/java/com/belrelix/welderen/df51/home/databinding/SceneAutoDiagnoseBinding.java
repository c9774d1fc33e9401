/*
 * Declares the typed view fields of R.layout.scene_auto_diagnose and the static ways to get a
 * binding: inflate a new view tree, or bind one already inflated. The one- and three-argument
 * inflate both pass the default DataBindingComponent to the deprecated four-argument form. That
 * form calls inflateInternal with this layout id, and SceneAutoDiagnoseBindingImpl then fills
 * every field through the protected constructor.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

/**
 * Binding base for R.layout.scene_auto_diagnose: one field per view with an id.
 */
public abstract class SceneAutoDiagnoseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TagFlowLayout flTags;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbOpen;

  @NonNull
  public final RadioGroup rgState;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRecord;

  /**
   * Each argument is stored once in its final field. The subclass passes the views already cast,
   * in the order listed, and _localFieldCount is the number of observed fields, which
   * SceneAutoDiagnoseBindingImpl gives as 0.
   */
  protected SceneAutoDiagnoseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelect,
      EditText etEmail,
      TagFlowLayout flTags,
      RadioButton rbClose,
      RadioButton rbOpen,
      RadioGroup rgState,
      TextView tvOk,
      TextView tvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelect = clSelect;
    this.etEmail = etEmail;
    this.flTags = flTags;
    this.rbClose = rbClose;
    this.rbOpen = rbOpen;
    this.rgState = rgState;
    this.tvOk = tvOk;
    this.tvRecord = tvRecord;
  }

  @NonNull
  public static SceneAutoDiagnoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneAutoDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back unattached, and LayoutInflater drops its layout_*
    // params because there is no container to build them for.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneAutoDiagnoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneAutoDiagnoseBinding>inflateInternal(inflater, R.layout.scene_auto_diagnose, root, attachToRoot, component);
  }

  public static SceneAutoDiagnoseBinding bind(@NonNull View view) {
    // Meant for a view that was inflated from this same layout. The result is cast straight to
    // this type.
    return (SceneAutoDiagnoseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scene_auto_diagnose);
  }
}
