// Stand-in for BRVAH 3.x (com.chad.library) listener OnItemChildLongClickListener.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
