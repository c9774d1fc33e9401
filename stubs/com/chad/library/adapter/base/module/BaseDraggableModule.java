// Stand-in for BRVAH 3.x (com.chad.library) BaseDraggableModule: moves a row of the adapter's data to another place.
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;

public class BaseDraggableModule {
    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private boolean dragEnabled;

    public BaseDraggableModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    /**
     * Takes data indexes rather than BRVAH's two view holders, and calls no OnItemDragListener.
     */
    public void onItemDragMoving(int from, int to) {
        if (from < 0 || to < 0 || from >= baseQuickAdapter.getData().size() || to >= baseQuickAdapter.getData().size()) return;
        if (from < to) for (int i = from; i < to; i++) Collections.swap(baseQuickAdapter.getData(), i, i + 1);
        else for (int i = from; i > to; i--) Collections.swap(baseQuickAdapter.getData(), i, i - 1);
        int header = baseQuickAdapter.getHeaderLayoutCount();
        baseQuickAdapter.notifyItemMoved(from + header, to + header);
    }
}
