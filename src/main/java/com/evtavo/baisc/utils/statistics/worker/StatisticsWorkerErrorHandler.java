package com.evtavo.baisc.utils.statistics.worker;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

/**
 * Error callback that forwards the scope and the throwable to StatisticsWorker.
 */
public final class StatisticsWorkerErrorHandler implements Function2 {

    /**
     * Both arguments are cast unchecked, so the caller must pass an AndroidScope and then a
     * Throwable, in that order.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return StatisticsWorker.handleSendError((AndroidScope) obj, (Throwable) obj2);
    }
}
