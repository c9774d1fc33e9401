/*
 * Sends a failed request's AndroidScope and Throwable to one of AdAndProductMessenger's static
 * error callbacks, together with the held messenger. The index fixed in the constructor decides
 * which callback runs, so one class serves the goods-list, soft-list and ad-config requests.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

// Dispatches to the error callback selected by index.
public final class AdAndProductErrorHandler implements Function2 {
    public final int index;
    public final AdAndProductMessenger messenger;

    public AdAndProductErrorHandler(AdAndProductMessenger adAndProductMessenger, int i) {
        this.index = i;
        this.messenger = adAndProductMessenger;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        AndroidScope androidScope = (AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        // Index 0 picks the goods-list callback and index 1 the soft-list callback. Every other
        // value, including negative ones, goes to refreshAdConfigError.
        switch (i) {
            case 0:
                return AdAndProductMessenger.getGoodsListError(this.messenger, androidScope, th);
            case 1:
                return AdAndProductMessenger.getSoftListError(this.messenger, androidScope, th);
            default:
                return AdAndProductMessenger.refreshAdConfigError(this.messenger, androidScope, th);
        }
    }
}
