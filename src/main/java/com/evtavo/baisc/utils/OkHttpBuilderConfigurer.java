/*
 * A Kotlin Function1 that casts its argument to OkHttpClient.Builder and returns the result of
 * ExpandKt_ktKt$onkeyEnterDiagnose$1.configureBuilder for it.
 */
package com.evtavo.baisc.utils;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderConfigurer implements Function1 {
    @Override
    public final Object invoke(Object builder) {
        return ExpandKt_ktKt$onkeyEnterDiagnose$1.configureBuilder((OkHttpClient.Builder) builder);
    }
}
