/*
 * Implements three listener interfaces in one object that holds a single BaseActivity. Each
 * callback casts that activity to the concrete screen its handler needs: a
 * FirmwareDownloadActivity for download progress and item clicks, and a FirmwareActivity for
 * activity results.
 */
package com.zenmeno.tpms.future.mvvm.firmware;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.zenmeno.tpms.util.UsbHelper;
import com.evtavo.baseres.base.mvvm.BaseActivity;

/**
 * 三个回调的合并实现：
 *   1. 下载进度 → FirmwareDownloadActivity$read$2.reportCopyProgress
 *   2. ActivityResult → FirmwareActivity.onBleSearchResult
 *   3. 列表项点击 → FirmwareDownloadActivity.toggleItemCheck
 */
public final class FirmwareCompositeListener implements UsbHelper.DownloadProgressListener,
        BaseQuickAdapter.OnItemClickListener,
        ActivityResultCallback {

    /**
     * Typed as the shared base class so that one constructor serves all three callbacks. A
     * mismatched cast throws ClassCastException only when that callback fires, not at
     * construction.
     */
    public final BaseActivity activity;

    public FirmwareCompositeListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void downloadProgress(int progress) {
        FirmwareDownloadActivity$read$2.reportCopyProgress((FirmwareDownloadActivity) activity, progress);
    }

    @Override
    public void onActivityResult(Object t) {
        FirmwareActivity.onBleSearchResult((FirmwareActivity) activity, (ActivityResult) t);
    }

    @Override
    public void onClick(BaseQuickAdapter adapter, View view, int position) {
        FirmwareDownloadActivity.toggleItemCheck((FirmwareDownloadActivity) activity, adapter, view, position);
    }
}
