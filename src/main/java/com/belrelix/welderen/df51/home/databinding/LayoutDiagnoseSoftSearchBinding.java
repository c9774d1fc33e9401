/*
 * Abstract binding for layout_diagnose_soft_search that exposes nine views as final public fields.
 * They include a search EditText, a toolbar button, a delete icon, two history containers, a list,
 * two ExpandableTagFlowLayout views and a search TextView. The protected constructor assigns every
 * field once in a fixed order that the subclass must follow. Instances come from the inflate
 * overloads, which all reach inflateInternal with this layout id, or from bind on an existing
 * view.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.welderen.df51.home.utils.ExpandableTagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

/**
 * Binding base for R.layout.layout_diagnose_soft_search: one field per view with an id.
 */
public abstract class LayoutDiagnoseSoftSearchBinding extends ViewDataBinding {
  /**
   * Each field is annotated non-null and is set only in the constructor.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibtnToolbarLeft;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHistoryTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * tflHistory and tflHot share a type, so a swapped pair of arguments would compile and run but
   * wire each field to the other view.
   */
  @NonNull
  public final ExpandableTagFlowLayout tflHistory;

  @NonNull
  public final ExpandableTagFlowLayout tflHot;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters arrive in the same order as the subclass's slots 1 to 9.
   */
  protected LayoutDiagnoseSoftSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      ImageButton ibtnToolbarLeft,
      ImageView ivDelete,
      LinearLayout llHistory,
      LinearLayout llHistoryTitle,
      RecyclerView rv,
      ExpandableTagFlowLayout tflHistory,
      ExpandableTagFlowLayout tflHot,
      TextView tvSearch) {
    // The superclass is set up before the nine fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ibtnToolbarLeft = ibtnToolbarLeft;
    this.ivDelete = ivDelete;
    this.llHistory = llHistory;
    this.llHistoryTitle = llHistoryTitle;
    this.rv = rv;
    this.tflHistory = tflHistory;
    this.tflHot = tflHot;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static LayoutDiagnoseSoftSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDiagnoseSoftSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDiagnoseSoftSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every other inflate overload ends here with this layout id.
    return ViewDataBinding.<LayoutDiagnoseSoftSearchBinding>inflateInternal(inflater, R.layout.layout_diagnose_soft_search, root, attachToRoot, component);
  }

  public static LayoutDiagnoseSoftSearchBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from layout_diagnose_soft_search.
    return (LayoutDiagnoseSoftSearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_diagnose_soft_search);
  }
}
