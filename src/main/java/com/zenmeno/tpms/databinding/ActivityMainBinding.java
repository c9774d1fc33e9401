package com.zenmeno.tpms.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding base for R.layout.activity_main: no screen reads a view of it. */
public abstract class ActivityMainBinding extends ViewDataBinding {
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
