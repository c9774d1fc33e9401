package com.zenmeno.tpms.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding base for R.layout.list: no screen reads a view of it. */
public abstract class ListBinding extends ViewDataBinding {
  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
