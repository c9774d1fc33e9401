// Stand-in for BRVAH 3.x (com.chad.library) BaseUpFetchModule: calls its listener when a row near the top binds.
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnUpFetchListener;

public class BaseUpFetchModule {
    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private OnUpFetchListener listener;
    private boolean upFetchEnable;
    private boolean upFetching;
    private int startUpFetchPosition = 1;

    public BaseUpFetchModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    public void setOnUpFetchListener(OnUpFetchListener listener) {
        this.listener = listener;
    }

    public boolean isUpFetchEnable() {
        return upFetchEnable;
    }

    public void setUpFetchEnable(boolean upFetchEnable) {
        this.upFetchEnable = upFetchEnable;
    }

    public boolean isUpFetching() {
        return upFetching;
    }

    public void setUpFetching(boolean upFetching) {
        this.upFetching = upFetching;
    }

    public void setStartUpFetchPosition(int startUpFetchPosition) {
        this.startUpFetchPosition = startUpFetchPosition;
    }

    public void autoUpFetch(int position) {
        if (!upFetchEnable || upFetching || position > startUpFetchPosition || listener == null) return;
        listener.onUpFetch();
    }
}
