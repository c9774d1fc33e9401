/*
 * Kotlin Function1 that applies one of two OkHttpClient.Builder setups from ELMReportUtil's
 * uploadReport: kind 0 runs the uploadReport lambda, any other kind runs configureOkHttpClient.
 */
package com.belrelix.welderen.basic.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class ReportClientConfigurer implements Function1 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit result;
        switch (this.kind) {
            case 0:
                // The cast happens inside each branch, and the returned Unit comes straight from
                // the lambda.
                result = ELMReportUtil$uploadReport$1.uploadReport$lambda$7$lambda$6((OkHttpClient.Builder) obj);
                break;
            default:
                result = ELMReportUtil$uploadReport$1$2.configureOkHttpClient$lambda$21((OkHttpClient.Builder) obj);
                break;
        }
        return result;
    }

    public ReportClientConfigurer(int i) {
        this.kind = i;
    }
}
