/*
 * Wraps a DataStreamRecordPopup static notifier as a Kotlin two-argument function. The action code
 * picks which stream's stop notifier it calls.
 */
package com.evtavo.diagnosebase.view.dialog;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class DataStreamRecordPopupCallback implements Function2 {
    public final int action;
    public final DataStreamRecordPopup popup;

    public DataStreamRecordPopupCallback(DataStreamRecordPopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to File and the second is unboxed from Boolean. Action 0
        // stops the sample stream; any other code stops the data stream.
        switch (this.action) {
            case 0:
                return DataStreamRecordPopup.notifyStopSampleStream(this.popup, (File) obj, ((Boolean) obj2).booleanValue());
            default:
                return DataStreamRecordPopup.notifyStopDataStream(this.popup, (File) obj, ((Boolean) obj2).booleanValue());
        }
    }
}
