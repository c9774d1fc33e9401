/*
 * A one-argument Kotlin function. For kinds 0, 1 and 2, value is a String and the argument an
 * Intent, handed to putReportIdExtra of the tryToSaveNormalReport, tryToSaveOBFCMReport or
 * tryToSaveObdTestReport path respectively. For any other kind, value is a JSONObject used to
 * populate the BodyRequest argument.
 */
package com.evtavo.diagnosebase.utils.report;

import android.content.Intent;

import com.drake.net.request.BodyRequest;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ReportSaveCallback implements Function1 {
    public final int kind;
    public final Object value;

    public ReportSaveCallback(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ReportToolKt$tryToSaveNormalReport$1$1$1$1.putReportIdExtra((String) this.value, (Intent) obj);
            case 1:
                return ReportToolKt$tryToSaveOBFCMReport$1$1$1$1.putReportIdExtra((String) this.value, (Intent) obj);
            case 2:
                return ReportToolKt$tryToSaveObdTestReport$1$1$1$1.putReportIdExtra((String) this.value, (Intent) obj);
            default:
                return ReportToolKt$doSaveReport$2.populateRequest((JSONObject) this.value, (BodyRequest) obj);
        }
    }
}
