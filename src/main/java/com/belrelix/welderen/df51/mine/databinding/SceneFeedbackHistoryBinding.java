/*
 * Declares the binding type for the scene_feedback_history layout, whose single id'd view is a
 * RecyclerView kept in rv. The constructor stores that view once after ViewDataBinding is set up.
 * The static inflate overloads and bind go through ViewDataBinding with
 * R.layout.scene_feedback_history.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.scene_feedback_history: one field per view with an id.
 */
public abstract class SceneFeedbackHistoryBinding extends ViewDataBinding {
  /**
   * Set once from slot 1 of SceneFeedbackHistoryBindingImpl's binding array, which holds the view
   * with id rv.
   */
  @NonNull
  public final RecyclerView rv;

  protected SceneFeedbackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static SceneFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component to DataBindingUtil.getDefaultComponent() and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned root stays detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneFeedbackHistoryBinding>inflateInternal(inflater, R.layout.scene_feedback_history, root, attachToRoot, component);
  }

  public static SceneFeedbackHistoryBinding bind(@NonNull View view) {
    return (SceneFeedbackHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scene_feedback_history);
  }
}
