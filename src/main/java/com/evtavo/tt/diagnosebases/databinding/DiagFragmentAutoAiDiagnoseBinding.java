/*
 * Binds the views of the diag_fragment_auto_ai_diagnose layout: a start button, a frame container
 * and a result text, under a ConstraintLayout root. Both inflate overloads inflate the layout and
 * then pass its root to bind, which looks up each required child by ID and builds the binding only
 * when all three are found. No binding state changes after construction, so getRoot and the public
 * view fields always return the views found during bind.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagFragmentAutoAiDiagnoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartDiagnose;

  @NonNull
  public final FrameLayout diagSceneContainer;

  @NonNull
  public final TextView tvAutoDiagnoseResult;

  private DiagFragmentAutoAiDiagnoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartDiagnose, @NonNull FrameLayout diagSceneContainer,
      @NonNull TextView tvAutoDiagnoseResult) {
    this.rootView = rootView;
    this.btnStartDiagnose = btnStartDiagnose;
    this.diagSceneContainer = diagSceneContainer;
    this.tvAutoDiagnoseResult = tvAutoDiagnoseResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagFragmentAutoAiDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagFragmentAutoAiDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind always receives
    // the layout's own root rather than the parent, so the child lookups start from the right
    // view. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.diag_fragment_auto_ai_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagFragmentAutoAiDiagnoseBinding bind(@NonNull View rootView) {
    // The id variable always holds the ID of the last lookup, so a break out of the labeled block
    // leaves it naming the first view that was not found.
    int id;
    missingId:
    {
      id = R.id.btn_start_diagnose;
      Button btnStartDiagnose = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStartDiagnose == null) {
        break missingId;
      }

      id = R.id.diag_scene_container;
      FrameLayout diagSceneContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (diagSceneContainer == null) {
        break missingId;
      }

      id = R.id.tv_auto_diagnose_result;
      TextView tvAutoDiagnoseResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAutoDiagnoseResult == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout, as in the layout; any other
      // root type fails here with a ClassCastException.
      return new DiagFragmentAutoAiDiagnoseBinding((ConstraintLayout) rootView, btnStartDiagnose,
          diagSceneContainer, tvAutoDiagnoseResult);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
