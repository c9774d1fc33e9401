package com.zenmeno.tpms.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding base for R.layout.fragment_oe_query: no screen reads a view of it. */
public abstract class FragmentOeQueryBinding extends ViewDataBinding {
  protected FragmentOeQueryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
