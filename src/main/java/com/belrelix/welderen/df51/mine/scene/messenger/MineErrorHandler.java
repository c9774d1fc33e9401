package com.belrelix.welderen.df51.mine.scene.messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

// Dispatches to the completion callback selected by index.
public final class MineErrorHandler implements Function2 {
    public final int index;
    public final MineMessenger messenger;

    /**
     * These indexes select finally callbacks: 0 FCA order URL, 1 Renault order URL, 2 cancel
     * follow, and any other set certification.
     */
    public MineErrorHandler(MineMessenger mineMessenger, int i) {
        this.index = i;
        this.messenger = mineMessenger;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        // Wrong argument types throw ClassCastException.
        AndroidScope androidScope = (AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        switch (i) {
            case 0:
                return MineMessenger.getFcaOrderUrlFinally(this.messenger, androidScope, th);
            case 1:
                return MineMessenger.getRenaultOrderUrlFinally(this.messenger, androidScope, th);
            case 2:
                return MineMessenger.cancelFollowFinally(this.messenger, androidScope, th);
            default:
                return MineMessenger.setCertificationFinally(this.messenger, androidScope, th);
        }
    }
}
