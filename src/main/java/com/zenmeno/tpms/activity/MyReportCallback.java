/*
 * Routes a Kotlin callback value into MyReportActivity, choosing between a String handler and a
 * List handler by the type code given at construction.
 */
package com.zenmeno.tpms.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MyReportCallback implements Function1 {
    public final int type;
    public final MyReportActivity activity;

    public MyReportCallback(MyReportActivity myReportActivity, int i) {
        this.type = i;
        this.activity = myReportActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Code 0 casts to String for onFeedbackResult; any other code casts to List for
        // onReportListLoaded, and the handler's return value becomes the result.
        switch (this.type) {
            case 0:
                return MyReportActivity.onFeedbackResult(this.activity, (String) obj);
            default:
                return MyReportActivity.onReportListLoaded(this.activity, (List) obj);
        }
    }
}
