/*
 * Holds nine views of scene_change_psw: three edit texts, three images, a linear layout and two
 * text views. Static methods inflate that layout or wrap a view already inflated from it, through
 * the library's inflateInternal or bind, which create the concrete subclass. That subclass looks
 * the views up by id and passes them to the constructor in a fixed order, so the field list and
 * the subclass's slot map must change together.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.scene_change_psw: one field per view with an id.
 */
public abstract class SceneChangePswBinding extends ViewDataBinding {
  @NonNull
  public final EditText etOldPsw;

  @NonNull
  public final EditText etPsw1;

  @NonNull
  public final EditText etPsw2;

  /**
   * ivSee, ivSee0 and ivSee2 are three separate ImageViews. Which edit text each one belongs to is
   * decided by the layout and the caller, not here.
   */
  @NonNull
  public final ImageView ivSee;

  @NonNull
  public final ImageView ivSee0;

  @NonNull
  public final ImageView ivSee2;

  /**
   * A container rather than an input, typed as LinearLayout. The view under ll_old_psw must be
   * that class or a subclass.
   */
  @NonNull
  public final LinearLayout llOldPsw;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The parameters follow slots 1 to 9 of the subclass, for example etPsw2 from slot 3 and
   * tvSubmit from slot 9. Runs of the same type, such as the three EditTexts, would still compile
   * if reordered but would cross the fields.
   */
  protected SceneChangePswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etOldPsw,
      EditText etPsw1,
      EditText etPsw2,
      ImageView ivSee,
      ImageView ivSee0,
      ImageView ivSee2,
      LinearLayout llOldPsw,
      TextView tvEmail,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOldPsw = etOldPsw;
    this.etPsw1 = etPsw1;
    this.etPsw2 = etPsw2;
    this.ivSee = ivSee;
    this.ivSee0 = ivSee0;
    this.ivSee2 = ivSee2;
    this.llOldPsw = llOldPsw;
    this.tvEmail = tvEmail;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static SceneChangePswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false ignore the XML root's layout params.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneChangePswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument replaces the default for this inflation only.
    return ViewDataBinding.<SceneChangePswBinding>inflateInternal(inflater, R.layout.scene_change_psw, root, attachToRoot, component);
  }

  public static SceneChangePswBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from scene_change_psw.
    return (SceneChangePswBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scene_change_psw);
  }
}
