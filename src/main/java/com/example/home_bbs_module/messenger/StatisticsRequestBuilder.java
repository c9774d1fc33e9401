/*
 * Feeds one DynamicDetailStatistics object into one of two request builders on classes named after
 * the sendReadDetailTime operation, chosen by a code fixed at construction, and returns that
 * builder's result.
 */
package com.example.home_bbs_module.messenger;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;
import com.example.home_bbs_module.message.DynamicDetailStatistics;

import kotlin.jvm.functions.Function1;

/**
* Statistics request builder for dynamic details statistics.
*/
public final class StatisticsRequestBuilder implements Function1 {
    public final DynamicDetailStatistics statistics;
    public final int type;

    public StatisticsRequestBuilder(DynamicDetailStatistics statistics, int type) {
        this.type = type;
        this.statistics = statistics;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 expects a BodyRequest; any other value, 1 or -1 alike, expects a UrlRequest, and
        // a mismatch throws ClassCastException.
        switch (this.type) {
            case 0:
                return DynamicMessenger$sendReadDetailTime$3.buildStatisticsRequest(this.statistics, (BodyRequest) obj);
            default:
                return DynamicMessenger$sendReadDetailTime$5.initRequest(this.statistics, (UrlRequest) obj);
        }
    }
}
