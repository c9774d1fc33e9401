/*
 * Stateless two-argument function that passes a scope and a throwable to one of eleven static
 * handlers, picked by kind, and returns that handler's result. The handlers belong to the account,
 * login, device and registration scenes. No scene instance is stored, so each handler receives
 * only the scope and the throwable.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class SceneErrorHandler implements Function2 {
    // Selects which scope handler this instance forwards to
    public final int kind;

    public SceneErrorHandler(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return AboutUsScene.ignoreAgreementError((AndroidScope) obj, (Throwable) obj2);
            case 1:
                return AccountCancellationGetVerifyCodeScene.ignoreFinally((AndroidScope) obj, (Throwable) obj2);
            case 2:
                return AccountSettingsScene.ignoreScopeError((AndroidScope) obj, (Throwable) obj2);
            case 3:
                return AccountSettingsScene$initEvent$1$2$1.handleScopeError((AndroidScope) obj, (Throwable) obj2);
            case 4:
                return ChangePswScene.handleScopeError((AndroidScope) obj, (Throwable) obj2);
            case 5:
                // Kinds 5, 6 and 7 reach three different LoginScene handlers, and only the case
                // order ties each kind to its handler.
                return LoginScene.onFirstScopeResult((AndroidScope) obj, (Throwable) obj2);
            case 6:
                return LoginScene.onSecondScopeResult((AndroidScope) obj, (Throwable) obj2);
            case 7:
                return LoginScene.onThirdScopeResult((AndroidScope) obj, (Throwable) obj2);
            case 8:
                return MyDeviceScene.onGetDeviceListError((AndroidScope) obj, (Throwable) obj2);
            case 9:
                return MyDeviceScene.onRenameDeviceError((AndroidScope) obj, (Throwable) obj2);
            // Kind 10 and every value outside 0 to 9 reach RegistScene.ignoreAgreementError.
            default:
                return RegistScene.ignoreAgreementError((AndroidScope) obj, (Throwable) obj2);
        }
    }
}
