/*
 * A single OkHttp interceptor class that dispatches on classId: 0 sends the chain to
 * HttpService.applyRequestHeaders, and any other id sends it to
 * OkHttpClientManager.addAuthHeaders.
 */
package com.zenmeno.tpms.net;

import com.evtavo.baseres.base.net.factory.OkHttpClientManager;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChainInterceptor implements Interceptor {
    public final int classId;
    public final Object target;

    public ChainInterceptor(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        // target must match the id, because a mismatched pair throws ClassCastException on the
        // first request.
        switch (this.classId) {
            case 0:
                return HttpService.applyRequestHeaders((HttpService) this.target, chain);
            default:
                return OkHttpClientManager.addAuthHeaders((OkHttpClientManager) this.target, chain);
        }
    }
}
