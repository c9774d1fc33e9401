// Stand-in for BRVAH 3.x (com.chad.library) listener OnItemLongClickListener.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
