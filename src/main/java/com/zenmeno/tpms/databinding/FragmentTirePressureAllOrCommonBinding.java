/*
 * Base binding for the fragment_tire_pressure_all_or_common layout. It holds final references to
 * the search EditText, the clear ImageView, a RecyclerView, a LetterGuideRecyclerView and a
 * TextView. The static inflate overloads funnel into inflateInternal with this layout id, and bind
 * casts the binding found for an existing view. The constructor is protected and only stores what
 * a subclass passes in, in parameter order.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zenmeno.tpms.widget.LetterGuideRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.fragment_tire_pressure_all_or_common: one field per view with an id.
 */
public abstract class FragmentTirePressureAllOrCommonBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LetterGuideRecyclerView rvLetterGuide;

  @NonNull
  public final TextView tvLetterShow;

  /**
   * Parameter order must match the casts in the subclass constructor, which pass bindings[1]
   * through bindings[5] in this same order.
   */
  protected FragmentTirePressureAllOrCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      ImageView ivClear,
      RecyclerView rv,
      LetterGuideRecyclerView rvLetterGuide,
      TextView tvLetterShow) {
    // _localFieldCount sizes the base class's tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rv = rv;
    this.rvLetterGuide = rvLetterGuide;
    this.tvLetterShow = tvLetterShow;
  }

  @NonNull
  public static FragmentTirePressureAllOrCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTirePressureAllOrCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is detached and its layout params
    // are not resolved against a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTirePressureAllOrCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is the binding registered for R.layout.fragment_tire_pressure_all_or_common,
    // typed as this base class.
    return ViewDataBinding.<FragmentTirePressureAllOrCommonBinding>inflateInternal(inflater, R.layout.fragment_tire_pressure_all_or_common, root, attachToRoot, component);
  }

  public static FragmentTirePressureAllOrCommonBinding bind(@NonNull View view) {
    // The view must come from this layout for the lookup to yield this type before the cast.
    return (FragmentTirePressureAllOrCommonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tire_pressure_all_or_common);
  }
}
