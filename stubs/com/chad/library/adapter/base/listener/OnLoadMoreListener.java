// Stand-in for BRVAH 3.x (com.chad.library) OnLoadMoreListener: called when the list scrolls to its load-more row.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
