/*
 * Binds a layout whose root is itself a RecyclerView, so recyclerView and getRoot() refer to the
 * same object. bind does no child lookup; it only checks the root for null before casting it.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtavo.tt.diagnosebases.R;

public final class BaseTitleExpandRecycleviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private BaseTitleExpandRecycleviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleExpandRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleExpandRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_title_expand_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleExpandRecycleviewBinding bind(@NonNull View rootView) {
    // The only failure path here is a null root; there is no missing-id case, since no child is
    // searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the list view; a root of another class makes this cast throw
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new BaseTitleExpandRecycleviewBinding((RecyclerView) rootView, recyclerView);
  }
}
