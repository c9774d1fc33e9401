/*
 * Holds the single RecyclerView of R.layout.scene_instruction_manual_list. Callers get a binding
 * either by inflating the layout or by binding an existing view of it. The short inflate forms
 * pass the default component to the deprecated four-argument form, and
 * SceneInstructionManualListBindingImpl supplies rv through the protected constructor.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

/**
 * Binding base for R.layout.scene_instruction_manual_list: one field per view with an id.
 */
public abstract class SceneInstructionManualListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * rv arrives already cast from slot 1 of the mapped views and is kept for the binding's life.
   */
  protected SceneInstructionManualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static SceneInstructionManualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneInstructionManualListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneInstructionManualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneInstructionManualListBinding>inflateInternal(inflater, R.layout.scene_instruction_manual_list, root, attachToRoot, component);
  }

  public static SceneInstructionManualListBinding bind(@NonNull View view) {
    // Casts whatever binding the library finds or creates for this view and layout id to this
    // type.
    return (SceneInstructionManualListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scene_instruction_manual_list);
  }
}
