/*
 * Keeps the single search field of the search layout in a final field and provides the static
 * entry points for getting an instance. The inflate overloads meet in the four-argument form,
 * which passes R.layout.activity_search to inflateInternal. bind wraps a view tree that was
 * already inflated from that layout.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.activity_search: one field per view with an id.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * Only the subclass calls this, after it has found the search field; the field is then fixed.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached, so the caller must add it to the screen.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return (ActivitySearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
  }
}
