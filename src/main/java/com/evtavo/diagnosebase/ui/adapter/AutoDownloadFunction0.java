/*
 * Wraps a callback in a no-argument Kotlin function so one class can serve seven handlers. Ids 0
 * to 4 pass the callback to AutoDownloadAdapter's confirm, cancel, retry, dismiss and close
 * helpers. Id 5 passes it to BluetoothPop's confirm helper, and any other id to its cancel helper.
 */
package com.evtavo.diagnosebase.ui.adapter;

import com.evtavo.diagnosebase.view.BluetoothPop;

import kotlin.jvm.functions.Function0;

public final class AutoDownloadFunction0 implements Function0 {
    public final int classId;
    public final Function0 callback;

    public AutoDownloadFunction0(int i, Function0 function0) {
        this.classId = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each helper's result is returned as is. An id outside 0 to 5, for example 9 or -1, falls
        // through to BluetoothPop.Companion.invokeOnCancel.
        switch (this.classId) {
            case 0:
                return AutoDownloadAdapter.invokeOnConfirm(this.callback);
            case 1:
                return AutoDownloadAdapter.invokeOnCancel(this.callback);
            case 2:
                return AutoDownloadAdapter.invokeOnRetry(this.callback);
            case 3:
                return AutoDownloadAdapter.invokeOnDismiss(this.callback);
            case 4:
                return AutoDownloadAdapter.invokeOnClose(this.callback);
            case 5:
                return BluetoothPop.Companion.invokeOnConfirm(this.callback);
            default:
                return BluetoothPop.Companion.invokeOnCancel(this.callback);
        }
    }
}
