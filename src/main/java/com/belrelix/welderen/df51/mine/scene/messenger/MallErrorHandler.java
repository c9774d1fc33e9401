/*
 * Sends a failed mall request's AndroidScope and Throwable, together with the held
 * MallAndProductMessenger, to one of seven static error callbacks. The constructor fixes the
 * index, so each request kind (soft list, timed soft list, explore goods, goods lists, ad config,
 * for-you goods) gets its own instance with its own index.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

// Dispatches to the error callback selected by index.
public final class MallErrorHandler implements Function2 {
    public final int index;
    public final MallAndProductMessenger messenger;

    public MallErrorHandler(MallAndProductMessenger mallAndProductMessenger, int i) {
        this.index = i;
        this.messenger = mallAndProductMessenger;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        AndroidScope androidScope = (AndroidScope) obj;
        // A wrong argument type fails here with ClassCastException, before any callback is chosen.
        Throwable th = (Throwable) obj2;
        switch (i) {
            case 0:
                return MallAndProductMessenger.onSoftListError(this.messenger, androidScope, th);
            case 1:
                return MallAndProductMessenger.onSoftTimeListError(this.messenger, androidScope, th);
            case 2:
                return MallAndProductMessenger.onExploreGoodsListError(this.messenger, androidScope, th);
            case 3:
                return MallAndProductMessenger.onGoodsListError(this.messenger, androidScope, th);
            case 4:
                return MallAndProductMessenger.onRefreshAdConfigError(this.messenger, androidScope, th);
            case 5:
                return MallAndProductMessenger.onGoodsListNewError(this.messenger, androidScope, th);
            // Index 6 and every out-of-range value fall to the for-you goods list callback.
            default:
                return MallAndProductMessenger.onForYouGoodsListError(this.messenger, androidScope, th);
        }
    }
}
