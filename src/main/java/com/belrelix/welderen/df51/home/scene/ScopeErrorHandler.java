/*
 * Holds no scene and maps a kind code to a static handler that receives a scope and a throwable.
 * It covers one detail-scene request and three home-scene requests.
 */
package com.belrelix.welderen.df51.home.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ScopeErrorHandler implements Function2 {
    public final /* synthetic */ int kind;

    public /* synthetic */ ScopeErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param1Object, Object param1Object2) {
        int kind = this.kind;
        // Casts run before the switch for every kind, so a wrong argument type throws before any
        // handler is chosen.
        AndroidScope scope = (AndroidScope) param1Object;
        Throwable throwable = (Throwable) param1Object2;
        // Any kind other than 0 to 2 runs the base-info error handler.
        switch (kind) {
            case 0: return ELMDTCDetailScene$onClick$1.onRequestFinally(scope, throwable);
            case 1: return TabHomeScene.adErrorHandler(scope, throwable);
            case 2: return TabHomeScene.onlineVersionError(scope, throwable);
            default: return TabHomeScene.onBaseInfoError(scope, throwable);
        }
    }
}
