// Stand-in for BRVAH 3.x (com.chad.library) BaseMultiTypeDelegate: gives each row its view type and each type a layout.
package com.chad.library.adapter.base.delegate;

import android.util.SparseIntArray;

import java.util.List;

public abstract class BaseMultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public abstract int getItemType(List<T> data, int position);

    public BaseMultiTypeDelegate<T> addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public int getLayoutId(int viewType) {
        int layoutResId = layouts.get(viewType, 0);
        if (layoutResId == 0) throw new IllegalArgumentException("ViewType: " + viewType + " found layoutResId，please use addItemType() first!");
        return layoutResId;
    }
}
