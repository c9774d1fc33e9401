package com.evtavo.baisc.utils.statistics.worker;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

/**
 * Client builder callback used by the statistics upload.
 */
public final class StatisticsHttpConfigurer implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        // The cast requires an OkHttpClient.Builder; the result of configureTimeouts is returned
        // unchanged.
        return StatisticsWorker$updateStatistics$2.configureTimeouts((OkHttpClient.Builder) obj);
    }
}
