/*
 * Catch and finally callback pair for the account-deletion request in
 * AccountCancellationLastStepScene: one class serves both roles, with kind 0 routing the scope and
 * Throwable to onDeleteAccountError and any other kind to onDeleteAccountFinally.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class LastStepErrorHandler implements Function2 {
    public final int kind;
    public final AccountCancellationLastStepScene scene;

    public LastStepErrorHandler(AccountCancellationLastStepScene accountCancellationLastStepScene, int i) {
        this.kind = i;
        this.scene = accountCancellationLastStepScene;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        AndroidScope androidScope = (AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        // Whatever the chosen handler returns is passed back unchanged as this function's result,
        // so the network scope receives exactly that value.
        switch (i) {
            case 0:
                return AccountCancellationLastStepScene.onDeleteAccountError(this.scene, androidScope, th);
            default:
                return AccountCancellationLastStepScene.onDeleteAccountFinally(this.scene, androidScope, th);
        }
    }
}
