/*
 * A Kotlin one-argument function that casts its argument to an OkHttpClient.Builder and returns
 * the result of a configuration call. Kind 0 passes it to
 * ReportToolKt$buildReportJson$1$1.configureClient, and any other kind passes it to
 * ReportToolKt$doSaveReport$2.configureTimeouts.
 */
package com.evtavo.diagnosebase.utils.report;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class ReportHttpConfigurer implements Function1 {
    public final int kind;

    public ReportHttpConfigurer(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        OkHttpClient.Builder builder = (OkHttpClient.Builder) obj;
        switch (i) {
            case 0:
                return ReportToolKt$buildReportJson$1$1.configureClient(builder);
            default:
                return ReportToolKt$doSaveReport$2.configureTimeouts(builder);
        }
    }
}
