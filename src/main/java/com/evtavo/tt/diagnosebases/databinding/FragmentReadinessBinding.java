/*
 * Holds typed references to the views of the readiness layout that the screen code reaches, and
 * offers ways to get an instance. The inflate methods create the layout through
 * ViewDataBinding.inflateInternal with the default binding component. bind wraps a view already
 * inflated from that layout. Both return the concrete binding as this abstract type, and the
 * constructor only stores the views it is given.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Binding base for R.layout.fragment_readiness: the views its screen reads.
 */
public abstract class FragmentReadinessBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View ibtnToolbarLeft;

  @NonNull
  public final android.widget.ImageView ivStates;

  @NonNull
  public final android.view.View llPossibleCauses;

  @NonNull
  public final android.view.View llReadiness1;

  @NonNull
  public final android.view.View llReadiness2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv1;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv2;

  @NonNull
  public final android.widget.TextView tvNot1;

  @NonNull
  public final android.widget.TextView tvNot2;

  @NonNull
  public final android.widget.TextView tvNotSupport1;

  @NonNull
  public final android.widget.TextView tvNotSupport2;

  @NonNull
  public final android.view.View tvReport;

  @NonNull
  public final android.widget.TextView tvStates;

  @NonNull
  public final android.widget.TextView tvStatesDescribe;

  @NonNull
  public final android.widget.TextView tvTest1;

  @NonNull
  public final android.widget.TextView tvTest2;

  @NonNull
  public final android.widget.TextView tvTitle1;

  @NonNull
  public final android.widget.TextView tvTitle2;

  /**
   * The parameter order must match the order in which the concrete binding passes its slots.
   * llReadiness1 comes last here, though it is the fourth field, because the subclass hands over
   * slot 18 at the end. Swapping two arguments of the same type would still compile but bind the
   * wrong views.
   */
  protected FragmentReadinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ibtnToolbarLeft,
      android.widget.ImageView ivStates,
      android.view.View llPossibleCauses,
      android.view.View llReadiness2,
      androidx.recyclerview.widget.RecyclerView rv1,
      androidx.recyclerview.widget.RecyclerView rv2,
      android.widget.TextView tvNot1,
      android.widget.TextView tvNot2,
      android.widget.TextView tvNotSupport1,
      android.widget.TextView tvNotSupport2,
      android.view.View tvReport,
      android.widget.TextView tvStates,
      android.widget.TextView tvStatesDescribe,
      android.widget.TextView tvTest1,
      android.widget.TextView tvTest2,
      android.widget.TextView tvTitle1,
      android.widget.TextView tvTitle2,
      android.view.View llReadiness1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnToolbarLeft = ibtnToolbarLeft;
    this.ivStates = ivStates;
    this.llPossibleCauses = llPossibleCauses;
    this.llReadiness1 = llReadiness1;
    this.llReadiness2 = llReadiness2;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tvNot1 = tvNot1;
    this.tvNot2 = tvNot2;
    this.tvNotSupport1 = tvNotSupport1;
    this.tvNotSupport2 = tvNotSupport2;
    this.tvReport = tvReport;
    this.tvStates = tvStates;
    this.tvStatesDescribe = tvStatesDescribe;
    this.tvTest1 = tvTest1;
    this.tvTest2 = tvTest2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static FragmentReadinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id tells inflateInternal which layout to create and which binding to build for
    // it; attachToRoot has the usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentReadinessBinding>inflateInternal(inflater, R.layout.fragment_readiness, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReadinessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against one; the caller adds
    // the view itself.
    return inflate(inflater, null, false);
  }

  public static FragmentReadinessBinding bind(@NonNull View view) {
    // The view must come from fragment_readiness; because of the cast, any other binding type
    // would throw here.
    return (FragmentReadinessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_readiness);
  }
}
