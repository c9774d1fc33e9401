/*
 * Keeps the search field, clear icon and list of the document layout in final fields, and offers
 * static ways to get an instance. Each inflate overload ends in the four-argument form. That form
 * passes R.layout.activity_document to inflateInternal, so inflating the layout and creating its
 * binding happen in one call. bind wraps a view tree that was already inflated from that layout
 * instead of inflating a new one.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.activity_document: one field per view with an id.
 */
public abstract class ActivityDocumentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only the subclass calls this, once it has located the three views; each field is set here a
   * single time and never changes afterwards.
   */
  protected ActivityDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      ImageView ivClear,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rv = rv;
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the inflated root unattached, so the caller
    // must add it to the screen itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentBinding>inflateInternal(inflater, R.layout.activity_document, root, attachToRoot, component);
  }

  public static ActivityDocumentBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads and casts the general
    // ViewDataBinding result to this layout's type.
    return (ActivityDocumentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_document);
  }
}
