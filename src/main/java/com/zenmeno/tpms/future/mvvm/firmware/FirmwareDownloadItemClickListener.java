/*
 * Forwards an adapter child-view click, with its adapter, view and position, to a static handler;
 * it holds no state, so one instance can serve any list.
 */
package com.zenmeno.tpms.future.mvvm.firmware;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

/** 子项点击代理，委托 {@link FirmwareDownloadActivity#performItemChildClick}。 */
public final class FirmwareDownloadItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FirmwareDownloadActivity.performItemChildClick(adapter, view, position);
    }
}
