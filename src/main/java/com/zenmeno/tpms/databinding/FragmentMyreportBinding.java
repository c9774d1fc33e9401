/*
 * Gives the screen typed access to its eight views with ids: the delete and share TextViews, the
 * search EditText with its clear ImageView, the ExpandableListView, the check row with its
 * CheckBox, and the title bar. All inflate overloads end in inflateInternal with
 * R.layout.fragment_myreport and a binding component. That component is the default one unless the
 * deprecated overload is given another. bind wraps a view already inflated from that layout.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.evtavo.baseres.view.CommonTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.fragment_myreport: one field per view with an id.
 */
public abstract class FragmentMyreportBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ExpandableListView listviewLocalReport;

  @NonNull
  public final LinearLayout llMyreportCheck;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Typed as CheckBox, a TextView subclass, so both its checked state and its text are reachable.
   */
  @NonNull
  public final android.widget.CheckBox tvMyreportCheck;

  /**
   * Parameter order must match the casts in FragmentMyreportBindingImpl, slots 1 to 8. btnDelete
   * and btnShare share the TextView type, so swapping them would compile yet store the wrong
   * views.
   */
  protected FragmentMyreportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete,
      TextView btnShare,
      EditText etSearch,
      ImageView ivClear,
      ExpandableListView listviewLocalReport,
      LinearLayout llMyreportCheck,
      CommonTitleBar titleBar,
      android.widget.CheckBox tvMyreportCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.listviewLocalReport = listviewLocalReport;
    this.llMyreportCheck = llMyreportCheck;
    this.titleBar = titleBar;
    this.tvMyreportCheck = tvMyreportCheck;
  }

  @NonNull
  public static FragmentMyreportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyreportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must attach the returned root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyreportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyreportBinding>inflateInternal(inflater, R.layout.fragment_myreport, root, attachToRoot, component);
  }

  public static FragmentMyreportBinding bind(@NonNull View view) {
    return (FragmentMyreportBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_myreport);
  }
}
