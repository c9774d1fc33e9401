package com.zenmeno.tpms.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding base for R.layout.fragment_shop: no screen reads a view of it. */
public abstract class FragmentShopBinding extends ViewDataBinding {
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
