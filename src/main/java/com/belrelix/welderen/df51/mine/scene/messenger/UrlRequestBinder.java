/*
 * Binds one captured string into a URL request for one of six goods or soft-package queries. The
 * index chosen at construction picks the builder, and each invoke hands it the stored string
 * together with the UrlRequest being built.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

// Dispatches to the request builder selected by index, passing the captured value.
public final class UrlRequestBinder implements Function1 {
    public final int index;
    /**
     * Every invoke passes the same string, so one instance serves a single request value. A new
     * value needs a new binder.
     */
    public final String value;

    public UrlRequestBinder(String str, int i) {
        this.index = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        UrlRequest urlRequest = (UrlRequest) obj;
        // Indexes 0 and 1 serve AdAndProductMessenger and index 2 the VIN brand lookup, while 3
        // and 4 serve the mall goods lists. Index 5 and every out-of-range value go to the mall
        // soft list builder.
        switch (i) {
            case 0:
                return AdAndProductMessenger$getGoodsList$1.buildRequest(this.value, urlRequest);
            case 1:
                return AdAndProductMessenger$getSoftList$1.buildRequest(this.value, urlRequest);
            case 2:
                return AutoDiagnoseDataMessenger$getBrandByVin$1.buildRequest(this.value, urlRequest);
            case 3:
                return MallAndProductMessenger$getGoodsList$1.buildRequest(this.value, urlRequest);
            case 4:
                return MallAndProductMessenger$getGoodsListNew$1.buildRequest(this.value, urlRequest);
            default:
                return MallAndProductMessenger$getSoftList$1.buildRequest(this.value, urlRequest);
        }
    }
}
